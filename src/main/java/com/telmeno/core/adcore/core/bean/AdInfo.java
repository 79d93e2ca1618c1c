package com.telmeno.core.adcore.core.bean;

import com.telmeno.core.adcore.global.AdSourceType;

/** What a loaded ad is: its kind (b), its ad source (c) and its eCPM in yuan (d). */
public class AdInfo {
    private final AdSourceType sourceType;
    private final String source;
    private final double ecpm;

    public AdInfo(AdSourceType sourceType, String source, double ecpm) {
        this.sourceType = sourceType;
        this.source = source;
        this.ecpm = ecpm;
    }

    public AdSourceType b() {
        return sourceType;
    }

    public String c() {
        return source;
    }

    public double d() {
        return ecpm;
    }
}
