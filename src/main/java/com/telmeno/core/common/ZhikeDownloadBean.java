package com.telmeno.core.common;

import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadBean;

/** A download of an app without an ad plan behind it. */
public class ZhikeDownloadBean extends MustangDownloadBean {
    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        // There is no ad plan behind this download, so the fourth argument is null.
        super(downloadUrl, appName, packageName, null);
    }
}
