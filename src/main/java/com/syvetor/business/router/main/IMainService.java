/*
 * Contract, reached through ARouter, for app-wide services. It covers the no-network dialog,
 * config refresh and its listener, VIP and first-launch checks, action uploads, home view creation
 * and Volley-based JSON requests. Each request method takes separate Volley success and error
 * listeners and is also declared to throw Exception. Callers therefore handle failure in two
 * places: synchronously at the call and later through the error listener.
 */
package com.syvetor.business.router.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;

import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ConfigCallback;
import unnamed.RefreshListener;

/**
 * <p>获取config，配置相关 </p>
 */

public interface IMainService extends IProvider {

    void showNoNetworkDialog(Context context, RefreshListener refreshListener);

    /**
     * The result arrives as a JSONObject through success, or as a Volley error through fail.
     */
    void requestAlipayAuthInfo(Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    /**
     * 保存config
     */
    void setListener(ConfigCallback listener);

    /**
     * 判断是否会员
     */
    boolean isVipActive();

    void requestWithCallbacks(ApiRequest apiRequest,Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;
    /**
     * 事件处理
     */
    void handleEvent(ApiRequest apiRequest);


    /**
     * 首次启动
     */
    boolean isFirstLaunch();

    void uploadActionRecord(int actionType);

    /**
     * 对首页view进行二次加工
     */
    View createHomeView(Context context);

    void refreshConfig();

    void refreshUserInfo();

    /**
     *  支付宝绑定
     */
    void bindAlipayAccount(AlipayAuthBean authBean, Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    /**
     * Requests the given URL and delivers the JSON reply through the two Volley listeners.
     */
    void requestByUrl(String configUrl, Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    void showPackage(Activity activity);
}
