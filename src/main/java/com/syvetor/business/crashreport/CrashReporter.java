/*
 * Singleton uncaught-exception handler. Its setters store the context, report uri, mode and
 * notification texts that a crash reads later. send installs it as the default handler and
 * remembers the one it replaces, and unregister puts that one back. ReportTask posts one report
 * string on its own thread.
 */
package com.syvetor.business.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.syvetor.business.utils.AppHelper;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Catches the app's uncaught exceptions: writes the crash log and shows the report notification, which
 * opens CrashReportDialog; "send" there posts the report with HttpPoster to the report uri. The handler
 * that was installed before then ends the process as it would have.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashReporter";
    private static final String CHANNEL_ID = "crash_report";
    /**
     * volatile together with the double check in getInstance, so a thread that skips the lock
     * never sees a half-built instance.
     */
    private static volatile CrashReporter instance;

    /**
     * Must be set before a crash, since buildCrashInfo and notifyCrash both use it.
     */
    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    /**
     * Holds resource ids under CrashReportConfig keys: the title, text and ticker strings and the
     * small icon.
     */
    private Bundle notificationBundle;
    /**
     * The handler replaced by send. When it is null, uncaughtException only reports.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /** Starts crash reporting with the settings of CrashReportConfig. */
    public void init() {
        new CrashReportConfig().register(AppHelper.getApplication());
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationBundle(Bundle notificationBundle) {
        this.notificationBundle = notificationBundle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Installs the reporter as the handler of uncaught exceptions. */
    public synchronized void send() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed keeps previousHandler from pointing at this object,
        // which would make uncaughtException call itself endlessly after a second send.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public synchronized void unregister() {
        // Restores only while this is still the default, so a handler installed later is not
        // overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Reporting failures are caught so the throwable still reaches previousHandler. The log is
        // written before notifying, so it exists even if notifying fails.
        try {
            String crashInfo = buildCrashInfo(thread, throwable);
            CrashLogWriter.getInstance().writeError(TAG, crashInfo);
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash(crashInfo);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "crash report failed", e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private String buildCrashInfo(Thread thread, Throwable throwable) {
        // Gives "package: <name>", "device: <maker> <model>, Android <release>", "thread: <name>",
        // a memory line only when available, then the stack trace.
        String memory = new MemoryUtil(context).getMemoryInfoReport();
        return "package: " + context.getPackageName()
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + "\nthread: " + thread.getName()
                + (memory != null ? "\nmemory: " + memory : "")
                + "\n" + Log.getStackTraceString(throwable);
    }

    private void notifyCrash(String crashInfo) {
        Bundle texts = notificationBundle;
        // NEW_TASK is needed because the context need not be an activity. The report rides along
        // as an extra for CrashReportDialog.
        Intent intent = new Intent(context, CrashReportDialog.class)
                .putExtra(CrashReportConstants.REPORT_KEY, crashInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with UPDATE_CURRENT reuses one pending intent and replaces its extra, so
        // the dialog shows the latest crash. IMMUTABLE is required from Android 12.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 every notification needs a channel; creating one with an existing id
        // keeps its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getText(texts.getInt(CrashReportConfig.KEY_TITLE)), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(texts.getInt(CrashReportConfig.KEY_SMALL_ICON))
                .setTicker(context.getText(texts.getInt(CrashReportConfig.KEY_TICKER_TEXT)))
                .setContentTitle(context.getText(texts.getInt(CrashReportConfig.KEY_TITLE)))
                .setContentText(context.getText(texts.getInt(CrashReportConfig.KEY_TEXT)))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id makes a later crash replace the earlier notification, and auto-cancel
        // removes it on tap.
        manager.notify(CrashReportConstants.NOTIFICATION_ID, builder.build());
    }

    /** Posts one crash report to the report uri. */
    public class ReportTask extends Thread {
        /**
         * Set both before start. As an inner class, run also reads reportUri from the enclosing
         * reporter.
         */
        private String crashInfo;
        private Context taskContext;

        public void setCrashInfo(String crashInfo) {
            this.crashInfo = crashInfo;
        }

        public void setContext(Context context) {
            this.taskContext = context;
        }

        @Override
        public void run() {
            try {
                Map<String, String> params = new HashMap<>();
                params.put(CrashReportConstants.REPORT_KEY, crashInfo);
                params.put("package", taskContext.getPackageName());
                // Sends the report and package name as form fields. Any failure, such as an unset
                // uri, is logged and the thread ends.
                HttpPoster.postForm(params, new URL(reportUri.toString()));
            } catch (Exception e) {
                LogUtil.error(TAG, "crash report not sent", e);
            }
        }
    }
}
