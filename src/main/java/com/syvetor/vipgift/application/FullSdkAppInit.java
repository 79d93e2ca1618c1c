/*
 * Extends the Umeng pre-initialisation with the app's startup sequence: storage, crash reporting,
 * routing, analytics, push, the ad SDK and a WebView resource cache. The network-facing SDKs start
 * in two stages. initUmeng only pre-initialises the ad core, and runs initUmengAndCrash at once
 * only if ConfigManager.readFalseFlag is true; otherwise that step waits for enableDataCollection.
 * The dataCollectStarted flag stops enableDataCollection from repeating initUmengAndCrash once it
 * has run. The ad configuration is built once and cached in a static field, so preInit and the
 * later full init share the same AdCoreParams.
 */
package com.syvetor.vipgift.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.business.crashreport.CrashReporter;
import com.syvetor.business.download.update.DownloadNotificationCreator;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.MyWebViewCacheInterceptor;
import com.syvetor.business.net.webviewcache.WebViewCacheManager;
import com.syvetor.business.router.account.other.LoginCallback;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;
import com.syvetor.business.scenead.NatureChannelChecker;
import com.syvetor.business.utils.AnalyticsUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceChecker;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.AppConstants;
import com.syvetor.vipgift.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import java.io.File;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheType;

import unnamed.DeviceIdProvider;
import unnamed.LoginManager;
import unnamed.NotificationHelper;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;
import unnamed.SwitchStore;
import unnamed.ThreadDispatcher;

public class FullSdkAppInit extends UmengAppInit {

    private final boolean trialMode = false;
    /**
     * 数据收集是否已经调用
     */
    private boolean dataCollectStarted = false;
    /**
     * Cached ad-core configuration, static so the static trackAppLaunch can reach it. Only
     * buildAdConfig assigns it, and only while it is null, so the values read at first build
     * (debug switch, net mode, channel, device checks) stay fixed afterwards.
     */
    private static AdCoreParams adConfig;

    public FullSdkAppInit(Application application) {
        super(application);
    }

    @Override
    public void initUmeng() {
        // Runs before super.initUmeng, so MMKV is ready ahead of the Umeng pre-init and the
        // debug-switch setup done there.
        MMKV.initialize(application);
        new CrashReporter().init();
        // The parent sets the SwitchStore debug switch and pre-initialises Umeng; every
        // SwitchStore.getEnabled check below, including those in buildAdConfig and
        // setupWebViewCache, comes after this call.
        super.initUmeng();

        // ARouter is initialised before the RouterServiceManager lookups that follow.
        initRouter();//路由初始化

        RouterServiceManager.getInstance().getMainService().refreshConfig();

        DisplayUtil.init(application);

        //埋点
        AnalyticsUtils.initSensors(application);

        //客户端推送
        RouterServiceManager.getInstance().getPushService().init(application);
        NotificationHelper.getInstance(application).createOrReplaceChannel(DownloadNotificationCreator.createConfig(), true, true);//下载config
        // Preference initialisation runs on the thread pool, so it may still be in progress while
        // the following steps execute; nothing below waits for it.
        ThreadDispatcher.runOnPool(() -> {
            PrefsHelper.initPrefs();
        });

        ConfigManager.getInstance().checkStoredMarker();
        // Pre-initialises the ad SDK whatever the stored flag says; its full init happens only
        // inside initUmengAndCrash via trackAppLaunch.
        initAdCore();
        // When the stored flag is set, collection starts at once, and the flag is set first so a
        // later enableDataCollection call returns without repeating the init; otherwise
        // initUmengAndCrash waits for enableDataCollection.
        if (ConfigManager.getInstance().readFalseFlag()) {
            dataCollectStarted = true;
            initUmengAndCrash();
        }
        // The WebView cache is set up last, whether or not data collection started.
        setupWebViewCache();
    }

