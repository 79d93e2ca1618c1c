/*
 * Stand-in for the Kuaishou ad SDK: a splash ad whose view is a plain placeholder; once on screen it answers show
 * start, then show end; a click on it answers clicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        // Ends at once here; the SDK counts down first.
        return AdStandIn.placeholder(context, () -> {
            listener.onAdShowStart();
            listener.onAdShowEnd();
        }, listener::onAdClicked);
    }
}
