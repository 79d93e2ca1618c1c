package com.syvetor.business.pay;

public class AppWXPayBean {

    /**
     * appId 应用id
     * partnerId 商户号
     * prepayId 预支付交易会话id
     * packageStr 扩展字段
     * nonceStr 随机数
     * timestamp 时间戳
     * sign 签名
     */

    public String appId, partnerId, prepayId, packageStr, nonceStr, timestamp, sign;
    public String extData;
}
