package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syvetor.business.router.account.other.LoginCallback;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceCache;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debugtools.DebugToolsPanel;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ActionDispatcher;

/** The core's facade the app calls; the state lives in {@link AdCoreContext}. */
public final class AdCoreSdk {

    /** The app's WeChat login, handed in with the init config; it tells the callback how the login ended. */
    public interface WxLoginHook {
        void login(LoginCallback callback);
    }

    /** Pre-init only (before the privacy agreement) or not. */
    public static void setOnlyPreInit(Application application, boolean onlyPreInit) {
        AdCoreContext.setOnlyPreInit(onlyPreInit);
    }

    public static void preInit(Application application, AdCoreParams config) {
        AdCoreContext.preInit(application, config);
    }

    public static void init(Application application, AdCoreParams config) {
        AdCoreContext.init(application, config);
    }

    /** Opens the page an action payload names. */
    public static void dispatchAction(Context context, String payload) {
        ActionDispatcher.dispatch(context, payload);
    }

    public static AdCoreParams getParams() {
        return AdCoreContext.getParams();
    }

    /** Opens the ad core's debug panel: its version and the ad sources the position configs named. */
    public static void showDebugPanel(Activity activity) {
        DebugToolsPanel.with(activity).addModel(DebugModel.newDebugModel(activity, "Ad core").appendItem(
                new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        return AdCoreContext.getSdkVersionName() + "\n" + AdSourceCache.getAllConfigs().values();
                    }

                    @Override
                    public String showTitle() {
                        return "Ad sources";
                    }
                }))).show();
    }

    /** Logs the user out of the core. */
    public static void logout(Activity activity) {
        ServiceLocator.getService(IUserService.class).logout();
    }

    /** Sets the device id the core's requests use (debug). */
    public static void setDebugDeviceId(String deviceId) {
        AdCoreContext.debugDeviceId = deviceId;
    }

    public static String getProductId() {
        AdCoreParams config = AdCoreContext.getParams();
        return config == null ? "" : config.getProductId();
    }

    public static Context getContext() {
        return AdCoreContext.getContext();
    }

    public static void setStartFrom(String startFrom) {
        AdCoreContext.startFrom = startFrom;
    }

    public static MdidInfo getDeviceIds() {
        return AdCoreContext.getDeviceIds();
    }
}
