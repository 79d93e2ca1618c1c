package com.syvetor.business.utils;

import android.content.Context;

/**
 * Restarts the app process (hands on to the ProcessPhoenix library).
 */
public class ProcessPhoenix {

    public static void a(Context context) {
        com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context);
    }
}
