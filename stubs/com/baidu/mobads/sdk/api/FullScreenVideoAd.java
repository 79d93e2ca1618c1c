/*
 * Stand-in for the Baidu ad SDK: a full-screen video built from the request; load() answers loaded and video
 * downloaded (an empty slot id answers onAdFailed), show() answers shown, play completed, closed.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class FullScreenVideoAd {

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdLoaded();

        void onAdSkip(float playScale);
    }

    private final String adPlaceId;
    final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(adPlaceId, () -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        }, () -> listener.onAdFailed(StandIn.NO_AD_MSG));
    }

    public void show() {
        AdStandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            reward();
            listener.onAdClose(1f);
        });
    }

    void reward() {
    }

    public String getECPMLevel() {
        return StandIn.ecpmLevel();
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason) {
    }
}
