package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/** The GDT (Tencent) ad source, with the app id its S2S bid requests carry. */
public class GDTSource extends AdSource {
    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
