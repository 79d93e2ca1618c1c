/*
 * Stand-in for the Baidu ad SDK: an express interstitial built from the request; load() answers loaded and video
 * downloaded (an empty slot id answers onNoAd with the SDK's no-fill code); show() answers exposed, then closed.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class ExpressInterstitialAd {

    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ExpressInterstitialListener l = listener;
        StandIn.load(adPlaceId, () -> {
            ready = true;
            l.onADLoaded();
            l.onVideoDownloadSuccess();
        }, () -> l.onNoAd(StandIn.NO_AD, StandIn.NO_AD_MSG));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        AdStandIn.post(() -> {
            l.onADExposed();
            l.onAdClose();
        });
    }

    public String getECPMLevel() {
        return StandIn.ecpmLevel();
    }

    public void biddingFail(String reason) {
    }
}
