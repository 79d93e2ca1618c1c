package com.telmeno.core.base.net;

import android.content.Context;

/**
 * getAppId and getDeviceId always give the same value.
 */
public class NetUtils extends NetUtil {

    /** The id this install goes by with the core's server: the device id. */
    public static String getAppId(Context context) {
        return getDeviceId(context);
    }
}
