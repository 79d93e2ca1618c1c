/*
 * Base for startup setup steps, holding the Application and requiring an initUmeng step from each
 * subclass.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

/**
 * 应用启动时的初始化步骤，由 VipgiftApplication 创建并执行
 */
public abstract class BaseAppInit {

    protected final Application application;

    public BaseAppInit(Application application) {
        this.application = application;
    }

    public abstract void initUmeng();
}
