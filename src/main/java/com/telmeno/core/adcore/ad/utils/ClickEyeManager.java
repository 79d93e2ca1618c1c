package com.telmeno.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash's "click eye": once the splash ends it shrinks into a small window over the page. Keeps the splash
 * until the small window is shown or given up.
 */
public final class ClickEyeManager {
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();
    private static final int ZOOM_DURATION = 300;
    private static final float SMALL_SCALE = 0.3f;

    private CSJSplashAd splashAd;
    private boolean supportClickEye;

    public interface AnimationCallback {
        void onAnimationStart(int delay);

        void onAnimationEnd();
    }

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
    }

    public void setSupportClickEye(boolean supportClickEye) {
        this.supportClickEye = supportClickEye;
    }

    /** Whether a splash is kept for its small window. */
    public boolean isUsingCache() {
        return supportClickEye && splashAd != null;
    }

    /** Shrinks the splash view into the container's bottom right corner, then takes it out. */
    public void startZoomOut(View view, ViewGroup container, AnimationCallback callback) {
        // The pivot is set in the view's own coordinates, so the shrink heads for the container's
        // bottom right only while the view fills the container.
        view.setPivotX(container.getWidth());
        view.setPivotY(container.getHeight());
        // The callback gets the duration (300 ms) before the animation starts.
        callback.onAnimationStart(ZOOM_DURATION);
        // Scales to 0.3, e.g. a 1080 px wide view ends about 324 px wide.
        view.animate().scaleX(SMALL_SCALE).scaleY(SMALL_SCALE).setDuration(ZOOM_DURATION).withEndAction(() -> {
            // Only removed if it is still attached to a ViewGroup.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            callback.onAnimationEnd();
        }).start();
    }

    public void release() {
        // After this, isUsingCache is false until a new splash and support flag are set.
        splashAd = null;
        supportClickEye = false;
    }
}
