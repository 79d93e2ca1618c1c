/*
 * Holds the ad core's process-wide state in static fields: the application, the init config, the
 * pre-init and init flags, a weak reference to the current activity and the activity usage
 * tracker. preInit keeps the app and config and registers activity lifecycle callbacks once; those
 * callbacks keep the current activity and feed start and stop counts to the tracker once init has
 * created it. init runs preInit, then creates the tracker, starts the install check and sets the
 * init flag; ensureInit completes a pending init later from the kept app and config. Before
 * preInit, every config getter answers false or null.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.Response;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.account.other.LoginCallback;
import com.telmeno.core.BuildConfig;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;
import com.telmeno.core.privacyAgreement.PrivacyAgreementDialog;

import java.lang.ref.WeakReference;

import unnamed.ActivityAdTracker;
import unnamed.AdInstallChecker;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.LoginManager;

/**
 * State of the app's own SDK: the application, the init config ({@link AdCoreParams}) and the current activity.
 * {@link AdCoreSdk} is the facade the app calls.
 */
public final class AdCoreContext {
    /**
     * Every field is static, so this single instance carries no state of its own and only gives
     * callers an object to hold.
     */
    private static final AdCoreContext INSTANCE = new AdCoreContext();
    /**
     * Created when the class loads, so getDeviceIds and getIdProvider return this same object even
     * before any init.
     */
    private static final MdidInfo deviceIds = new MdidInfo();
    private static Application application;
    private static AdCoreParams params;
    private static boolean onlyPreInit;
    private static boolean initialized;
    /**
     * Starts out empty, so getCurrentActivity returns null until an activity is created; the weak
     * reference lets a finished activity be collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /** Times the stays on the config's activity (from the init on). */
    private static ActivityAdTracker activityTracker;
    /**
     * These three fields are package-visible and are written directly by the facade in the same
     * package (launchMark through markLaunch).
     */
    static String launchMark;
    static String startFrom;
    static String debugDeviceId;

    private AdCoreContext() {
    }

    public static AdCoreContext getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the flag; in this class the flag is read only by isOnlyPreInit.
     */
    static void setOnlyPreInit(boolean value) {
        onlyPreInit = value;
    }

    public static boolean isOnlyPreInit() {
        return onlyPreInit;
    }

