package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

/** What the core's parts ask about the app and its init config. */
public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDebug();

    boolean isOnlyPreInit();

    boolean isDisableAndroidId();

    String getPrdId();

    /**
     * Names events kept from upload; the core's own implementation returns an empty list.
     */
    List<String> getFilterUploadEventList();
}
