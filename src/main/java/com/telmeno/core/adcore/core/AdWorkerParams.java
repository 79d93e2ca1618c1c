package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

import lombok.Data;

/** What the caller hands an {@link AdWorker}: where banners/natives go, the video tip, cache use and draw-video colours. */
@Data
public class AdWorkerParams {
    private ViewGroup bannerContainer;
    private String videoTips;
    private boolean shouldShowTTSplashAnim;
    private boolean useCache;
    private boolean forceCache;
    /**
     * An array, so more than one colour can be given for the draw-video button.
     */
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
}
