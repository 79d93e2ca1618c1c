/* Stand-in for the Baidu ad SDK: what the stand-in ads share (no-fill error, load, price). */
package com.baidu.mobads.sdk.api;

import android.text.TextUtils;

import standin.AdStandIn;

final class StandIn {

    /** The SDK's no-fill error. */
    static final int NO_AD = 3040021;
    static final String NO_AD_MSG = "no ad";

    private StandIn() {
    }

    /** Loads: an empty slot id has no ad. */
    static void load(String adPlaceId, Runnable onAd, Runnable onNoAd) {
        AdStandIn.post(TextUtils.isEmpty(adPlaceId) ? onNoAd : onAd);
    }

    /** The eCPM as text: none (""), as the SDK answers without a bid. */
    static String ecpmLevel() {
        return "";
    }
}
