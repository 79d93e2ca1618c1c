/*
 * Receives one payment outcome as a pair of a PayEvent.ResultCode value and a message.
 */
package com.syvetor.business.pay.wxpay;

import android.util.Pair;

/**
 * 微信客户端支付回调
 */

public interface PayCallback {
    void onPayResult(Pair<Integer, String> infoPair);
}
