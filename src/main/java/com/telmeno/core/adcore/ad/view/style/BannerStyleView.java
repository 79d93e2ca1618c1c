package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/** The native render put into a banner container (e.g. the splash's), taken out again by {@link #release()}. */
public class BannerStyleView extends NativeAdStyle {
    private final ViewGroup container;

    public BannerStyleView(Context context, ViewGroup container) {
        super(context, container);
        this.container = container;
    }

    public void release() {
        // adContainer is the render's root view. removeView does nothing if it is no longer in the
        // container.
        container.removeView(adContainer);
    }
}
