/*
 * Central access point for module services looked up through ARouter by route path. findProvider
 * resolves a path once and keeps the result in a per-instance map. Each typed getter casts
 * whatever provider is found under its decoded path. getPushService is the one getter that never
 * returns null. The AppServiceDelegate is a plain field that callers set and read, not an ARouter
 * lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.app.AppServiceDelegate;
import com.syvetor.business.router.app.IAppService;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.router.main.IMainService;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

public class RouterServiceManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; the
     * lock is only taken while INSTANCE is still null.
     */
    private static volatile RouterServiceManager INSTANCE;
    /**
     * Keyed by route path; successful lookups are stored even when navigation returned null, while
     * lookups that threw are not stored.
     */
    private HashMap<String, IProvider> mProviderCacheMap = new HashMap();
    public AppServiceDelegate mAppServiceDelegate;

    public static RouterServiceManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RouterServiceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RouterServiceManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns null when no provider is found; unlike getPushService, there is no fallback.
     */
    public IAccountService getAccountService() {
        return (IAccountService) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public IAppService getAppService() {
        return (IAppService) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * While the push provider is missing, a new fallback object is built on every call, because
     * only the looked-up result is cached.
     */
    public IPushService getPushService() {
        IPushService iPushService = (IPushService) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fall back to a no-op implementation that only logs when the push module is missing
        return iPushService == null ? new IPushService() {
            @Override
            public void init(Context context) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initSdk(Application application) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void registerLifecycle(Application application) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void bindActivity(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void unbindActivity(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void showNotification(Context context, int i10, PendingIntent pendingIntent, String str, String str2, String str3, String str4, int i11, String str5, String str6) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initPush() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void stopPush() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void enablePush() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String getRegistrationId() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returns an empty registration id instead of null.
                return "";
            }

            @Override
            public void bindAlias(String str) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initVendorPush(Application application) {
                LogUtils.log("no push module: initVendorPush");
            }

            @Override
            public void handlePushValue(String value) {
                LogUtils.log("no push module: handlePushValue");
            }

            @Override
            public String getInfo() {
                LogUtils.log("no push module: getInfo");
                return "";
            }
        } : iPushService;
    }

    public IMainService getMainService() {
        return (IMainService) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ICocosService getCocosService() {
        return (ICocosService) findProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public <T extends IProvider> T findProvider(String str) {
        // Empty or null paths return null at once, without touching the cache.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // containsKey is used instead of a null check on get, so a cached null is returned as it
        // is and ARouter is not asked again for that path.
        if (this.mProviderCacheMap.containsKey(str)) {
            return (T) this.mProviderCacheMap.get(str);
        }
        try {
            // ARouter builds a postcard for the path, and navigation() returns the provider; the
            // cast to T is unchecked, so a type mismatch surfaces in the caller.
            T t = (T) ARouter.getInstance().build(str).navigation();
            this.mProviderCacheMap.put(str, t);
            return t;
        } catch (Exception e10) {
            // Any exception is printed and yields null without being cached, so the next call
            // retries the lookup.
            e10.printStackTrace();
            return null;
        }
    }

    public AppServiceDelegate getAppServiceDelegate() {
        return this.mAppServiceDelegate;
    }

    public void setAppServiceDelegate(AppServiceDelegate appServiceDelegate) {
        // The delegate stays null until set here, and each call replaces the previous one.
        this.mAppServiceDelegate = appServiceDelegate;
    }
}
