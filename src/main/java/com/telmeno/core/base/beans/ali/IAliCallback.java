/*
 * Callback for an Alipay login outcome: a result or a failure message.
 */
package com.telmeno.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String message);
}
