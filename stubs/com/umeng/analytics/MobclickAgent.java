package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK: counts and sends nothing; every call is accepted and does nothing. */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onKillProcess(Context context) {
    }
}
