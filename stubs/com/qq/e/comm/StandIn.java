/* Stand-in for the GDT (Tencent) ad SDK: what the stand-in ads share (load, price); not part of the SDK's API. */
package com.qq.e.comm;

import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import standin.AdStandIn;

public final class StandIn {

    private StandIn() {
    }

    /** Loads: an empty slot id gets the SDK's no-fill error (5004), any other the ad. */
    public static void load(String posId, Runnable onAd, Consumer<AdError> onNoAd) {
        AdStandIn.post(TextUtils.isEmpty(posId) ? () -> onNoAd.accept(new AdError(5004, "no ad")) : onAd);
    }

    /** The bid prices in cents a test sets, by slot id; a slot without one has none. */
    public static final Map<String, Integer> ECPM_BY_SLOT = new ConcurrentHashMap<>();

    /** The eCPM in cents: the price a test set for the slot, else -1 (the SDK's answer without a price). */
    public static int ecpm(String posId) {
        return ECPM_BY_SLOT.getOrDefault(posId, -1);
    }
}