    private void setupWebViewCache() {
        // Builds the WebView cache interceptor with static and dynamic cache directories under the
        // app cache dir, a 104857600-byte limit (100 × 1024 × 1024), 20-second connect and read
        // timeouts and CacheType.FORCE, then hands the builder to WebViewCacheManager.
        MyWebViewCacheInterceptor.Builder builder = new MyWebViewCacheInterceptor.Builder(application);
        // 缓存上限 100MB
        builder.setCachePath(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setDynamicCachePath(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))).setCacheSize(104857600L).setConnectTimeoutSecond(20L).setReadTimeoutSecond(20L).setCacheType(CacheType.FORCE);
        // Two decoded extension strings are added to the cache extension config before it is
        // attached to the builder.
        ren.yale.android.cachewebviewlib.config.CacheExtensionConfig config = new ren.yale.android.cachewebviewlib.config.CacheExtensionConfig();
        config.addExtension(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.addExtension(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCacheExtensionConfig(config);
        // Cache debug output follows the global SwitchStore switch: true turns it on, false turns
        // it off.
        if (SwitchStore.getEnabled()) {
            builder.setDebug(true);
        } else {
            builder.setDebug(false);
        }

        WebViewCacheManager.getInstance().init(builder);
    }

    /**
     * Static so it can be passed as a method reference to ThreadDispatcher.runOnMainThread. The
     * share config is applied to the UMShareAPI instance first; then the WeChat, QQ and Weibo keys
     * from ParamConstants are registered, along with a decoded WeChat file provider argument.
     */
    public static void configShare() {
        UMShareAPI.get(AppHelper.getApplication());

        UMShareConfig config = new UMShareConfig();
        // Requires authorisation each time user info is fetched.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(AppHelper.getApplication()).setShareConfig(config);

        PlatformConfig.setWeixin(ParamConstants.weixinAppId, ParamConstants.weixinAppSecret);
        PlatformConfig.setWXFileProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PlatformConfig.setQQZone(ParamConstants.qqAppId, ParamConstants.qqAppKey);
        PlatformConfig.setSinaWeibo(ParamConstants.weiboAppKey, ParamConstants.weiboRedirectUrl, ParamConstants.weiboScope);
    }


    //路由初始化
    private void initRouter() {
        ARouter.init(application);
    }

    private void initUmengAndCrash() {
        // Share setup is posted to the main thread, so it may finish after the rest of this
        // method, which continues synchronously.
        ThreadDispatcher.runOnMainThread(FullSdkAppInit::configShare);
        //神策上报
        trackAppLaunch();

        //Umeng
        // 请先到友盟帐号申请AppKey
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" instead of failing.
        String channel = String.valueOf(DeviceIdProvider.getChannel(AppHelper.getApplication()));
        // Full Umeng init, which follows the preInit in UmengAppInit.initUmeng; the app key is
        // read from app metadata.
        UMConfigure.init(AppHelper.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, ParamConstants.umengChannel);

        // versionName holds the integer version code as text and revision holds the version name;
        // UMCrash.setAppVersion receives them in the order (revision, buildVersion, versionName).
        final String versionName = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        final String revision = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // With the debug switch on, the build number comes from ConfigManager's stored int;
        // otherwise it comes from ParamConstants.defaultVersionCode. The same value is appended in
        // the crash callback below.
        final String buildVersion = Integer.toString(SwitchStore.getEnabled() ? ConfigManager.getInstance().getStoredInt() : ParamConstants.defaultVersionCode);
        UMCrash.setAppVersion(revision, buildVersion, versionName);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // The returned text is a decoded prefix followed by buildVersion, captured as a
                // final local when the callback was created.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildVersion;
            }
        });

        // User info is refreshed only when the access token is non-empty and ConfigManager does
        // not report the date as expired; config is refreshed in every case.
        if (!TextUtils.isEmpty(RouterServiceManager.getInstance().getAccountService().getAccessToken())) {
            if (!ConfigManager.getInstance().isDateExpired()) {
                RouterServiceManager.getInstance().getMainService().refreshUserInfo();
            }
        }
        RouterServiceManager.getInstance().getMainService().refreshConfig();
        checkAndUploadMeta();
    }

    /**
     * The first call stores the flag via markTrueFlag and runs initUmengAndCrash, then enables
     * Sensors collection and sets its identity. A later call returns at once, and so does a call
     * made after initUmeng has already started collection.
     */
    public void enableDataCollection() {
        if (dataCollectStarted) return;
        dataCollectStarted = true;

        ConfigManager.getInstance().markTrueFlag();
        initUmengAndCrash();
        /*在同意隐私协议后需要调用，允许产生网络请求*/
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // The Sensors identity is ParamConstants.identityPrefix, then a decoded string, then the
        // device identifier from NetRequestParams.
        SensorsDataAPI.sharedInstance().identify(ParamConstants.identityPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + NetRequestParams.getDeviceIdentifier(AppHelper.getApplication()));
    }

    private void initAdCore() {
        // setOnlyPreInit(true) before preInit keeps the ad SDK at pre-initialisation;
        // trackAppLaunch later sets it to false and calls init with the same cached config.
        AdCoreSdk.setOnlyPreInit(application, true);
        AdCoreSdk.preInit(application, buildAdConfig());
        // In debug mode the device identifier is registered as an ad debug device.
        if (SwitchStore.getEnabled()) {
            AdCoreSdk.setDebugDeviceId(NetRequestParams.getDeviceIdentifier(application));
        }
    }


    private static void trackAppLaunch() {
        // Falls back to the channel when there is no user id, so the launch event carries the
        // channel in place of an account.
        String account = RouterServiceManager.getInstance().getAccountService().getUserId();
        if (TextUtils.isEmpty(account)) {
            account = DeviceIdProvider.getChannel(AppHelper.getApplication());
        }
        // JSON and tracking errors are caught so that the ad SDK init below still runs.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switches the ad SDK from pre-init only to full init; this happens only through
        // initUmengAndCrash.
        AdCoreSdk.setOnlyPreInit(AppHelper.getApplication(), false);
        AdCoreSdk.init(AppHelper.getApplication(), buildAdConfig());
        // ADSdkPageLaunchChecker is registered as ConfigManager's listener after the ad SDK is
        // initialised.
        ConfigManager.getInstance().setListener(new ADSdkPageLaunchChecker());
    }

    private static AdCoreParams buildAdConfig() {
        if (adConfig == null) {
            // netMode maps the network mode: isModeA gives 0, otherwise isModeB gives 2, otherwise
            // 1. For example, with neither mode set the value is 1. The wxLoginHook and
            // requestParams lambdas are stored and call requestConfig and buildNetParams each time
            // the SDK invokes them.
            adConfig = AdCoreParams.create()
                    .debug(SwitchStore.getEnabled())
                    .netMode(NetRequestParams.isModeA() ? 0 : (NetRequestParams.isModeB() ? 2 : 1))
                    .productId(ParamConstants.adAppKey)
                    .host(ParamConstants.DEFAULT_BASE_URL)
                    .b(ParamConstants.adSlotMain)
                    .c(ParamConstants.adSlotBackup)
                    .d(ParamConstants.adSlotBackup)
                    .Q(ParamConstants.adSlotExtra)
                    .aj(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .channel(DeviceIdProvider.getChannel(AppHelper.getApplication()))
                    .u(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .versionCode(103)
                    .c(AppConstants.retryLimit)
                    .appName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .r("")
                    .wxLoginHook(callback -> requestConfig(callback))
                    .g(ParamConstants.adSlotB)
                    .h(ParamConstants.adSlotC)
                    .wxAppId(ParamConstants.weixinAppId)
                    .requestParams(() -> buildNetParams())
                    .a((com.telmeno.core.adcore.core.b) null)
                    .ai(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .disableAndroidId(false)
                    .G(ParamConstants.adPolicyMode)
                    .A(ParamConstants.adSlotT)
                    .B(ParamConstants.adSlotU)
                    .H(ParamConstants.adSlotV)
                    .j(ParamConstants.adSlotW)
                    .k(ParamConstants.adSlotX)
                    .l(ParamConstants.adSlotY)
                    .K(ParamConstants.adSlotZ)
                    .L(ParamConstants.adSlotAa)
                    .M(ParamConstants.adSlotAb)
                    .P(ParamConstants.adSlotAc)
                    .O(ParamConstants.adSlotAd)
                    .ah(ParamConstants.adSlotAe)
                    .ag(ParamConstants.adSlotAf)
                    .C(ParamConstants.adSlotAg)
                    .f(ParamConstants.adSlotI)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .T(ParamConstants.umengChannel)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .L(ParamConstants.adSlotAa)
                    .M(ParamConstants.adSlotAb)
                    .activityClass(MainActivity.class)
                    .runInterceptorClass(ADSdkPageLaunchChecker.class)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .showDebugToast(SwitchStore.getEnabled())
                    .installCheckEnabled(true)
                    .thirdPartyStatisticsClass(AdStatistics.class)
                    .m(DeviceChecker.isChannelAllowed())
                    .f(DeviceChecker.isSupportedBrand() ? 1 : 0)
                    .g(0)
                    .b(DeviceChecker.getPreferredBrands())
                    .prejudgeListener(new NatureChannelChecker())
                    .Z(ChannelChecker.getVariant(AppHelper.getApplication()))
                    .a(ChannelChecker.getVariantList())
                    .Y(ChannelChecker.getVariantLabel())
                    .build();
        }
        return adConfig;
    }


    /**
     * Login hook handed to the ad SDK as wxLoginHook; it forwards the SDK's callback to
     * LoginManager.loginWithCallback along with a decoded string and the application.
     */
    private static void requestConfig(LoginCallback callback) {
        LoginManager.getInstance().loginWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getApplication(), callback);
    }

    /**
     * Backs the requestParams supplier, so common params are rebuilt on every call; the last flag
     * is true when DeviceActivateManager does not report the device as nature.
     */
    private static JSONObject buildNetParams() {
        return NetRequestParams.buildCommonParamsWithFlags(AppHelper.getApplication(), false, !DeviceActivateManager.getInstance().isNature());
    }

    /**
     * Reads the app's manifest metadata and starts vendor push only when the decoded key holds a
     * non-empty value.
     */
    private void checkAndUploadMeta() {
        ApplicationInfo info = null;
        try {
            info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup threw, info stays null and vendor push is skipped.
        if (info == null) {
            return;
        }
        String token = info.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(token)) {
            RouterServiceManager.getInstance().getPushService().initVendorPush(AppHelper.getApplication());
        }

    }


}
