package com.telmeno.core.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

/** An interactive (hudong) ad as its view model sees it. */
public interface HudongAdInfo {
    void bindClickListener(View view);

    String getJumpProtocol2();

    String getImage();

    String getLabel();
}
