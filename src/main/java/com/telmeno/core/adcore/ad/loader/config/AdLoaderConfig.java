/*
 * Holds the server's global loader settings in one singleton; setConfig swaps the whole bean, and
 * every getter reads from whichever bean is current.
 */
package com.telmeno.core.adcore.ad.loader.config;

/** The global loader config last handed in by the core server; the defaults until one comes. */
public final class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private GlobalConfigBean config = new GlobalConfigBean();

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public void setConfig(GlobalConfigBean config) {
        // A null config is ignored, so the getters never see null and keep the last or default
        // values.
        if (config != null) {
            this.config = config;
        }
    }

    public String getConfigVersion() {
        return config.configVersion;
    }

    public int getBiddingMode() {
        return config.biddingMode;
    }

    public boolean isBidPriceReplaceDisabled() {
        return config.bidPriceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return config.primeRitEnabled;
    }

    /**
     * Static, reading through INSTANCE, so callers need not fetch the singleton first.
     */
    public static boolean isBleedShowEnabled() {
        return INSTANCE.config.bleedShowEnabled;
    }

    /**
     * Returns the boxed value as stored, which is null in the default bean.
     */
    public static Double getBleedShowValue() {
        return INSTANCE.config.bleedShowValue;
    }
}
