/*
 * Stand-in for the GDT (Tencent) ad SDK: a banner, a plain placeholder view; loading answers onADReceive (an empty
 * slot id the no-fill error), its first time on screen onADExposure, a click on it onADClicked.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        AdStandIn.whenShown(this, () -> {
            if (this.listener != null) {
                this.listener.onADExposure();
            }
        });
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> loadParams, String token) {
        this(activity, posId, listener);
    }

    /**
     * Ignored, so the banner never refreshes; GDT reloads the banner every given number of
     * seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        UnifiedBannerADListener l = listener;
        StandIn.load(posId, l::onADReceive, l::onNoAD);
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

    /**
     * Bid results go nowhere here, while GDT reports them to its server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
        listener = null;
    }
}
