/*
 * Keeps a map of package names whose ads were clicked but whose apps are not yet installed. It
 * polls that map on its own HandlerThread until each app appears or its entry is three days old.
 * addItem passes through saveItem, which adds an entry and asks for an immediate check.
 * checkInstalled reports newly installed apps through StatisticsReporter with the install flag
 * set, drops installed and expired entries, saves the map to MMKV on CachedExecutor, and reposts
 * itself every minute while entries remain. The singleton constructor reloads the saved map, so
 * startChecking can resume checks recorded by an earlier process.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告安装检测器核心
 *
 * - 使用独立 HandlerThread 工作线程
 * - 1 分钟定时检测
 * - 持久化待检测项到 MMKV
 */
public class AdInstallChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHECK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key under which the whole pending map is stored as one JSON string.
     */
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MMKV store;
    /**
     * Keyed by package name, so a second click on the same app replaces the earlier entry and
     * restarts its three-day window with the new click time and bean.
     */
    private final Map<String, PendingInstall> pendingItems =
            new HashMap<String, PendingInstall>();
    /**
     * Created lazily by the first scheduleCheck and then reused; there is one worker thread per
     * checker.
     */
    private CheckThread checkThread;

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation makes that construction happen once.
     */
    private static class InstanceHolder {
        private static final AdInstallChecker INSTANCE = new AdInstallChecker();
    }

    public static AdInstallChecker getInstance() {
        long _st = System.currentTimeMillis();
        AdInstallChecker __r = InstanceHolder.INSTANCE;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    private AdInstallChecker() {
        // 使用独立 MMKV 实例
        store = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 从持久化存储恢复待检测队列
        String json = store.decodeString(STORE_KEY);
        // An absent or empty stored string means there is nothing to restore, and the map starts
        // empty.
        if (!TextUtils.isEmpty(json)) {
            Map<String, PendingInstall> saved =
                    GsonUtils.fromJson(json,
                            new TypeToken<Map<String, PendingInstall>>() {}.getType());
            // Gson returns null for a stored JSON null, so the result is checked before merging.
            if (saved != null) {
                pendingItems.putAll(saved);
            }
        }
    }

    /**
     * 启动检测服务
     */
    public void startChecking() {
        long _st = System.currentTimeMillis();
        // With install checking disabled, no thread is created and restored entries stay untouched
        // in storage.
        if (!AdCoreContext.getInstance().isInstallCheckEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // With nothing restored, no thread is started here; the first addItem call will start it
        // through saveItem.
        if (pendingItems.isEmpty()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        scheduleCheck();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告点击上报后调用，加入检测队列
     */
    public void addItem(AdClickItem item) {
        long _st = System.currentTimeMillis();
        if (!AdCoreContext.getInstance().isInstallCheckEnabled()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // AdClickItem.create returns null for beans without a package name, so such clicks end
        // here.
        if (item == null) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        saveItem(item);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private synchronized void saveItem(AdClickItem item) {
        long _st = System.currentTimeMillis();
        PendingInstall pending = new PendingInstall();
        String packageName = item.getPackageName();

        // An app that is already installed at click time is not tracked, so no install report is
        // ever made for it.
        if (AppUtils.isAppInstalled(packageName)) {
            Logger.info(TAG,packageName + StringDecoder.decode(new byte[]{},new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        pending.setPackageName(packageName);
        pending.setClickTime(item.getClickTime());
        // The bean is stored as JSON so it survives persistence and can be rebuilt in
        // checkInstalled for the report.
        pending.setStatisticsJson(GsonUtils.toJson(item.statisticsBean));

        // The map is not written here; it is persisted only after the check that scheduleCheck
        // posts with zero delay.
        pendingItems.put(packageName, pending);
        scheduleCheck();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleCheck() {
        long _st = System.currentTimeMillis();
        // startThread blocks in getLooper until the new thread's looper is ready, so the handler
        // exists before postDelayed below.
        if (checkThread == null) {
            checkThread = new CheckThread(() -> checkInstalled());
            checkThread.startThread();
        }

        if (!pendingItems.isEmpty()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            // postDelayed clears any queued run first, so a new item moves the next check to now
            // instead of starting a second loop.
            checkThread.postDelayed(0);
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the CheckThread looper; the instance lock keeps saveItem from changing the map
     * during the scan.
     */
    private synchronized void checkInstalled() {
        long _st = System.currentTimeMillis();
        if (pendingItems.isEmpty()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        if (AdCoreContext.isDebug()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + pendingItems);
        }

        // Keys to drop are collected and removed after the loop, because removing through the map
        // while this iterator is live would throw ConcurrentModificationException.
        Iterator<String> iterator = pendingItems.keySet().iterator();
        List<String> installedPackages = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();
            PendingInstall pending = pendingItems.get(packageName);

            // Expired entries are dropped without an install check or report; an entry clicked at
            // time T is expired at T plus 72 hours.
            if (pending.isExpired()) {
                Logger.info(TAG,packageName + StringDecoder.decode(new byte[]{},new byte[]{}));
                installedPackages.add(packageName);
                continue;
            }

            if (AppUtils.isAppInstalled(packageName)) {
                Logger.info(TAG,packageName + StringDecoder.decode(new byte[]{},new byte[]{}));
                String json = pending.getStatisticsJson();
                // With no stored JSON the report is skipped, but the entry is still removed as
                // installed.
                if (json != null) {
                    StatisticsAdBean bean = GsonUtils.fromJson(json, StatisticsAdBean.class);
                    bean.setInstall(true);
                    StatisticsReporter.reportAdClickDetail(bean);
                }
                installedPackages.add(packageName);
            } else {
                Logger.info(TAG,packageName + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        // 移除已安装或超时的项
        for (String pkg : installedPackages) {
            pendingItems.remove(pkg);
        }

        // Runs on the executor; persist takes the same lock, so it waits until this method returns
        // and writes the map after removals.
        postPersist();

        if (!pendingItems.isEmpty()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            // 60000 ms is one minute between polls while anything is still pending.
            checkThread.postDelayed(60000L);
        } else {
            // No repost happens here, so polling stops until scheduleCheck is called again; the
            // thread itself stays alive.
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void postPersist() {
        long _st = System.currentTimeMillis();
        CachedExecutor.getInstance().execute(() -> persist());
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private synchronized void persist() {
        long _st = System.currentTimeMillis();
        store.encode(STORE_KEY, GsonUtils.toJson(pendingItems));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 定时任务工作线程
     */
    private static class CheckThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public CheckThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * This is called once per thread, right after construction. getLooper waits for the
         * started thread to prepare its looper.
         */
        private void startThread() {
            long _st = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void postDelayed(long delay) {
            long _st = System.currentTimeMillis();
            // A null token removes every callback and message on this handler, which keeps at most
            // one check queued.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357020L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
