package com.syvetor.business.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.syvetor.business.utils.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app installs CrashReporter; a crash posts the report notification (opening CrashReportDialog) and is handed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void crashNotifiesAndIsHandedToThePreviousHandler() {
        CrashReporter reporter = CrashReporter.getInstance();
        // getInstance is expected to have installed the reporter as the default handler already.
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        Throwable[] handedOn = new Throwable[1];
        // Unregistering first lets the recording lambda become the previous handler that send()
        // puts the reporter in front of.
        reporter.unregister();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        reporter.send();
        try {
            RuntimeException crash = new RuntimeException("boom");
            reporter.uncaughtException(Thread.currentThread(), crash);
            // The crash has to reach the previous handler unchanged.
            assertSame(crash, handedOn[0]);

            Context context = AppHelper.getApplication();
            Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification(CrashReportConstants.NOTIFICATION_ID);
            // The report notification is looked up by its fixed id and has to open
            // CrashReportDialog.
            assertNotNull(n);
            assertEquals(CrashReportDialog.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // This restores the handler found at the start and registers the reporter again, so
            // later tests see the same setup.
            reporter.unregister();
            Thread.setDefaultUncaughtExceptionHandler(before);
            reporter.send();
        }
    }
}
