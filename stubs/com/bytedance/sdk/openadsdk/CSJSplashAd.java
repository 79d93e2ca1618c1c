/*
 * Stand-in for the Pangle (CSJ) ad SDK: a splash ad whose view is a plain placeholder; once on screen it answers
 * shown, then closed at the countdown's end (close type 2); a click on it answers clicked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends StandIn {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    private static final int CLOSE_COUNTDOWN_OVER = 2;

    private SplashAdListener listener;
    private final View view = placeholder(v -> {
        if (listener != null) {
            listener.onSplashAdShow(this);
            // Closed at once after being shown, while the SDK's splash first runs its countdown.
            listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
        }
    }, v -> {
        if (listener != null) {
            listener.onSplashAdClick(this);
        }
    });

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public int getInteractionType() {
        return LANDING_PAGE;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        // the placeholder has no click-eye (zoom-out) form
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }
}
