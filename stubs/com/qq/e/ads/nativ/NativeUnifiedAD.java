/* Stand-in for the GDT (Tencent) ad SDK: loads one self-rendered ad; an empty slot id answers the no-fill error. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;

import java.util.Collections;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        // count is ignored; one ad always loads.
        StandIn.load(posId, () -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))),
                listener::onNoAD);
    }
}
