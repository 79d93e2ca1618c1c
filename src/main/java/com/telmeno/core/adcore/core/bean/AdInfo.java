package com.telmeno.core.adcore.core.bean;

import com.telmeno.core.adcore.global.AdSourceType;

/** What a loaded ad is: its kind, its ad source and its eCPM in yuan. */
public class AdInfo {
    /**
     * All three fields are final and set only in the constructor, so an AdInfo never changes once
     * built.
     */
    private final AdSourceType sourceType;
    private final String source;
    private final double ecpm;

    public AdInfo(AdSourceType sourceType, String source, double ecpm) {
        this.sourceType = sourceType;
        this.source = source;
        this.ecpm = ecpm;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public String getSource() {
        return source;
    }

    public double getEcpm() {
        return ecpm;
    }
}
