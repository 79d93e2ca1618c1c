package com.telmeno.core.adcore.core;

/** The core's ad id (the product id the app inits it with) and its init config. */
public final class AdCoreManager {

    /**
     * Empty string while no config is set (see AdCoreSdk.getProductId).
     */
    public static String getAdId() {
        return AdCoreSdk.getProductId();
    }

    public static AdCoreParams getParams() {
        return AdCoreContext.getParams();
    }
}
