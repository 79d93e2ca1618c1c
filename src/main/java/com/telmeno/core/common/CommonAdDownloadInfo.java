package com.telmeno.core.common;

import java.io.Serializable;

import lombok.Data;

/** The app an ad offers for download. */
@Data
public class CommonAdDownloadInfo implements Serializable {
    /**
     * Serializable, so every field added here must be serializable too.
     */
    private String appName;
    private String packageName;
    private String downloadUrl;
    private boolean needNotify;
    private boolean jumpMarket;
}
