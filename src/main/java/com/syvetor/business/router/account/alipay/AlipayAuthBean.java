/*
 * Pairs the open id and user id returned by Alipay authorization in public fields.
 */
package com.syvetor.business.router.account.alipay;

/**
 * 支付宝授权返回值
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
