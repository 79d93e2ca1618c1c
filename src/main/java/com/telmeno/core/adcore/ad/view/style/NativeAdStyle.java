/*
 * Renders one native ad into a fixed layout. The constructor inflates the layout, swaps it in as
 * the parent's only child, and looks up each slot view once. setNativeAd hands this style to the
 * ad and fills the text slots. It then puts either the ad's own view or a Glide-loaded image in
 * place, and lets the ad bind clicks to the whole container and the button. The four app-detail
 * setters share one renderer that rebuilds the details line from whatever has been set so far,
 * while the getters and visibility toggles expose the slots to the ad code.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmeno.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseAdView;

/**
 * The native ad render: image or the ad's own media view, icon, title, description, button, ad tag and close,
 * inflated into the parent (which it replaces the content of); the app's details where the network gives them.
 */
public class NativeAdStyle implements AdRenderView {
    protected final Context context;
    protected final ViewGroup adContainer;
    private final TextView title;
    private final TextView description;
    private final TextView button;
    private final TextView appInfo;
    private final ImageView image;
    private final ImageView icon;
    private final ImageView tag;
    private final ViewGroup media;
    private final View close;
    /**
     * App details are set one at a time; null or empty ones are left out of the details line.
     */
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle(Context context, ViewGroup parent) {
        this.context = context;
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so the cast is of that root; a null parent gives a detached view the caller can add
        // later.
        adContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        if (parent != null) {
            // Earlier content, such as a previous ad's layout, is dropped so the parent shows only
            // this one.
            parent.removeAllViews();
            parent.addView(adContainer);
        }
        title = adContainer.findViewById(R.id.ad_style_title);
        description = adContainer.findViewById(R.id.ad_style_desc);
        button = adContainer.findViewById(R.id.ad_style_button);
        appInfo = adContainer.findViewById(R.id.ad_style_app_info);
        image = adContainer.findViewById(R.id.ad_style_image);
        icon = adContainer.findViewById(R.id.ad_style_icon);
        tag = adContainer.findViewById(R.id.ad_style_tag);
        media = adContainer.findViewById(R.id.ad_style_media);
        close = adContainer.findViewById(R.id.ad_style_close);
    }

    @Override
    public void setNativeAd(BaseAdView<?> nativeAd) {
        // The ad is told its style first, before its views are bound at the end of this method.
        nativeAd.setStyle(this);
        title.setText(nativeAd.getAdTitle());
        description.setText(nativeAd.getAdDesc());
        button.setText(nativeAd.getAdButtonText());
        if (nativeAd.getLayoutId() != 0) {
            tag.setImageResource(nativeAd.getLayoutId());
        }
        // A view supplied by the ad takes precedence and the image URL is used only without one;
        // with neither, the image slot keeps whatever it had.
        View adView = nativeAd.getAdView();
        if (adView != null) {
            // Clearing first keeps a reused style from stacking several ads' views in the media
            // slot.
            media.removeAllViews();
            media.addView(adView);
        } else if (!TextUtils.isEmpty(nativeAd.getAdImageUrl())) {
            Glide.with(context).load(nativeAd.getAdImageUrl()).into(image);
        }
        // getClickView returns the container, so the whole ad plus the button are handed over as
        // click targets.
        nativeAd.bindViews(getAdContainer(), Arrays.asList(getClickView(), button));
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    /**
     * Rebuilt from all four fields on every setter call, so setter order does not matter. Example:
     * author "Studio" and version "2.1" with the others unset gives "Studio | 2.1"; with none set,
     * the line is shown with empty text.
     */
    private void showAppInfo() {
        List<String> parts = new ArrayList<>();
        for (String part : Arrays.asList(authorName, versionName, privacyAgreement, permissionsUrl)) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        appInfo.setVisibility(View.VISIBLE);
        appInfo.setText(TextUtils.join(" | ", parts));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_native_style;
    }

    @Override
    public TextView getTitleTextView() {
        return title;
    }

    @Override
    public ImageView getTagImageView() {
        return tag;
    }

    @Override
    public TextView getDescriptionTextView() {
        return description;
    }

    @Override
    public TextView getButtonTextView() {
        return button;
    }

    @Override
    public View getCloseView() {
        return close;
    }

    @Override
    public ImageView getImageView() {
        return image;
    }

    @Override
    public ImageView getIconImageView() {
        return icon;
    }

    @Override
    public void setTagVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden tag, close or button also frees its space in the
        // layout.
        tag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        close.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cast is unchecked: a T other than the layout root's actual type fails with
     * ClassCastException at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) adContainer;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ViewGroup getMediaContainer() {
        return media;
    }

    @Override
    public View getClickView() {
        return adContainer;
    }
}
