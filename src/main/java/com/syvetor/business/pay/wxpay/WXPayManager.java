/*
 * Holds, in a lazily created singleton, the one pending PayCallback that startPay stores and
 * WXPayEntryActivity reads, then clears.
 */
package com.syvetor.business.pay.wxpay;

public class WXPayManager {

    private PayCallback callback;

    public static WXPayManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * once.
     */
    public static class Holder {
        private static final WXPayManager INSTANCE = new WXPayManager();
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
