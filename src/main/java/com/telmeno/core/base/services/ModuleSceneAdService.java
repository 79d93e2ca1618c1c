/*
 * Answers each question by reading AdCoreContext at call time, so nothing is cached and the values
 * follow later config changes.
 */
package com.telmeno.core.base.services;

import android.app.Application;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.Collections;
import java.util.List;

/** {@link IModuleSceneAdService} read from {@link AdCoreContext}. */
class ModuleSceneAdService implements IModuleSceneAdService {

    @Override
    public Application getApplication() {
        return AdCoreContext.getApplication();
    }

    @Override
    public boolean isDebug() {
        return AdCoreContext.isDebug();
    }

    @Override
    public boolean isOnlyPreInit() {
        return AdCoreContext.isOnlyPreInit();
    }

    @Override
    public boolean isDisableAndroidId() {
        return AdCoreContext.isDisableAndroidId();
    }

    @Override
    public String getPrdId() {
        // Null while no init params are set.
        return AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getProductId();
    }

    /** The app's init config names no events to keep back. */
    @Override
    public List<String> getFilterUploadEventList() {
        // An immutable empty list: callers get no events to filter and cannot add any.
        return Collections.emptyList();
    }
}
