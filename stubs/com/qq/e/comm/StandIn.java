/* Stand-in for the GDT (Tencent) ad SDK: plumbing shared by the stand-in ads; not part of the SDK's API. */
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public final class StandIn {

    private StandIn() {
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Loads: an empty slot id gets the SDK's no-fill error (5004), any other the ad. */
    public static void load(String posId, Runnable onAd, Consumer<AdError> onNoAd) {
        post(TextUtils.isEmpty(posId) ? () -> onNoAd.accept(new AdError(5004, "no ad")) : onAd);
    }

    /** The eCPM in cents: the slot id's hash folded into 1..1000. */
    public static int ecpm(String posId) {
        return Math.floorMod(posId.hashCode(), 1000) + 1;
    }

    /** Runs onShow once the view is first on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShow) {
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
}
