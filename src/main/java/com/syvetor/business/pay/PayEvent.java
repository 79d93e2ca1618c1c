/*
 * Carries a payment result over EventBus, with WXPayUtils.postEvent filling code2 and message.
 */
package com.syvetor.business.pay;

import unnamed.Wrapper;

public class PayEvent extends Wrapper {

    public String extra;
    public int code2;
    public String message;

    public interface ResultCode {

        int SUCCESS = 0;
        int CANCEL = 1;
        int UNKNOWN = 2;
        int FAILURE = 3;
    }
}
