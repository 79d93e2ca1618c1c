/*
 * Downloads files through the system DownloadManager and reacts to two broadcasts: one for a
 * finished download and one carrying a package name. startDownload enqueues on a worker thread and
 * records the caller's key in shared synchronized lists and a map from download id to key. When a
 * download finishes, the file path is looked up and handed to AppUtils2.startFileIntent. When a
 * matching package broadcast arrives, auto-install keys are launched. Once no key is pending, the
 * receivers are unregistered and the singleton is cleared, so the next getInstance builds a fresh
 * instance.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.toast.ToastHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AppDownloader {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; release()
     * sets it back to null.
     */
    private static volatile AppDownloader instance;

    /**
     * The application context is kept instead of the caller's context, and both receivers are
     * registered and unregistered on it.
     */
    private Context context;
    /**
     * Keys of downloads that have been enqueued but not yet reported finished.
     */
    private List<String> pendingNames;
    /**
     * Keys whose package broadcast should trigger AppUtils2.launchApp.
     */
    private List<String> autoInstallNames;
    /**
     * Lets the download-complete receiver turn the broadcast's download id back into the caller's
     * key.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;

    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;
    /**
     * Stays null until the first enqueueDownload; a completion broadcast before that fails inside
     * the receiver's try and leaves path null.
     */
    private DownloadManager downloadManager;

    /**
     * Receivers are registered as soon as the instance exists, so listening starts before any
     * download is enqueued.
     */
    private AppDownloader(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        autoInstallNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The context argument is only used on the call that creates the instance; later calls ignore
     * it until release() clears the singleton.
     */
    public static AppDownloader getInstance(Context context) {
        
        if (instance == null) {
            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader(context);
                }
            }
        }
        return instance;
        
    }

    private void registerReceivers() {
        packageReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                
                // Each broadcast is first passed to the analytics helper, then handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                {

                    // The data URI's scheme-specific part is matched directly against stored keys,
                    // so auto-launch only happens when a key equals this string.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (autoInstallNames.contains(packageName)) {
                        
                        AppUtils2.launchApp(context, packageName);
                        // The key is dropped after one launch, so a later broadcast for the same
                        // package is ignored.
                        autoInstallNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
                
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        context.registerReceiver(packageReceiver, packageFilter);
        
        // 注册下载监听
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if(action.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))){
                    /* 获取下载ID */
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), -1);
                    //获取下载查询对象
                    DownloadManager.Query query = new DownloadManager.Query();
                    //设置下载ID为过滤条件
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        //查询对应的下载信息
                        cursor = downloadManager.query(query);
                        // With no matching row, path stays null and no file intent is started, but
                        // the key below is still cleared.
                        if (cursor.moveToFirst()) {
                            //查询对应下载路径
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                // At or below API 23 this column is read directly as a file path.
                                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                            } else {
                                // Above API 23 the column holds a URI string, and only its path
                                // part is kept.
                                String pathUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                                if (pathUri != null)
                                {
                                    path = Uri.parse(pathUri).getPath();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    
                    if (path != null) {
                        AppUtils2.startFileIntent(AppDownloader.this.context, new File(path));
                    }
                    // Downloads enqueued with an empty key have no entry, so name is null and
                    // nothing is removed from the list.
                    String name = downloadIdToName.get(downloadId);
                    pendingNames.remove(name);
                    // A finished download with no pending auto-launch can unregister both
                    // receivers here.
                    releaseIfIdle();
                }
                
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{},
                new byte[]{})));
    }


    /**
     * 在子线程中发起下载
     */
    public void startDownload(final String fileName, final String url, final String key, final boolean autoInstall) {
        
        // Each call starts its own thread; the receivers run separately, which is why the lists
        // are synchronized and the map concurrent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                
                enqueueDownload(fileName, url, key, autoInstall);
            }
        }).start();
    }

    private void enqueueDownload(final String fileName, final String url, final String key, final boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // A null fileName falls back to the current millisecond count as the file name.
            String name = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            // The suffix is appended only when missing, so a name that already ends with it is not
            // doubled.
            name = name.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{})) ? name : name + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The description uses an empty string for a null fileName, so it never contains the
            // text "null".
            request.setDestinationInExternalPublicDir(IConstants.Storage.DOWNLOAD_DIR, name)
                    .setDescription((fileName == null ? "" : fileName) + StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setMimeType(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The returned id is what the completion broadcast reports and what downloadIdToName
            // is keyed by.
            long id = downloadManager.enqueue(request);
            // Downloads without a key are not tracked, so they never hold the receivers open or
            // trigger a launch.
            if(!TextUtils.isEmpty(key))
            {
                downloadIdToName.put(id, key);
                pendingNames.add(key);
                if (autoInstall) {
                    autoInstallNames.add(key);
                }
            }
        } catch (Exception e) {
            // The toast is posted to the main looper because this method runs on the worker thread
            // started in startDownload.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(context, fileName + StringDecoder.decode(new byte[]{},
                            new byte[]{}), 0).show();
                }
            });
        }
    }
    /**
     * Both lists must be empty; a download that finished but still waits for its package broadcast
     * keeps the receivers registered.
     */
    private void releaseIfIdle() {
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty()) {
            release();
        }
    }

    /**
     * Unregisters both receivers and clears all state, leaving getInstance to build a new instance
     * next time.
     */
    private void release() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        autoInstallNames.clear();
        downloadIdToName.clear();
        instance = null;
    }

    /**
     * Lets callers tear down from outside without first obtaining an instance.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

}
