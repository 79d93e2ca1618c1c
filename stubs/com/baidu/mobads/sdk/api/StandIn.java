/* Stand-in for the Baidu ad SDK: plumbing shared by the stand-in ads. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

final class StandIn {

    /** The SDK's no-fill error. */
    static final int NO_AD = 3040021;
    static final String NO_AD_MSG = "no ad";

    private StandIn() {
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Loads: an empty slot id has no ad. */
    static void load(String adPlaceId, Runnable onAd, Runnable onNoAd) {
        post(TextUtils.isEmpty(adPlaceId) ? onNoAd : onAd);
    }

    /** The eCPM in cents, as text: the slot id's hash folded into 1..1000. */
    static String ecpmLevel(String adPlaceId) {
        return String.valueOf(Math.floorMod(adPlaceId.hashCode(), 1000) + 1);
    }

    /** Runs onShow once the view is first on screen (attached to a window). */
    static void whenShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A plain grey view; onShow runs once it is on screen, onClick when it is clicked. */
    static View placeholder(Context context, Runnable onShow, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> onClick.run());
        whenShown(view, onShow);
        return view;
    }
}
