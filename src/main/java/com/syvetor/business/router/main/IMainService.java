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

    /**
     * 主要是启动activity页面
     */
    void openPage(Context context,RefreshListener refreshListener);

    /**
     * 请求config
     */
    void requestConfig(Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    /**
     * 保存config
     */
    void setListener(ConfigCallback listener);

    /**
     * 判断是否会员
     */
    boolean isVipActive();

    /**
     * 事件入队
     */
    void sendEvent(ApiRequest apiRequest,Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;
    /**
     * 事件处理
     */
    void handleEvent(ApiRequest apiRequest);


    /**
     * 首次启动
     */
    boolean isFirstLaunch();

    /**
     * 点击底部tab切换
     */
    void switchTab(int index);

    /**
     * 对首页view进行二次加工
     */
    View createHomeView(Context context);

    /**
     * 刷新首页
     */
    void refreshHome();

    /**
     * 释放预加载资源
     */
    void release();

    /**
     *  支付宝绑定
     */
    void bindAlipayAccount(AlipayAuthBean authBean, Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    void requestByUrl(String configUrl, Response.Listener<JSONObject>  success, Response.ErrorListener fail) throws Exception;

    void registerActivity(Activity activity);
}
