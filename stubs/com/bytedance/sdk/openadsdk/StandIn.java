/* Stand-in for the Pangle (CSJ) ad SDK: base of the stand-in ads, built from the request, with their shared plumbing. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import standin.AdStandIn;

abstract class StandIn {

    /** The SDK's no-fill error. */
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";
    /** Interaction type of the stand-in ads: a landing page. */
    static final int LANDING_PAGE = 3;

    final Context context;
    final AdSlot slot;

    StandIn(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** No bid price, as the SDK answers without a bid. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // the stand-in ads download no app
    }

    /** A plain grey view of the slot's express size; onShow runs once it is first attached, onClick when clicked. */
    View placeholder(Consumer<View> onShow, Consumer<View> onClick) {
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumWidth((int) (slot.expressWidth * density));
        view.setMinimumHeight((int) (slot.expressHeight * density));
        AdStandIn.whenShown(view, () -> onShow.accept(view));
        view.setOnClickListener(onClick::accept);
        return view;
    }


    /** An empty slot id has no ad: answers the SDK's no-fill error and returns false. */
    static boolean found(AdSlot slot, BiConsumer<Integer, String> onError) {
        if (!TextUtils.isEmpty(slot.codeId)) {
            return true;
        }
        AdStandIn.post(() -> onError.accept(NO_AD, NO_AD_MSG));
        return false;
    }
}
