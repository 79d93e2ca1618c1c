package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseAdView;

/** A view a native ad is rendered into: its parts, and {@link #setNativeAd} to fill and bind them. */
public interface AdRenderView {
    TextView getTitleTextView();

    ImageView getTagImageView();

    TextView getDescriptionTextView();

    TextView getButtonTextView();

    View getCloseView();

    ImageView getImageView();

    int getLayoutId();

    void setTagVisible(boolean visible);

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconImageView();

    Context getContext();

    ViewGroup getMediaContainer();

    void setCloseVisible(boolean visible);

    View getClickView();

    void setButtonVisible(boolean visible);

    void setNativeAd(BaseAdView<?> nativeAd);
}
