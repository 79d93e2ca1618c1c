/*
 * Implements the four LoginCallback methods as no-ops, so a subclass overrides only the login
 * events it cares about.
 */
package com.syvetor.business.router.account.other;

/**
 * <p> 空登录回调类，用于某些模块对回调中部分方法不关注时，可以只重写关注的方法 </p>
 */
public class EmptyLoginCallback implements LoginCallback {
    @Override
    public void onLoginStart(LOGIN_STYLE style) {

    }

    @Override
    public void onLoginSuccess(LOGIN_STYLE style) {

    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginFail() {

    }
}
