/*
 * Stand-in for the Baidu ad SDK: an express (SDK-rendered) feed ad whose view is a plain placeholder; render()
 * answers onAdRenderSuccess, the view's first time on screen onAdExposed, a click on it onAdClick.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int errorCode);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private static final int STYLE_TEMPLATE = 0;

    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        view = AdStandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdExposed();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /** Renders the placeholder; it has no size of its own. */
    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, 0, 0);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return STYLE_TEMPLATE;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return StandIn.ecpmLevel();
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason) {
    }
}
