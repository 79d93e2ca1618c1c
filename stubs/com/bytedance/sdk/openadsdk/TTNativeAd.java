/*
 * Stand-in for the Pangle (CSJ) ad SDK: a self-rendered ad; its data is the request's (no images, no app). Once the
 * registered view is on screen it answers onAdShow, a click on a registered view onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.AdStandIn;

public class TTNativeAd extends StandIn {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescription() {
        return "slot " + slot.codeId;
    }

    public String getButtonText() {
        return null;
    }

    public int getInteractionType() {
        return LANDING_PAGE;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        AdStandIn.whenShown(container, () -> listener.onAdShow(this));
    }

    public void destroy() {
        // holds nothing to release
    }
}
