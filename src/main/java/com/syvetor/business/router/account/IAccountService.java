/*
 * Contract for account features, looked up through ARouter as an IProvider. It offers two login
 * entry points with different callback types, token, user id and user info lookup, logout, Alipay
 * authorization, phone binding and activity channel updates.
 */
package com.syvetor.business.router.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

import unnamed.LoginCallback2;
import unnamed.LoginResult;
import unnamed.MessageListener;

/**
 * 登录模块对外提供的接口
 */
public interface IAccountService extends IProvider {

    void login(Context context,MessageListener listener);

    String getAccessToken();

    String getUserId();

    void login(LoginCallback2 callback);

    void logout();

    LoginResult getUserInfo();

    void authorizeAlipay(Context context, AlipayAuthCallback callback);

    void bindPhone(String drawPayChannel);

    void updateActivityChannel(String activityChannel);

}
