/* Stand-in for the Pangle (CSJ) ad SDK: a full-screen video ad; showing it answers shown, video complete, closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class TTFullScreenVideoAd extends StandIn {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            AdStandIn.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onAdClose();
            });
        }
    }
}
