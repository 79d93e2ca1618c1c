/*
 * Stand-in for the GDT (Tencent) ad SDK: a splash ad built from the request; shown, its placeholder view goes into
 * the container and, once on screen, answers present, exposure, the last tick and dismissed; a click on it answers
 * clicked. An empty slot id answers the SDK's no-fill error.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class SplashAD {

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    /** Loads; the placeholder ad does not expire. */
    public void fetchAdOnly() {
        StandIn.load(posId, () -> listener.onADLoaded(Long.MAX_VALUE), listener::onNoAD);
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

    public void showAd(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        // Dismissed as soon as shown, with one tick of 0; the SDK ticks down first.
        AdStandIn.whenShown(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            listener.onADDismissed();
        });
    }
}
