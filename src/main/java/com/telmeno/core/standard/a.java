package com.telmeno.core.standard;

import com.telmeno.core.BuildConfig;

/**
 * Version of the ad core build.
 */
public final class a {

    private a() {
    }

    public static String b() {
        return BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")";
    }
}
