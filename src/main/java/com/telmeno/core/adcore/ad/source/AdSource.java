package com.telmeno.core.adcore.ad.source;

/** An ad network a position's ads come from, by the source type the position config names. */
public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        // Fixed for the source's life; the stats report it as the source id.
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
