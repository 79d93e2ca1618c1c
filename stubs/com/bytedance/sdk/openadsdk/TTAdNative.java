/*
 * Stand-in for the Pangle (CSJ) ad SDK: loads one placeholder ad built from the request, answered on the main
 * thread; an empty slot id answers the SDK's no-fill error (20001).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class TTAdNative {

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        // Unlike the Pangle SDK, which requests its ads over the network, any non-empty slot id
        // fills here; only an empty one answers the error.
        if (StandIn.found(slot, listener::onError)) {
            // Always a single ad in the list, whatever count the slot asked for.
            AdStandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot))));
        }
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(context, slot))));
        }
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(context, slot))));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
        }
    }

    /**
     * Banner, interstitial and express draw loads all give the same placeholder express ad as a
     * native express load.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context, slot)));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, slot)));
        }
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (StandIn.found(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onInteractionAdLoad(new TTInteractionAd(context, slot)));
        }
    }

    /**
     * The timeout is ignored; the posted answer never times out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (StandIn.found(slot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)))) {
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            AdStandIn.post(() -> {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            });
        }
    }
}
