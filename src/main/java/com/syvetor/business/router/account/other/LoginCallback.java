/*
 * Callbacks for the progress of a login: start and success name the login style, while cancel and
 * failure carry nothing.
 */
package com.syvetor.business.router.account.other;

public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onLoginSuccess(LOGIN_STYLE style);

    void onLoginCancel();

    void onLoginFail();
}
