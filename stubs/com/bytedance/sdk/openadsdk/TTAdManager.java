/* Stand-in for the Pangle (CSJ) ad SDK: makes ad loaders and bidding tokens. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token names the ad type and the slot. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return adType + ":" + slot.codeId;
    }
}
