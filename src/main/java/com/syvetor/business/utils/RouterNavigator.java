package com.syvetor.business.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a page of the app from its route url.
 */
public class RouterNavigator {

    public static void navigateTo(String url, Context context) {
        // Uri.parse does not check the url, and a null url throws before ARouter is reached.
        ARouter.getInstance().build(Uri.parse(url)).navigation(context);
    }
}
