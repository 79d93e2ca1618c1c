/* Stand-in for the GDT (Tencent) ad SDK: what the stand-in ads share (load, eCPM); not part of the SDK's API. */
package com.qq.e.comm;

import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

import standin.AdStandIn;

public final class StandIn {

    private StandIn() {
    }

    /** Loads: an empty slot id gets the SDK's no-fill error (5004), any other the ad. */
    public static void load(String posId, Runnable onAd, Consumer<AdError> onNoAd) {
        AdStandIn.post(TextUtils.isEmpty(posId) ? () -> onNoAd.accept(new AdError(5004, "no ad")) : onAd);
    }

    /** The eCPM in cents: the slot id's hash folded into 1..1000. */
    public static int ecpm(String posId) {
        return Math.floorMod(posId.hashCode(), 1000) + 1;
    }
}
