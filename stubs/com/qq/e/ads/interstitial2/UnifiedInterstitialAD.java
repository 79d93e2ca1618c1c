/*
 * Stand-in for the GDT (Tencent) ad SDK: an interstitial / full-screen ad built from the request; showing it answers
 * opened, exposure, video complete, closed. An empty slot id answers the SDK's no-fill error.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> loadParams, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        StandIn.load(posId, listener::onADReceive, listener::onNoAD);
    }

    public void loadFullScreenAD() {
        loadAD();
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

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Ignored, since no video plays here.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    /**
     * Nothing appears and the activity is ignored: one posted task fires the callbacks, which GDT
     * sends while its ad is on screen.
     */
    public void show(Activity activity) {
        AdStandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        mediaListener = null;
    }
}
