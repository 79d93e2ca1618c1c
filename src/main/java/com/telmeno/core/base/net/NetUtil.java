/*
 * Older names for NetUrlUtils helpers: the base URL is the main host, which is null before the
 * config is set; also gives the device id.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;

public class NetUtil extends NetUrlUtils {

    public static String getBaseUrl() {
        return getMainHost();
    }

    public static String buildUrl(String... parts) {
        return joinUrl(parts);
    }

    public static String getDeviceId(Context context) {
        return AdCoreContext.getIdentifier(context);
    }
}
