/*
 * Sends logs to logcat. log, debug, info and logEvent write only while SwitchStore's switch is on;
 * the error variants write every time. Each level has aliases that forward to one method. tagOf
 * swaps a null or empty tag for the default, and String.valueOf turns a null message into "null"
 * instead of throwing.
 */
package com.syvetor.business.utils;

import android.text.TextUtils;
import android.util.Log;

import unnamed.SwitchStore;

/**
 * App log: debug and info lines go to logcat while the debug switch is on, errors always.
 */
public class LogUtils {
    private static final String TAG = "vipgift";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (SwitchStore.getEnabled()) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (SwitchStore.getEnabled()) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logEvent(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logException(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, Throwable throwable) {
        // Passing the throwable as well puts its stack trace in the log.
        Log.e(tagOf(tag), String.valueOf(throwable), throwable);
    }

    private static String tagOf(String tag) {
        return TextUtils.isEmpty(tag) ? TAG : tag;
    }
}
