/*
 * Wraps the app's FullSdkAppInit so that callers can switch on its data collection through
 * prepare.
 */
package com.syvetor.vipgift.application;

/**
 * 同意隐私协议后、设备激活前由启动页调用 prepare，开启数据收集
 */
public class ApplicationProxy {

    private final FullSdkAppInit appInit;

    public ApplicationProxy(FullSdkAppInit appInit) {
        this.appInit = appInit;
    }

    public void prepare() {
        appInit.enableDataCollection();
    }
}
