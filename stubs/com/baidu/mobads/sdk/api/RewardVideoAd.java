/* Stand-in for the Baidu ad SDK: a reward video; as the full-screen video, with the reward after play completed. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends FullScreenVideoAd {

    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean verified);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
    }

    @Override
    void reward() {
        ((RewardVideoAdListener) listener).onRewardVerify(true);
    }

    // download confirmation and server-side reward data: the stand-in downloads nothing and has no server

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }
}
