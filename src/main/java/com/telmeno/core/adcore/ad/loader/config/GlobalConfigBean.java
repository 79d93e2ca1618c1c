package com.telmeno.core.adcore.ad.loader.config;

/** The loaders' global config, as the core server hands it with a position's config. */
public class GlobalConfigBean {
    public String configVersion;
    /** 1: the GDT loaders bid server to server. */
    public int biddingMode;
    public boolean bidPriceReplaceDisabled;
    public boolean primeRitEnabled;
    public boolean bleedShowEnabled;
    /**
     * A Double, so a value the config left out stays null.
     */
    public Double bleedShowValue;
    /**
     * Null when the config carries none.
     */
    public AdFrequencyConfig adFrequencyConfig;

    public static class AdFrequencyConfig {
        /** 1: frequency control on. */
        public int l;
    }
}
