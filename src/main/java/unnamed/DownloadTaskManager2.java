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

public class DownloadTaskManager2 {
    public static final String TAG = "";
    private static final int MAX_RUNNING_TASKS = 5;
    private static final int MAX_NETWORK_THREADS = 100;
    private static final int MAX_PARALLEL_TASKS = 100;

    private com.liulishuo.filedownloader.l downloadListener;
    private Context context;
    private List<AdEventReporter> callbacks;
    private ArrayList<String> notifyTaskUrls = new ArrayList<>();
    private Bitmap notificationIcon;
    private static volatile DownloadTaskManager2 instance = null;
    private final byte[] lock = new byte[0];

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

    public static String getFilePath(String url) {
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String extension = "";
            String[] split = url.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (split.length > 1) {
                extension = StringDecoder.decode(new byte[] {}, new byte[] {}) + split[split.length - 1];
            }
            return IConstants.Path.DOWNLOAD_DIR + File.separator + EncodeUtils.encode(url) + extension;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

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
        this.context = context.getApplicationContext();
        com.liulishuo.filedownloader.v.a(this.context);
        com.liulishuo.filedownloader.v.a(MAX_NETWORK_THREADS);
        com.liulishuo.filedownloader.v.b(MAX_PARALLEL_TASKS);
        if (!com.liulishuo.filedownloader.v.a().j()) {
            com.liulishuo.filedownloader.v.a().a(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        com.liulishuo.filedownloader.v.a().g(MAX_RUNNING_TASKS);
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
        creationTime = SystemClock.currentThreadTimeMillis();

        AdCoreContext.init();
    }


    private final long creationTime;

    private void setupListener() {
        long startTime = System.currentTimeMillis();
        try {
            if (downloadListener == null) {
                downloadListener = new com.liulishuo.filedownloader.l() {
                    @Override
                    protected void c(final com.liulishuo.filedownloader.a task) {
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
                                                    callback.reportClick(task.m());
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

                                if(notifyTaskUrls.contains(task.m())){
                                    cancelNotification(task);
                                }

                                AppUtils2.startFileIntent(context,new File(task.s()));
                            }
                        } finally {
                            long __endTime = System.currentTimeMillis();
                            long __cost = __endTime - startTime;
                            if (__cost > 1678874356993L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }


                    }

                    @Override
                    protected void a(final com.liulishuo.filedownloader.a task, final Throwable e) {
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
                                                    callback.reportClose(task.m());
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
                                if(notifyTaskUrls.contains(task.m())){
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

                    @Override
                    protected void b(final com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
                        long startTime = System.currentTimeMillis();
                        try {

                            synchronized(lock){
                                if(callbacks!=null){
                                    for(final AdEventReporter callback:callbacks){
                                        final int progress = (int)(task.z()>0&&task.w()>0?(task.w()*100/task.z()):0);
                                        ThreadUtils2.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long startTime = System.currentTimeMillis();
                                                try {
                                                    callback.reportLoad(task.m(),progress,task.A());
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
                                if(notifyTaskUrls.contains(task.m())){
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

                    @Override
                    protected void a(final com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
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
                                                    callback.reportImpression(task.m());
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
                                if(notifyTaskUrls.contains(task.m())){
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

                    @Override
                    protected void d(final com.liulishuo.filedownloader.a task) {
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

                    @Override
                    protected void c(final com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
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
                                                    callback.reportError(task.m());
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
                                if(notifyTaskUrls.contains(task.m())){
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
    public void download(String url,String reportUrl,boolean autoInstallForAndroid){
        long startTime = System.currentTimeMillis();
        try {
            setupListener();
            com.liulishuo.filedownloader.v.a().a(url)
                    .a(getFilePath(url))
                    .a((Object) reportUrl)
                    .b(true)
                    .a(downloadListener)
                    .h();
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

    public void downloadWithCallback(String url,String reportUrl,final com.liulishuo.filedownloader.BaseDownloadTask.FinishListener callback){
        long startTime = System.currentTimeMillis();
        try {
            com.liulishuo.filedownloader.v.a().a(url)
                    .a(getFilePath(url))
                    .a((Object) reportUrl)
                    .a(StringDecoder.decode(new byte[] {}, new byte[] {}),StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .b(true)
                    .d(3)
                    .c(1000)
                    .b(callback)
                    .a(new com.liulishuo.filedownloader.q() {
                        @Override
                        protected void b(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}) + totalBytes + StringDecoder.decode(new byte[] {}, new byte[] {}) + soFarBytes);
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        @Override
                        protected void d(com.liulishuo.filedownloader.a task) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        @Override
                        protected void c(com.liulishuo.filedownloader.a task) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}));

                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        @Override
                        protected void c(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        @Override
                        protected void a(com.liulishuo.filedownloader.a task, Throwable e, int retryingTimes, int soFarBytes) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}) + retryingTimes + StringDecoder.decode(new byte[] {}, new byte[] {}) + Thread.currentThread());
                                if (3 == retryingTimes) {
                                    task.a(999, true);
                                }
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }

                        @Override
                        protected void a(com.liulishuo.filedownloader.a task, Throwable e) {
                            long startTime = System.currentTimeMillis();
                            try {
                                Logger.error(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                                Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + task.G() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                callback.over(task.getTask());
                            } finally {
                                long __endTime = System.currentTimeMillis();
                                long __cost = __endTime - startTime;
                                if (__cost > 1678874356993L) {
                                    System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                        }
                    })
                    .h();
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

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

    public void pause(String url){
        long startTime = System.currentTimeMillis();
        try {
            if(TextUtils.isEmpty(url)){
                return;
            }
            com.liulishuo.filedownloader.v.a().c(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    public static int getStatus(String url){
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.v.a().b(getTaskId(url), getFilePath(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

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

    public static int getProgress(String url) {
        long startTime = System.currentTimeMillis();
        try {
            long soFar = com.liulishuo.filedownloader.v.a().d(getTaskId(url));
            long total = com.liulishuo.filedownloader.v.a().e(getTaskId(url));
            int progress = 0;
            if (total > 0 && soFar > 0) {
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

    public static long getTotalBytes(String url) {
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.v.a().e(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }
    public static long getSoFarBytes(String url) {
        long startTime = System.currentTimeMillis();
        try {
            return com.liulishuo.filedownloader.v.a().d(getTaskId(url));
        } finally {
            long __endTime = System.currentTimeMillis();
            long __cost = __endTime - startTime;
            if (__cost > 1678874356994L) {
                System.out.println(__cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }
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

    private void cancelNotification(com.liulishuo.filedownloader.a task) {
        long startTime = System.currentTimeMillis();
        try {

            try {
                NotificationManager manager = (NotificationManager)this.context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                manager.cancel(task.k());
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

    private void showNotification(com.liulishuo.filedownloader.a task) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ssdk_download_notification_layout);
                builder.setAutoCancel(false)
                        .setCustomContentView(views)
                        .setWhen(creationTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .setSmallIcon(android.R.drawable.stat_sys_download);

                // speed is only shown while the task is in the progress state (3)
                int speed = (task.B()==3)?(task.A()):0;
                long totalBytes = task.z();
                long soFarBytes = task.w();
                int progressValue = 0;
                if (totalBytes > 0 && soFarBytes > 0) {
                    progressValue = (int) (soFarBytes * 100 / totalBytes);
                }
                views.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(this.context.getResources().getString(R.string.ssdk_download_notification_title), task.G()));
                views.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getAppIcon());
                views.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), ByteFormatUtils.formatSize(speed * 1024)));
                views.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, progressValue, false);
                views.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), ByteFormatUtils.formatSize(soFarBytes), ByteFormatUtils.formatSize(totalBytes)));
                Notification notification = builder.build();
                NotificationManager manager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableVibration(false);
                    manager.createNotificationChannel(notificationChannel);
                }
                int notifyId = task.k();
                manager.notify(notifyId, notification);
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

    private Bitmap getAppIcon() {
        long startTime = System.currentTimeMillis();
        try {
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
