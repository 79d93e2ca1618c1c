/*
 * Coordinates app-package downloads for the ad layer: it records each requested download, starts
 * it or opens or launches what is already there, and shows a progress notification whose button
 * toggles pause and resume. startDownloadTask records a bean in downloadBeans, registers the
 * progress callback and broadcast receiver once, then picks one of three paths: launch the
 * installed app, start the download, or open the downloaded file. The progress callbacks and the
 * notification button both come back through the same per-key notification, whose id is the task
 * id from DownloadTaskManager2. downloadAds separately preloads a filtered list of ad packages one
 * at a time, starting each download from the finish callback of the one before.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPreloadItem;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.ZhikeDownloadBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskManager {
    /**
     * The action and extra name are shared by createPendingIntent, which writes them into the
     * button intent, and by the receiver filter and onReceive, which read them back, so each pair
     * must stay identical.
     */
    private static final String downloadAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String downloadIdExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile DownloadTaskManager instance;
    /**
     * Set once registerReceiver has added both the progress callback and the broadcast receiver,
     * so later downloads do not register them again.
     */
    private volatile boolean receiverRegistered;
    /**
     * Only keys in this set ever get a progress notification; updateNotification returns early for
     * any other key.
     */
    private Set<String> autoInstallIds = new HashSet<>();
    /**
     * Keyed by the id given to addDownloadTask; the first bean stored for a key is kept for good.
     * addDownloadTask, updateNotification and reportLoad lock on this map while using it.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    /**
     * Registered with DownloadTaskManager2 in registerReceiver; every method receives a package
     * name and uses it as the key into downloadBeans and for the notification id.
     */
    private AdEventReporter downloadCallback = new AdEventReporter() {
        @Override
        public void reportImpression(String pkgName) {
            // Each method here records its start time and, in the finally block, prints the
            // elapsed milliseconds only when they exceed the fixed threshold; the finally block
            // runs on early returns and exceptions too.
            long s = System.currentTimeMillis();
            try {
{
                    // The notification is refreshed before the bean lookup, so a key without a
                    // bean still gets the refresh call, which itself returns early.
                    updateNotification(pkgName);
                    ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                    if (bean != null) {
                        onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPackageName());
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356986L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }

        @Override
        public void reportLoad(String pkgName, int id, long bytesRead) {
            long s = System.currentTimeMillis();
            try {
{
                    // Holding the map lock keeps the time check and the timestamp update together,
                    // so two progress callbacks cannot both pass the check.
                    synchronized (downloadBeans) {
                        ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                        // Throttles refreshes to about one per second per bean; for example, after
                        // a refresh at 5000 ms, a callback at 5800 ms is skipped and one at 6100
                        // ms refreshes and stores 6100.
                        if (bean != null && System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                            updateNotification(pkgName);
                            bean.setLastUpdateTime(System.currentTimeMillis());
                        }
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356987L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }

        @Override
        public void reportClick(String pkgName) {
            long s = System.currentTimeMillis();
            try {
{
                    // A click removes the progress notification first, then reports the finish and
                    // hands an install record to InstallAppManager.
                    cancelNotification(pkgName);
                    ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                    if (bean != null) {
                        onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPackageName());
                        
                        InstallAppData pendingAppData = new InstallAppData();
                        pendingAppData.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pendingAppData.setPackageName(bean.getPackageName());
                        // The file path is derived from the bean's download URL; the same path is
                        // checked just below before the start event is reported.
                        pendingAppData.setFilePath(DownloadTaskManager2.getFilePath(bean.getDownloadUrl()));
                        InstallAppManager.getInstance().handleAdData(pendingAppData);
                        
                        File apkFile = new File(DownloadTaskManager2.getFilePath(bean.getDownloadUrl()));
                        // The start event is reported only when the application context is set and
                        // the path names an existing regular file, not a directory.
                        if (context != null && apkFile.exists() && apkFile.isFile()) {
                            onDownloadStarted(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPackageName());
                        }
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356987L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }

        @Override
        public void reportClose(String pkgName) {
            long s = System.currentTimeMillis();
            try {
{
                    // Closing cancels the notification rather than refreshing it, unlike
                    // impression and error.
                    cancelNotification(pkgName);
                    ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                    if (bean != null) {
                        onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPackageName());
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356987L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }

        @Override
        public void reportError(String pkgName) {
            long s = System.currentTimeMillis();
            try {
{
                    // An error refreshes the notification instead of cancelling it, so it stays on
                    // screen showing the current bytes and state.
                    updateNotification(pkgName);
                    ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                    if (bean != null) {
                        onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPackageName());
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356987L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }
    };
    private final Context context;
    private long createTime = System.currentTimeMillis();
    /**
     * Handles taps on the notification's pause button; the filter set up in registerReceiver
     * limits it to the shared action and this app's package category.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long s = System.currentTimeMillis();
            try {
{
                    // The tracking helper is called before the null checks, so it sees every
                    // broadcast, including ones that are then ignored.
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    if (intent == null || intent.getAction() == null)
                        return;
                    String action = intent.getAction();
                    // The extra carries the key the notification was built for, which is already
                    // in downloadBeans.
                    if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            final String id = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (!TextUtils.isEmpty(id)) {
                                // -2 is the paused download status
                                if (DownloadTaskManager2.getStatus(id) == -2) {
                                    // Resuming goes through startDownload; addDownloadTask finds
                                    // the key already present and returns, so the existing bean
                                    // and its auto-install flag stay unchanged.
                                    startDownload(id, null, null);
                                } else {
                                    // After pausing, the notification is rebuilt at once so the
                                    // button and state text show the paused labels.
                                    DownloadTaskManager2.getInstance(context).pause(id);
                                    updateNotification(id);
                                }
                            }
                    }
                }} finally {
                    {
                        long cast = System.currentTimeMillis() - s;
                        if (cast > 1678874356987L) {
                            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        }
    };

    /**
     * Concurrent map so cacheAdPlan and tryReportAdPlan can run on different threads without extra
     * locking.
     */
    private Map<String, AdPlanDto> adPlanCache = new ConcurrentHashMap<>();

    /**
     * Only the application context is kept, so the singleton does not hold on to whichever
     * Activity or Service first called getInstance.
     */
    private DownloadTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance; later calls return it and ignore their
     * context argument.
     */
    public static DownloadTaskManager getInstance(Context context) {
        long s = System.currentTimeMillis();
        try {
{
                if (instance == null) {
                    synchronized (DownloadTaskManager.class) {
                        if (instance == null) {
                            instance = new DownloadTaskManager(context);
                        }
                    }}return instance;
            }} finally {
            {
                long cast = System.currentTimeMillis() - s;
                if (cast > 1678874356988L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Builds and posts the progress notification for one key, using the key both to look up the
     * bean and to query bytes, progress, status and task id from DownloadTaskManager2.
     */
    private void updateNotification(String pkgName) {
        long s = System.currentTimeMillis();
        try {
{
                synchronized (downloadBeans) {
                    // Downloads started without auto-install never get a notification.
                    if (!autoInstallIds.contains(pkgName))
                        return;
                    ZhikeDownloadBean bean = downloadBeans.get(pkgName);
                    if (bean == null)
                        return;
                    try {
                        // The same channel id is used here, in setChannelId and when creating the
                        // channel below, so all three must match.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                        // setAutoCancel is called twice; the later true value is the one that
                        // applies, so tapping the notification body dismisses it.
                        builder.setAutoCancel(false).setCustomContentView(contentView).setWhen(createTime).setOngoing(false).setAutoCancel(true).setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(android.R.drawable.stat_sys_download);
                        contentView.setTextViewText(R.id.download_name, bean.getAppName());

                        final long total = DownloadTaskManager2.getTotalBytes(pkgName);
                        final long read = DownloadTaskManager2.getSoFarBytes(pkgName);
                        // The size text is formatted from bytes read and total bytes, each given
                        // to NumberUtils.formatSize with 1 as its second argument.
                        final String progressTxt = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatSize(read, 1), NumberUtils.formatSize(total, 1));

                        contentView.setTextViewText(R.id.download_size_info, progressTxt);

                        int progress = DownloadTaskManager2.getProgress(pkgName);
                        // The bar's maximum is fixed at 100, so the value from getProgress is
                        // drawn against that scale.
                        contentView.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                        // Default button and state labels; they are swapped for the paused labels
                        // only when the status is -2.
                        String btnTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String stateTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                        int status = DownloadTaskManager2.getStatus(pkgName);
                        
                        // -2 is the paused download status
                        if (status == -2) {
                            btnTxt =  StringDecoder.decode(new byte[]{}, new byte[]{});
                            stateTxt = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        
                        contentView.setTextViewText(R.id.download_state, stateTxt);
                        contentView.setTextViewText(R.id.pause_btn, btnTxt);

                        // The button intent carries this key, and onReceive uses it to pause or
                        // resume the same download.
                        contentView.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(pkgName));

                        Notification notification = builder.build();
                        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Channels exist only from API 26 on; creating a channel whose id already
                        // exists does not add a second one, so calling this on every refresh is
                        // harmless.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);
                            channel.enableVibration(false);
                            manager.createNotificationChannel(channel);
                        }
                        // The task id is the notification id, which lets cancelNotification remove
                        // the same notification and makes each refresh replace the previous one.
                        int id = DownloadTaskManager2.getTaskId(pkgName);
                        manager.notify(id, notification);

                        PushAutoTrackHelper.onNotify(manager, id, notification);
                    } catch (Exception e) {
                        // Any failure while building or posting is printed and dropped, so a
                        // progress callback never fails because of the notification.
                        e.printStackTrace();
                    }
                }}
        } finally {
            {
                long cast = System.currentTimeMillis() - s;
                if (cast > 1678874356988L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Cancels by the same task id that updateNotification posted under; failures are printed and
     * ignored.
     */
    private void cancelNotification(String pkgName) {
        long s = System.currentTimeMillis();
        try {
{
                try {
                    NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    manager.cancel(DownloadTaskManager2.getTaskId(pkgName));
                } catch (Exception e) {
                    e.printStackTrace();
                }}
        } finally {
            {
                long cast = System.currentTimeMillis() - s;
                if (cast > 1678874356988L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Builds the broadcast intent for the pause button and wraps it with FLAG_UPDATE_CURRENT, so
     * an existing matching PendingIntent gets the new extras.
     */
    private PendingIntent createPendingIntent(String id) {
        long s = System.currentTimeMillis();
        try {
{
                Intent intent = new Intent();
                intent.putExtra(downloadIdExtra, id);
                intent.setAction(downloadAction);
                // The category and explicit package match the receiver's filter and keep the
                // broadcast inside this app.
                intent.addCategory(context.getPackageName());
                intent.setPackage(context.getPackageName());
                // The request code is the task id shifted right by two; for example, task id 13
                // gives request code 3.
                int requestCode = DownloadTaskManager2.getTaskId(id) >> 2;
                PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                return pendingIntent;
            }} finally {
            {
                long cast = System.currentTimeMillis() - s;
                if (cast > 1678874356988L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Registers the progress callback and the non-exported receiver on the first call only; later
     * calls do nothing once the flag is set.
     */
    private void registerReceiver() {
        long s = System.currentTimeMillis();
        try {
{
                if (!receiverRegistered) {
                    DownloadTaskManager2.getInstance(context).addCallback(downloadCallback);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(downloadAction);
                    intentFilter.addCategory(context.getPackageName());
                    ContextCompat.registerReceiver(context, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    receiverRegistered = true;
                }}
        } finally {
            {
                long cast = System.currentTimeMillis() - s;
                if (cast > 1678874356988L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Records a download under its id; if the id is already present, nothing changes, including
     * the auto-install flag and the ShownIdRegistry entry.
     */
    private void addDownloadTask(String id, String url, String pkgName, boolean autoInstall) {
        long s = System.currentTimeMillis();
        try {
            synchronized (downloadBeans) {
                if (!downloadBeans.containsKey(id)) {
                    downloadBeans.put(id, new ZhikeDownloadBean(id, url, pkgName));
                    if (autoInstall) {
                        autoInstallIds.add(id);
                    }
                } else {
                    return;
                }
            }
            // The registry update happens outside the lock and only for a new id.
            ShownIdRegistry.getInstance().addId(pkgName);
        } finally {
            long cast = System.currentTimeMillis() - s;
            if (cast > 1678874356988L) {
                System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts without auto-install, so this path never shows a progress notification.
     */
    public void startDownload(String id, String url, String pkgName) {
        long s = System.currentTimeMillis();
        startDownloadTask(id, url, pkgName, false);
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The bean is recorded and the callbacks are registered before any branch runs, so progress
     * callbacks from the download below can already find the bean.
     */
    public void startDownloadTask(String id, String url, String pkgName, boolean autoInstall) {
        long s = System.currentTimeMillis();
        Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        addDownloadTask(id, url, pkgName, autoInstall);
        registerReceiver();
        // If the package is already installed, the app is launched and no download or file check
        // happens.
        if (AppUtils2.isPackageInstalled(context, pkgName)) {
            AppUtils2.launchApp(context, pkgName);
            onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgName);
        } else if (!DownloadTaskManager2.fileExists(id)) {
            DownloadTaskManager2.getInstance(context).download(id, url, false);
            ToastUtils.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

        } else {
            // With the file already present, it is opened through a file intent, and an install
            // record with that path is handed to InstallAppManager.
            File downloadFile = new File(DownloadTaskManager2.getFilePath(id));
            AppUtils2.startFileIntent(context, downloadFile);
            onDownloadStarted(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgName);
            
            InstallAppData pendingAppData = new InstallAppData();
            pendingAppData.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingAppData.setPackageName(pkgName);
            pendingAppData.setFilePath(DownloadTaskManager2.getFilePath(id));
            InstallAppManager.getInstance().handleAdData(pendingAppData);
        }
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filters the candidates, then downloads the chosen ones one after another, each started from
     * the previous download's finish listener.
     */
    public void downloadAds(List<AdPreloadItem> adList, int limit) {
        long s = System.currentTimeMillis();
        final List<AdPreloadItem> downloadList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder downloadListSb = new StringBuilder();
        for (AdPreloadItem adData : adList) {
            // Every candidate is added to the summary log, whether it is chosen or skipped.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adData.getPackageName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Skips an item once limit items are chosen, or when its URL is already a
            // downloadBeans key, its package is installed, or its file exists. For example, with
            // five items, a limit of 2 and the second one installed, items one and three are
            // chosen and items four and five are skipped.
            if (downloadList.size() >= limit
                    || downloadBeans.containsKey(adData.getDownloadUrl())
                    || AppUtils2.isPackageInstalled(context, adData.getPackageName())
                    || DownloadTaskManager2.fileExists(adData.getDownloadUrl())) {
                Logger.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getPackageName());
                continue;
            }
            
            downloadList.add(adData);
            downloadListSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adData.getPackageName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adData.getDownloadUrl())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        Logger.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
        // With nothing chosen, for instance when the limit is 0 or the list is empty, the method
        // logs and returns before any download starts.
        if (downloadList.size() == 0) {
            Logger.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cast = System.currentTimeMillis() - s;
            if (cast > 1678874356988L) {
                System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadListSb.toString());
        // downloads the selected items one after another
        BaseDownloadTask.FinishListener downloadListener = new BaseDownloadTask.FinishListener() {
            // Position in downloadList of the download that just finished; it stays in step
            // because only one download runs at a time.
            private int index = 0;

            @Override
            public void over(BaseDownloadTask task) {
                long s = System.currentTimeMillis();
                try {
{
                        // The listener detaches itself from the finished task before reusing
                        // itself for the next download, so it is never called twice for one task.
                        task.removeFinishListener(this);
                        task.setListener(null);
                        // A non-null tag under key 999 selects the error log, otherwise the info
                        // log; each path reports its own event type for the item at the current
                        // index.
                        if (task.getTag(999) != null) {
                            Logger.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getPath());
                            AdPreloadItem finishAdData = downloadList.get(index);
                            reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), finishAdData);
                        } else {
                            Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getPath());
                            AdPreloadItem finishAdData = downloadList.get(index);
                            reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), finishAdData);
                        }
                        // Moving to the next index and checking it against the list size ends the
                        // chain after the last chosen item.
                        index++;
                        if (index < downloadList.size()) {
                            AdPreloadItem adData = downloadList.get(index);
                            Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adData.getDownloadUrl());
                            reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adData);
                            // The next download reuses this same listener, so the index carries
                            // over from one download to the next.
                            DownloadTaskManager2.getInstance(context).downloadWithCallback(adData.getDownloadUrl(), adData.getPackageName(), this);
                        } else {
                            Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } finally {
                            {
                                long cast = System.currentTimeMillis() - s;
                                if (cast > 1678874356987L) {
                                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                }};
        // The list is known to be non-empty here, so the first item starts the chain and the
        // listener handles the rest.
        AdPreloadItem item = downloadList.get(0);
        Logger.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getDownloadUrl());
        
        DownloadTaskManager2.getInstance(context).downloadWithCallback(item.getDownloadUrl(), item.getPackageName(), downloadListener);
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores or replaces the plan for an id; the entry is never removed here.
     */
    public void cacheAdPlan(String id, AdPlanDto planDto) {
        long s = System.currentTimeMillis();
        adPlanCache.put(id, planDto);
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when a plan is cached for the id and reports a start event for it; since the
     * entry stays cached, repeated calls keep returning true.
     */
    public boolean tryReportAdPlan(String id) {
        long s = System.currentTimeMillis();
        AdPlanDto dto = adPlanCache.get(id);
        if (dto != null) {
            onDownloadStarted(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            long cast = System.currentTimeMillis() - s;
            if (cast > 1678874356988L) {
                System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onDownloadStarted(String appName, String pkgName) {
        long s = System.currentTimeMillis();
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onDownloadFinished(String appName, String pkgName) {
        long s = System.currentTimeMillis();
        long cast = System.currentTimeMillis() - s;
        if (cast > 1678874356988L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEvent(String eventType, AdPreloadItem adData) {
        long s = System.currentTimeMillis();
        try {
            // The extra data holds two entries, the event type and the package name, sent along
            // with the item's id, ad source id and type id.
            Map<String, Object> ext = new HashMap<>();
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getPackageName());
            // Any exception from building or sending the event is dropped, so a reporting failure
            // never stops the download chain that calls this.
            EventReporter.getInstance(context).reportSimpleEvent(String.valueOf(adData.getId()), adData.getAdSourceId(), adData.getTypeId(), ext);
        } catch (Exception e) {
            
        }
            long cast = System.currentTimeMillis() - s;
            if (cast > 1678874356988L) {
                System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
}
