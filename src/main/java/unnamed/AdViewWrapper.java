package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/** The Pangle (CSJ) self-rendered ad as a native ad view: its texts, and its show and clicks to the listener. */
public class AdViewWrapper extends BaseAdView<TTNativeAd> {
    private final AdLoader loader;

    public AdViewWrapper(TTNativeAd data, IAdListener adListener, AdLoader loader) {
        super(data, adListener);
        this.loader = loader;
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> views) {
        // The same views serve as click views and creative views. Either SDK click callback
        // therefore reports one click through dispatchAdClicked.
        data.registerViewForInteraction(container, views, views, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                dispatchAdClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                dispatchAdClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                dispatchAdShowed();
            }
        });
    }

    /**
     * Empty because the TTNativeAd arrives already loaded through the constructor.
     */
    @Override
    public void load() {
    }

    @Override
    public int getLayoutId() {
        // 0 means there is no layout of its own; the container is passed in through onBindViews.
        return 0;
    }

    @Override
    public String getAdTitle() {
        return data.getTitle();
    }

    @Override
    public String getAdDesc() {
        return data.getDescription();
    }

    /**
     * No image is exposed: this returns null for the single url and an empty list for all urls.
     */
    @Override
    public String getAdImageUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getAdButtonText() {
        return data.getButtonText();
    }

    /** Whether the ad downloads an app. */
    @Override
    public boolean isAvailable() {
        return data.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    @Override
    public String getAdSource() {
        // The source and id come from the loader that fetched this ad, not from the ad data.
        return loader.getSource().getSourceType();
    }

    @Override
    public String getAdId() {
        return loader.getPositionId();
    }

    @Override
    public View getAdView() {
        // There is no ready-made view; the ad is shown only in a container bound through
        // onBindViews.
        return null;
    }
}
