/* Stand-in for the Kuaishou ad SDK: plumbing shared by the stand-in ads. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

final class StandIn {

    private StandIn() {
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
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
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> onClick.run());
        whenShown(view, onShow);
        return view;
    }
}
