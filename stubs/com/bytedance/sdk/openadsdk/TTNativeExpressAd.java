/*
 * Stand-in for the Pangle (CSJ) ad SDK: an express (SDK-rendered) ad whose view is a plain placeholder; render()
 * answers onRenderSuccess, the view's first attach onAdShow, a click on it onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class TTNativeExpressAd extends StandIn {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private ExpressAdInteractionListener listener;
    private final View view = placeholder(v -> {
        if (listener != null) {
            listener.onAdShow(v, LANDING_PAGE);
        }
    }, v -> {
        if (listener != null) {
            listener.onAdClicked(v, LANDING_PAGE);
        }
    });

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                // Reports the slot's requested express size unchanged, as nothing is actually
                // rendered.
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // the placeholder offers no dislike choice
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /** Shows the interstitial: shown, then dismissed. */
    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            AdStandIn.post(() -> {
                l.onAdShow(view, LANDING_PAGE);
                // Only an AdInteractionListener gets onAdDismiss, straight after the show; no
                // interstitial appears on screen.
                if (l instanceof AdInteractionListener) {
                    ((AdInteractionListener) l).onAdDismiss();
                }
            });
        }
    }

    public void destroy() {
        listener = null;
    }
}
