/*
 * Device id for the context held by AdCoreContext.
 */
package com.telmeno.core.base.utils;

import com.telmeno.core.adcore.core.AdCoreContext;

public final class DeviceUtils {

    public static String getDeviceId() {
        return AdCoreContext.getIdentifier(AdCoreContext.getContext());
    }
}
