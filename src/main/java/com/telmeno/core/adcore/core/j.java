package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

/** The core's facade under its short names; the state lives in {@link AdCoreContext}. */
public final class j {

    /** The app's WeChat login, handed in with the init config. */
    public interface a {
        void a();
    }

    /** Pre-init only (before the privacy agreement) or not. */
    public static void a(Application application, boolean onlyPreInit) {
        AdCoreContext.setOnlyPreInit(onlyPreInit);
    }

    public static void b(Application application, i config) {
        AdCoreContext.preInit(application, config);
    }

    public static void a(Application application, i config) {
        AdCoreContext.init(application, config);
    }

    public static i b() {
        return AdCoreContext.getParams();
    }

    /** Logs the user out of the core. */
    public static void g(Activity activity) {
        ServiceLocator.getService(IUserService.class).logout();
    }

    /** Sets the device id the core's requests use (debug). */
    public static void i(String deviceId) {
        AdCoreContext.debugDeviceId = deviceId;
    }

    public static String i() {
        i config = AdCoreContext.getParams();
        return config == null ? "" : config.getProductId();
    }

    public static Context j() {
        return AdCoreContext.getContext();
    }

    public static void k(String startFrom) {
        AdCoreContext.startFrom = startFrom;
    }

    public static MdidInfo w() {
        return AdCoreContext.getDeviceIds();
    }
}
