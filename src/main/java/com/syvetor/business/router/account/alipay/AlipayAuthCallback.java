/*
 * Reports how an Alipay authorization ended: cancelled, succeeded with an AlipayAuthBean, or
 * failed with a message.
 */
package com.syvetor.business.router.account.alipay;

public interface AlipayAuthCallback {
    void onCancel();

    void onSuccess(AlipayAuthBean authBean);

    void onError(String msg);
}
