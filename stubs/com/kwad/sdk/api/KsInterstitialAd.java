/* Stand-in for the Kuaishou ad SDK: an interstitial; showing it answers shown, play end, closed, page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is shown: one posted task fires these callbacks, which the Kuaishou SDK sends during
     * playback.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l != null) {
            AdStandIn.post(() -> {
                l.onAdShow();
                l.onVideoPlayEnd();
                l.onAdClosed();
                l.onPageDismiss();
            });
        }
    }
}
