package com.telmeno.core.standard;

import com.telmeno.core.BuildConfig;

/**
 * Version of the ad core build.
 */
public final class AdCoreVersion {

    private AdCoreVersion() {
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")";
    }
}