    /** Keeps the app and its config; network and ids stay as the pre-init flag allows. */
    static void preInit(Application app, AdCoreParams config) {
        // Registers only on the first preInit, because init calls preInit again. A second
        // registration would make the tracker hear every start and stop twice.
        if (application == null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Counts activities between onStart and onStop; for example, A started (1), B
                // started (2), A stopped (1), so the tracker is passed 1 on that stop.
                private int started;

                public void onActivityCreated(Activity activity, Bundle state) { currentActivity = new WeakReference<>(activity); }
                public void onActivityStarted(Activity activity) {
                    started++;
                    // The tracker is null until init. The count still moves before then, so it is
                    // correct once the tracker is created.
                    if (activityTracker != null) {
                        activityTracker.onActivityShown(activity, started);
                    }
                }
                public void onActivityResumed(Activity activity) {
                    currentActivity = new WeakReference<>(activity);
                    if (activityTracker != null) {
                        activityTracker.onActivityResumed(activity);
                    }
                }
                public void onActivityPaused(Activity activity) { }
                public void onActivityStopped(Activity activity) {
                    started--;
                    if (activityTracker != null) {
                        activityTracker.onActivityHidden(activity, started);
                    }
                }
                public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                public void onActivityDestroyed(Activity activity) { }
            });
        }
        // The app and config are replaced on every call, even though the callbacks were registered
        // only once.
        application = app;
        params = config;
        Logger.setEnabled(config.debug);
    }

    /** The full init: also the activity's usage timer and the install check. */
    static void init(Application app, AdCoreParams config) {
        preInit(app, config);
        // The tracker is given the canonical name of the config's activity class, or null when the
        // config names none. Each init call replaces the tracker.
        activityTracker = new ActivityAdTracker(config.activityClass == null ? null : config.activityClass.getCanonicalName());
        AdInstallChecker.getInstance().startChecking();
        // Set last, so ensureInit treats a run that gets this far as complete.
        initialized = true;
    }

    public static void init() {
        ensureInit();
    }

    /** Completes the init with the kept app and config when only the pre-init ran. */
    public static void ensureInit() {
        // Does nothing when init already ran or when preInit never stored an app; otherwise it
        // reuses the config that preInit kept.
        if (!initialized && application != null) {
            init(application, params);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    public static AdCoreParams getConfig() {
        return params;
    }

    public static boolean isDebug() {
        // Reads false while no config has been stored; the flag getters below follow the same null
        // guard.
        return params != null && params.debug;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isShowDebugToast() {
        return params != null && params.showDebugToast;
    }

    public static boolean isDisableAndroidId() {
        return params != null && params.disableAndroidId;
    }

    public static boolean isInstallCheckEnabled() {
        return params != null && params.installCheckEnabled;
    }

    public static Class<?> getActivityClass() {
        return params == null ? null : params.activityClass;
    }

    public static String getChannelId() {
        return params == null ? null : params.channel;
    }

    /** The channel the activation answered, else the install channel ({@link #getFallbackParam()}). */
    public static String getPreferredParam() {
        // Returns null while activation has produced no bean; the install channel is only read
        // through getFallbackParam.
        DeviceActivateBean bean = DeviceActivateManager.getInstance().getActivateBean();
        return bean == null ? null : bean.activityChannel;
    }

    public static String getFallbackParam() {
        return getChannelId();
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static void markLaunch(String tag) {
        launchMark = tag;
    }

    public static String getSdkVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /** The device id the core's requests use: the debug override ({@link AdCoreSdk#setDebugDeviceId(String)}) or the device's own. */
    public static String getIdentifier(Context context) {
        // A non-null override always wins, and passing null to the facade's setter brings back the
        // device's own id.
        return debugDeviceId != null ? debugDeviceId : DeviceInfo.getUniqueId(context);
    }

    public static MdidInfo getDeviceIds() {
        return deviceIds;
    }

    public static MdidInfo getIdProvider() {
        return deviceIds;
    }

    public static boolean isVip() {
        WxUserLoginResult user = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        // Answers false when the user service has no user info.
        return user != null && user.isVip();
    }

    public static void deviceActivate(int deviceState, Response.Listener<DeviceActivateBean> listener) {
        DeviceActivateManager.getInstance().activate(deviceState, listener);
    }

    public static void checkPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        PrivacyAgreementDialog.check(activity, callback);
    }

    /** Hands the WeChat login to the app's hook from the init config; the callback hears code 0 when authorized. */
    public static void loginWx(Context context, IWxCallback callback) {
        // Without a config or a hook, the callback hears code -1 at once, on the calling thread.
        if (params == null || params.wxLoginHook == null) {
            callback.onWxLoginAuthorizeResult(wxLoginResult(-1));
            return;
        }
        // Maps the hook's four outcomes: success gives 0, cancel and fail give -1, and start is
        // ignored.
        params.wxLoginHook.login(new LoginCallback() {
            @Override
            public void onLoginStart(LOGIN_STYLE style) {
            }

            @Override
            public void onLoginSuccess(LOGIN_STYLE style) {
                callback.onWxLoginAuthorizeResult(wxLoginResult(0));
            }

            @Override
            public void onLoginCancel() {
                callback.onWxLoginAuthorizeResult(wxLoginResult(-1));
            }

            @Override
            public void onLoginFail() {
                callback.onWxLoginAuthorizeResult(wxLoginResult(-1));
            }
        });
    }

    /**
     * The result carries only the code; no other field is set here.
     */
    private static WxLoginResult wxLoginResult(int resultCode) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(resultCode);
        return result;
    }

    public static void loginAli(Activity activity, IAliCallback callback) {
        // Cancel is reported as a failure with an empty message. On success the auth bean is not
        // passed on; the callback gets a fresh, empty result.
        LoginManager.getInstance().loginAlipay(activity, new AlipayAuthCallback() {
            @Override
            public void onCancel() {
                callback.onLoginFailure("");
            }

            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                callback.onLoginSuccessful(new AliLoginResult());
            }

            @Override
            public void onError(String msg) {
                callback.onLoginFailure(msg);
            }
        });
    }
}
