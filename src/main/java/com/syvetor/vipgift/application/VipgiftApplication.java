/*
 * Application entry that publishes itself in a static field, registers the app service delegate
 * with the router service manager, builds the SDK init and its proxy, and runs initUmeng, logging
 * rather than crashing when that throws a RuntimeException.
 */
package com.syvetor.vipgift.application;

import android.app.Application;
import android.util.Log;

import unnamed.AppServiceDelegateImpl;
import unnamed.RouterServiceManager;

public class VipgiftApplication extends Application {

    public static VipgiftApplication vipgiftApplication;

    private ApplicationProxy applicationProxy;

    @Override
    public void onCreate() {
        super.onCreate();
        vipgiftApplication = this;
        RouterServiceManager.getInstance().setAppServiceDelegate(new AppServiceDelegateImpl(this));
        FullSdkAppInit appInit = new FullSdkAppInit(this);
        // The proxy is built before initUmeng runs, so getApplicationProxy returns it even when
        // the init fails.
        applicationProxy = new ApplicationProxy(appInit);
        try {
            appInit.initUmeng();
        } catch (RuntimeException e) {
            // 初始化中断时启动页仍要能打开，记下原因
            Log.e("VipgiftApplication", "sdk init stopped", e);
        }
    }

    public ApplicationProxy getApplicationProxy() {
        return applicationProxy;
    }
}
