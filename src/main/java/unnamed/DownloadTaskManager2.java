/*
 * Wraps the FileDownloader library in a process-wide singleton that downloads files into a fixed
 * download directory, reports task events to registered AdEventReporter objects and, for chosen
 * tasks, shows a progress notification. Every lookup method turns a URL into the same file path
 * and task id, so a task started by download can later be paused, queried or measured by its URL
 * alone. download sends all its tasks through one shared listener made by setupListener. That
 * listener reads the callbacks and notifyTaskUrls lists under the lock monitor, posts each
 * reporter call to the main thread, drives showNotification and cancelNotification, and opens the
 * finished file. downloadWithCallback instead uses a private listener that only logs and hands the
 * outcome to a caller-supplied FinishListener. The constructor, reached through getInstance, does
 * the FileDownloader setup.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.syvetor.vipgift.StringDecoder;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.ByteFormatUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance exists per process, reached through getInstance, because the constructor is
 * private.
 */
public class DownloadTaskManager2 {
    public static final String TAG = "";
    /**
     * Applied only in the service-bind callback, capping the library at five concurrent network
     * threads.
     */
    private static final int MAX_NETWORK_THREAD_COUNT = 5;
    /**
     * Passed to setGlobalPost2UIInterval in the constructor, so listener callbacks are posted to
     * the UI thread in 100 ms batches.
     */
    private static final int POST_TO_UI_INTERVAL_MS = 100;
    /**
     * Passed to setGlobalHandleSubPackageSize in the constructor, next to the interval above.
     */
    private static final int HANDLE_SUB_PACKAGE_SIZE = 100;

    /**
     * Shared by every task started through download; setupListener creates it once, on first use.
     */
    private com.liulishuo.filedownloader.FileDownloadListener downloadListener;
    /**
     * Always the application context, so the long-lived singleton does not hold on to the caller's
     * component.
     */
    private Context context;
    /**
     * Reporters told of task events. It stays null until the first addCallback, and lock guards it
     * together with notifyTaskUrls.
     */
    private List<AdEventReporter> callbacks;
    /**
     * URLs whose tasks get a progress notification. download adds them when autoInstallForAndroid
     * is true, the listener only reads them, and nothing in this class removes an entry.
     */
    private ArrayList<String> notifyTaskUrls = new ArrayList<>();
    /**
     * Cached launcher-icon bitmap for the notification, guarded by this rather than by lock.
     */
    private Bitmap notificationIcon;
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed object.
     */
    private static volatile DownloadTaskManager2 instance = null;
    /**
     * Zero-length array used only as a monitor for callbacks and notifyTaskUrls.
     */
    private final byte[] lock = new byte[0];

