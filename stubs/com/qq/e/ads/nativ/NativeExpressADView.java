/*
 * Stand-in for the GDT (Tencent) ad SDK: an express ad view, a plain placeholder; render() answers onRenderSuccess,
 * its first time on screen onADExposure, a click on it onADClicked.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class NativeExpressADView extends FrameLayout implements AdData {

    private final String posId;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        AdStandIn.whenShown(this, () -> {
            if (this.listener != null) {
                this.listener.onADExposure(this);
            }
        });
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
    }

    public AdData getBoundData() {
        return this;
    }

    @Override
    public int getECPM() {
        return StandIn.ecpm(posId);
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    /**
     * Always answers onRenderSuccess in a later post and never onRenderFail. The SDK sends
     * onRenderFail when rendering fails.
     */
    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
