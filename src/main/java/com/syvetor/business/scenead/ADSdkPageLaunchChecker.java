/*
 * Holds Runnables back while interception is on and runs them once it is switched off.
 * interceptRun consults the listener registered in ConfigManager, not this instance. If that
 * listener is an ADSdkPageLaunchChecker, its check queues the runnable and returns true to report
 * the deferral. setIsIntercept(false) then runs each cached runnable that is still reachable, in
 * insertion order, and empties the cache. Entries are weak references, so a runnable with no other
 * strong reference can be collected and skipped.
 */
package com.syvetor.business.scenead;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.syvetor.business.utils.ConfigManager;

import unnamed.RunInterceptor;

/**
 * 广告sdk页面在启动页未结束时，需要把启动请求缓存起来，启动页执行完调用第一个打开的广告回调入口，执行所有的缓存请求
 */
public class ADSdkPageLaunchChecker implements RunInterceptor<Runnable> {

    /**
     * Created lazily on the first add and guarded by this instance's monitor.
     */
    private List<WeakReference<Runnable>> mAdSdkPageLauncherCache;
    private boolean mIsIntercept = false;

    @Override
    public boolean interceptRun(Runnable param) {
        // Going through the registered listener sends every instance's calls to that one checker's
        // cache.
        RunInterceptor listener = ConfigManager.getInstance().getListener();
        if (listener != null && listener instanceof ADSdkPageLaunchChecker) {
            return ((ADSdkPageLaunchChecker) listener).check(param);
        }
        return false;
    }

    public void setIsIntercept(boolean isIntercept) {
        mIsIntercept = isIntercept;
        // Turning interception off flushes the queue at once; turning it on only starts queueing.
        if (!isIntercept) {
            run();
        }
    }

    public boolean check(Runnable runnable) {
        if (mIsIntercept) {
            add(runnable);
            return true;
        }
        return false;
    }

    private void add(Runnable runnable) {
        synchronized (this) {
            if (mAdSdkPageLauncherCache == null) {
                mAdSdkPageLauncherCache = new ArrayList<>();
            }
            mAdSdkPageLauncherCache.add(new WeakReference<>(runnable));
        }
    }

    private void run() {
        synchronized (this) {
            if (null == mAdSdkPageLauncherCache) {
                return;
            }

            for (WeakReference<Runnable> runnable : mAdSdkPageLauncherCache) {
                if (runnable != null && runnable.get() != null) {
                    runnable.get().run();
                }
            }
            // Cleared only after every entry has run, so the same list is reused for the next
            // interception period.
            mAdSdkPageLauncherCache.clear();
        }
    }


}
