package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng common SDK set-up: nothing is configured or sent; every call does nothing. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