    /**
     * Double-checked locking: the outer null check keeps later calls cheap, and the second check
     * inside the class lock stops two racing threads from each running the constructor. The
     * context given on later calls is ignored.
     */
    public static DownloadTaskManager2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DownloadTaskManager2.class) {
                    if (instance == null) {
                        instance = new DownloadTaskManager2(context);
                    }
                }
            }
            return instance;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Maps a URL to a file under the download directory. The encoded URL forms the name, and the
     * last piece of the split URL, behind a decoded prefix, forms the extension. For example, if
     * the split yields three pieces the third becomes the extension, and if it yields one piece no
     * extension is added. An empty or null URL gives an empty string.
     */
    public static String getFilePath(String url) {
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String extension = "";
            // String.split treats the decoded argument as a regular expression and drops trailing
            // empty pieces, so a URL ending in the delimiter takes its extension from the last
            // non-empty piece.
            String[] split = url.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (split.length > 1) {
                extension = StringDecoder.decode(new byte[] {}, new byte[] {}) + split[split.length - 1];
            }
            // The path is built only from the URL and the download directory, which lets
            // getTaskId, getStatus and fileExists recompute it without any stored state.
            return IConstants.Path.DOWNLOAD_DIR + File.separator + EncodeUtils.encode(url) + extension;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Recomputes the library's task id from the URL and its derived path. This is the same id
     * scheme FileDownloader uses for a task created with that URL and path, so pause, getStatus
     * and the byte queries address the task that download started.
     */
    public static int getTaskId(String url) {
        long startTime = System.currentTimeMillis();
        try {
            return FileDownloadUtils.generateId(url, getFilePath(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    private DownloadTaskManager2(Context context) {
        // Stores the application context so the singleton keeps no Activity alive.
        this.context = context.getApplicationContext();
        // The library must be set up before the global settings and the service binding below.
        com.liulishuo.filedownloader.FileDownloader.setup(this.context);
        com.liulishuo.filedownloader.FileDownloader.setGlobalPost2UIInterval(POST_TO_UI_INTERVAL_MS);
        com.liulishuo.filedownloader.FileDownloader.setGlobalHandleSubPackageSize(HANDLE_SUB_PACKAGE_SIZE);
        // The thread count is applied in the bind callback only, so when the service is already
        // connected this constructor does not set it.
        if (!com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
            com.liulishuo.filedownloader.FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        com.liulishuo.filedownloader.FileDownloader.getImpl().setMaxNetworkThreadCount(MAX_NETWORK_THREAD_COUNT);
                    } finally {
                        long __endTime = System.currentTimeMillis();
                        long __cost = __endTime - startTime;
                        if (__cost > 1678874356992L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                }
            });
        }
        // Thread CPU time of the calling thread, not wall-clock time; showNotification passes it
        // to setWhen.
        creationTime = SystemClock.currentThreadTimeMillis();

        AdCoreContext.init();
    }


    /**
     * Assigned once in the constructor. The field is declared after it in the source, which Java
     * allows.
     */
    private final long creationTime;

    /**
     * Builds the shared listener on the first call; download calls this before each start, and the
     * null check makes later calls no-ops. Each handler takes lock, and the reporter calls it
     * posts to the main thread run after that lock is released.
     */
    private void setupListener() {
        long startTime = System.currentTimeMillis();
        try {
            if (downloadListener == null) {
                downloadListener = new com.liulishuo.filedownloader.FileDownloadListener() {
                    // On completion each reporter gets reportClick with the task URL and a tracked
                    // task's notification is removed. The file is then opened through
                    // AppUtils2.startFileIntent for every task using this listener, tracked or
                    // not.
                    @Override
                    protected void completed(final com.liulishuo.filedownloader.BaseDownloadTask task) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                // callbacks stays null until addCallback, so events before any
                                // registration reach no reporter.
                                if(callbacks!=null){
                                    // One runnable is posted per reporter. The loop holds lock, so
                                    // addCallback and removeCallback wait until all posts are
                                    // queued.
                                    for(final AdEventReporter callback:callbacks){
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    // task.getUrl() is read when the runnable runs on
                                                    // the main thread, not when it was posted.
                                                    callback.reportClick(task.getUrl());
                                                } finally {
                                                    long __endTime = System.currentTimeMillis();
                                                    long __cost = __endTime - startTime;
                                                    if (__cost > 1678874356992L) {
                                                        System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }

                                // Cancelling uses the task id as notification id, matching
                                // showNotification.
                                if(notifyTaskUrls.contains(task.getUrl())){
                                    cancelNotification(task);
                                }

                                // Runs inside the lock, after the reporter calls are queued but
                                // possibly before they have run.
                                AppUtils2.startFileIntent(context,new File(task.getTargetFilePath()));
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }


                    }

                    // On error each reporter gets reportClose and a tracked task's notification is
                    // removed. The file is not opened and the Throwable is not passed on.
                    @Override
                    protected void error(final com.liulishuo.filedownloader.BaseDownloadTask task, final Throwable e) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                if(callbacks!=null){
                                    for(final AdEventReporter callback:callbacks){
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    callback.reportClose(task.getUrl());
                                                } finally {
                                                    long __endTime = System.currentTimeMillis();
                                                    long __cost = __endTime - startTime;
                                                    if (__cost > 1678874356993L) {
                                                        System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                                if(notifyTaskUrls.contains(task.getUrl())){
                                    cancelNotification(task);
                                }
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }


                    }

                    // Progress events send reportLoad with a whole percentage and the task speed,
                    // and refresh a tracked task's notification.
                    @Override
                    protected void progress(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                if(callbacks!=null){
                                    for(final AdEventReporter callback:callbacks){
                                        // Uses the long byte counts and ignores the int
                                        // parameters, so soFar*100 cannot overflow for large
                                        // files. For example, 52,428,800 of 104,857,600 bytes
                                        // gives 50, and a total or soFar of zero or less gives 0.
                                        // The value is recomputed for each reporter but comes out
                                        // the same each time.
                                        final int progress = (int)(task.getLargeFileTotalBytes()>0&&task.getLargeFileSoFarBytes()>0?(task.getLargeFileSoFarBytes()*100/task.getLargeFileTotalBytes()):0);
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    // getSpeed is read when the runnable runs, so it may
                                                    // be newer than the moment the percentage was taken.
                                                    callback.reportLoad(task.getUrl(),progress,task.getSpeed());
                                                } finally {
                                                    long __endTime = System.currentTimeMillis();
                                                    long __cost = __endTime - startTime;
                                                    if (__cost > 1678874356992L) {
                                                        System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                                // Only URLs tracked by download get a notification, and each
                                // progress batch rebuilds and reposts it.
                                if(notifyTaskUrls.contains(task.getUrl())){
                                    showNotification(task);
                                }
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                    }

                    // Pending comes before data flows. Reporters get reportImpression, and a
                    // tracked task's notification first appears, with showNotification falling
                    // back to 0% while the byte counts are not yet positive.
                    @Override
                    protected void pending(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                if(callbacks!=null){
                                    for(final AdEventReporter callback:callbacks){
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    callback.reportImpression(task.getUrl());
                                                } finally {
                                                    long __endTime = System.currentTimeMillis();
                                                    long __cost = __endTime - startTime;
                                                    if (__cost > 1678874356992L) {
                                                        System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                                if(notifyTaskUrls.contains(task.getUrl())){
                                    showNotification(task);
                                }
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }


                    }

                    // This listener ignores warn events: no reporter is told and no notification
                    // changes.
                    @Override
                    protected void warn(final com.liulishuo.filedownloader.BaseDownloadTask task) {
                        long startTime = System.currentTimeMillis();
                        try {

                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                    }

                    // A pause sends reportError to every reporter and keeps a tracked notification
                    // up with the paused byte counts. Its speed shows as zero because the status
                    // is no longer progress (3).
                    @Override
                    protected void paused(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                if(callbacks!=null){
                                    for(final AdEventReporter callback:callbacks){
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    callback.reportError(task.getUrl());
                                                } finally {
                                                    long __endTime = System.currentTimeMillis();
                                                    long __cost = __endTime - startTime;
                                                    if (__cost > 1678874356993L) {
                                                        System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                                if(notifyTaskUrls.contains(task.getUrl())){
                                    showNotification(task);
                                }
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }


                    }
                };
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
    /**
     * Starts a download of url into the derived path, storing reportUrl as the task tag that
     * showNotification formats into the title. setForceReDownload(true) makes an existing file at
     * that path download again instead of completing at once. autoInstallForAndroid only controls
     * the notification; the shared listener opens the finished file in either case.
     */
    public void download(String url,String reportUrl,boolean autoInstallForAndroid){
        long startTime = System.currentTimeMillis();
        try {
            // Must run before create so the listener passed below is not null.
            setupListener();
            com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                    .setPath(getFilePath(url))
                    .setTag(reportUrl)
                    .setForceReDownload(true)
                    .setListener(downloadListener)
                    .start();
            // The URL is added after start(), under lock so it does not overlap a listener handler
            // reading the list. Adding the same URL twice leaves a duplicate entry, which
            // contains() tolerates.
            if(autoInstallForAndroid){
                synchronized(lock){
                    notifyTaskUrls.add(url);
                }
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Starts a download that skips the shared listener: no reporter is told, no notification is
     * shown and the file is not opened. It adds a request header, retries up to three times,
     * limits progress callbacks to one per second, and signals the end of the task through the
     * given FinishListener.
     */
    public void downloadWithCallback(String url,String reportUrl,final com.liulishuo.filedownloader.BaseDownloadTask.FinishListener callback){
        long startTime = System.currentTimeMillis();
        try {
            // The path and tag rules match download, so getStatus, pause and the byte queries
            // still find this task by its URL.
            com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                    .setPath(getFilePath(url))
                    .setTag(reportUrl)
                    .addHeader(StringDecoder.decode(new byte[] {}, new byte[] {}),StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .setForceReDownload(true)
                    .setAutoRetryTimes(3)
                    .setCallbackProgressMinInterval(1000)
                    .addFinishListener(callback)
                    .setListener(new com.liulishuo.filedownloader.FileDownloadSampleListener() {
                        // Progress is only logged, with the tag, the total and the downloaded byte
                        // counts.
                        @Override
                        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}) + totalBytes + StringDecoder.decode(new byte[] {}, new byte[] {}) + soFarBytes);
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        // Warnings are only logged with the task tag.
                        @Override
                        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        // Completion is only logged; the caller learns of it through the
                        // FinishListener added above.
                        @Override
                        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}));

                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        // A pause is only logged; nothing else reacts to it here.
                        @Override
                        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        // retryingTimes counts attempts already retried. On the third, the last
                        // allowed by setAutoRetryTimes(3), the task's keyed tag 999 is set to true
                        // so code holding the task can see the limit was reached.
                        @Override
                        protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}) + retryingTimes + StringDecoder.decode(new byte[] {}, new byte[] {}) + Thread.currentThread());
                                // This literal is tied to setAutoRetryTimes(3) above. If only one
                                // of them changes, the flag is set early or never.
                                if (3 == retryingTimes) {
                                    task.setTag(999, true);
                                }
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        // Besides logging the message, the error handler passes the task to
                        // callback.over itself.
                        @Override
                        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.error(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                                Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                callback.over(task);
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }
                    })
                    .start();
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Treats the FileDownloader statuses pending (1), started (6), connected (2) and progress (3)
     * as downloading. Completed, paused, error and any other status return false.
     */
    public static boolean isDownloading(String url){
        long startTime = System.currentTimeMillis();
        try {
            int status = getStatus(url);
            return status == 1 || status == 6 || status == 2 || status == 3;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * An empty or null URL is ignored. Otherwise the id is recomputed from the URL, so only a task
     * started with that URL and its derived path is paused.
     */
    public void pause(String url){
        long startTime = System.currentTimeMillis();
        try {
            if(TextUtils.isEmpty(url)){
                return;
            }
            com.liulishuo.filedownloader.FileDownloader.getImpl().pause(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Passes both the recomputed id and the derived path, the two inputs the library takes to look
     * up a task's status.
     */
    public static int getStatus(String url){
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(getTaskId(url), getFilePath(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Only checks that something exists at the derived path.
     */
    public static boolean fileExists(String url){
        long startTime = System.currentTimeMillis();
        try {
            File f = new File(getFilePath(url));
            return f.exists();
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Returns a whole percentage from 0 to 100 from the library's byte counts. For example, 300 of
     * 1000 gives 30, and 999 of 1000 gives 99 because integer division truncates. Zero is returned
     * when either count is zero or negative.
     */
    public static int getProgress(String url) {
        long startTime = System.currentTimeMillis();
        try {
            // Each count recomputes the task id, so the id is derived twice per call.
            long soFar = com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(getTaskId(url));
            long total = com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(getTaskId(url));
            int progress = 0;
            if (total > 0 && soFar > 0) {
                // The multiplication is done on longs, so files beyond about 21 MB do not overflow
                // before the division.
                progress = (int) (soFar * 100 / total);
            }
            return progress;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Returns the total byte count the library holds for the URL's recomputed task id.
     */
    public static long getTotalBytes(String url) {
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }
    /**
     * Returns the downloaded byte count the library holds for the URL's recomputed task id.
     */
    public static long getSoFarBytes(String url) {
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }
    /**
     * Creates the list on first use and skips a reporter already present by equals, so adding one
     * twice does not double its events.
     */
    public void addCallback(AdEventReporter callback){
        long startTime = System.currentTimeMillis();
        try {
            synchronized(lock){
                if(this.callbacks==null){
                    this.callbacks = new ArrayList<>();
                }
                if(!this.callbacks.contains(callback)){
                    this.callbacks.add(callback);
                }
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Removing an absent reporter, or any reporter before the list exists, does nothing. A removal
     * waits for a handler holding lock, but runnables that handler already posted still call the
     * removed reporter.
     */
    public void removeCallback(AdEventReporter callback){
        long startTime = System.currentTimeMillis();
        try {
            synchronized(lock){
                if(this.callbacks!=null){
                    this.callbacks.remove(callback);
                }
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Removes the notification whose id is the task id. Any exception, such as a null system
     * service, is printed and swallowed so the listener handler carries on.
     */
    private void cancelNotification(com.liulishuo.filedownloader.BaseDownloadTask task) {
        long startTime = System.currentTimeMillis();
        try {

            try {
                NotificationManager manager = (NotificationManager)this.context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                manager.cancel(task.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Builds a custom RemoteViews notification from the task's current state and posts it with the
     * task id as its id. Each later call therefore replaces the same notification, and
     * cancelNotification can remove it. Any exception is printed and swallowed, so the listener is
     * not affected.
     */
    private void showNotification(com.liulishuo.filedownloader.BaseDownloadTask task) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ssdk_download_notification_layout);
                // setAutoCancel is called twice on the builder; the later true is the one that
                // takes effect.
                builder.setAutoCancel(false)
                        .setCustomContentView(views)
                        .setWhen(creationTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .setSmallIcon(android.R.drawable.stat_sys_download);

                // speed is only shown while the task is in the progress state (3)
                int speed = (task.getStatus()==3)?(task.getSpeed()):0;
                // Long counts keep soFarBytes*100 from overflowing. For example, 2,000,000 of
                // 8,000,000 bytes sets the bar to 25 of 100.
                long totalBytes = task.getLargeFileTotalBytes();
                long soFarBytes = task.getLargeFileSoFarBytes();
                int progressValue = 0;
                if (totalBytes > 0 && soFarBytes > 0) {
                    progressValue = (int) (soFarBytes * 100 / totalBytes);
                }
                // The title is the resource string formatted with the task tag, which for download
                // is its reportUrl.
                views.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(this.context.getResources().getString(R.string.ssdk_download_notification_title), task.getTag()));
                views.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getAppIcon());
                // speed is multiplied by 1024 before formatting, so it is treated as kilobytes per
                // second; a speed of 512 is formatted as 524,288 bytes.
                views.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), ByteFormatUtils.formatSize(speed * 1024)));
                views.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, progressValue, false);
                views.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), ByteFormatUtils.formatSize(soFarBytes), ByteFormatUtils.formatSize(totalBytes)));
                Notification notification = builder.build();
                NotificationManager manager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Channels exist only from API 26. Creating the channel on every refresh is
                // allowed, since Android keeps an existing channel with the same id instead of
                // adding another.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableVibration(false);
                    manager.createNotificationChannel(notificationChannel);
                }
                // cancelNotification uses the same id, so each task owns one notification slot.
                int notifyId = task.getId();
                manager.notify(notifyId, notification);
                // The posted notification is also passed to the Sensors Analytics push tracking
                // helper.
                PushAutoTrackHelper.onNotify(manager, notifyId, notification);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * Returns the cached launcher icon, reloading it when the cache is empty or the bitmap was
     * recycled; it returns null when AppUtils2 finds no icon. The cast requires the icon to be a
     * BitmapDrawable, and any exception from it reaches showNotification's catch.
     */
    private Bitmap getAppIcon() {
        long startTime = System.currentTimeMillis();
        try {
            // Locks on this rather than lock, so icon loading does not wait on the reporter list.
            synchronized (this) {
                if (notificationIcon == null || notificationIcon.isRecycled()) {
                    Drawable icon = AppUtils2.getAppIcon(context,context.getPackageName());
                    if (icon != null) {
                        notificationIcon = ((BitmapDrawable) icon).getBitmap();
                    }
                }
                return notificationIcon;
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

}
