/*
 * Stand-in for the GDT (Tencent) ad SDK: a reward video ad built from the request; showing it answers show, exposure,
 * video complete, reward, close. An empty slot id answers the SDK's no-fill error.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.StandIn;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /**
     * Answers onADLoad only. onVideoCached, which the SDK sends once the video is downloaded,
     * never comes from this stub.
     */
    public void loadAD() {
        StandIn.load(posId, listener::onADLoad, listener::onError);
    }

    public int getECPM() {
        return StandIn.ecpm(posId);
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        AdStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.singletonMap("transId", posId));
            listener.onADClose();
        });
    }
}
