/* Stand-in for the Pangle (CSJ) ad SDK: an interstitial ad; showing it answers shown, then dismissed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class TTInteractionAd extends StandIn {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private AdInteractionListener listener;

    TTInteractionAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        AdInteractionListener l = listener;
        // With no listener set, nothing is posted; no interstitial is ever displayed.
        if (l != null) {
            AdStandIn.post(() -> {
                l.onAdShow();
                l.onAdDismiss();
            });
        }
    }
}
