/*
 * Stand-in for the Baidu ad SDK: a splash ad built from the request; load() answers loaded and cached (an empty slot
 * id answers onAdFailed); shown, its placeholder view goes into the container and, once on screen, answers present,
 * then dismissed; a click on it answers clicked.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdStandIn;

public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(adPlaceId, () -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }, () -> listener.onAdFailed(StandIn.NO_AD_MSG));
    }

    public void show(ViewGroup container) {
        container.addView(AdStandIn.placeholder(context, () -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        }, listener::onAdClick));
    }

    public String getECPMLevel() {
        return StandIn.ecpmLevel();
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason) {
    }

    public void destroy() {
    }
}
