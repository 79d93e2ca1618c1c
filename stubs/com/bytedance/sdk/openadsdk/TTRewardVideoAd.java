/* Stand-in for the Pangle (CSJ) ad SDK: a reward video ad; showing it answers shown, video complete, reward, closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import standin.AdStandIn;

public class TTRewardVideoAd extends StandIn {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean verified, int rewardType, Bundle extra);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays: one posted task fires all four callbacks, where the Pangle SDK calls them as
     * its video plays.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l != null) {
            AdStandIn.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, 0, "", 0, "");
                l.onAdClose();
            });
        }
    }
}
