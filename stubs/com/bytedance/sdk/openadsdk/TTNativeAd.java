/* Stand-in for the Pangle (CSJ) ad SDK: a self-rendered ad; its data is the request's. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTNativeAd extends StandIn {

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void destroy() {
        // holds nothing to release
    }
}
