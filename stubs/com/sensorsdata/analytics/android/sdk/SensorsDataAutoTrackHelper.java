package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the Sensors Analytics SDK's auto-track hooks: they do nothing. Clicks are not auto-tracked with the
 * app's settings (start/end only), and the call sites have already loaded or posted the web view URL themselves.
 */
public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
    }
}
