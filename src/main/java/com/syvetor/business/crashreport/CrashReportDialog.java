/*
 * Activity that asks the user whether to send a crash report whose text arrives as an intent
 * extra. onCreate reads that text and wires two buttons, then cancels the crash notification. The
 * confirm button starts a CrashReporter.ReportTask with the text and then closes. The cancel
 * button only closes.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CrashReportDialog  extends Activity {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        Intent intent = getIntent();
        crashInfo = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish does not return from onCreate, so the buttons are still wired and the
        // notification still cancelled before the activity closes.
        if (crashInfo == null) {
            finish();
        }
        Button btnSureReport = findViewById(R.id.sure_report);
        Button btnCancel = findViewById(R.id.cancel_report);
        btnSureReport.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                sendReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelNotification();
    }

    protected void cancelNotification() {
        String ns = StringDecoder.decode(new byte[]{}, new byte[]{});
        NotificationManager nm = (NotificationManager) getSystemService(ns);
        // 1008 matches CrashReportConstants.NOTIFICATION_ID.
        nm.cancel(1008);
    }

    private void sendReport() {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            // ReportTask is an inner class, so it has to be created through the reporter instance.
            CrashReporter.ReportTask reportTask = reporter.new ReportTask();
            reportTask.setCrashInfo(crashInfo);
            reportTask.setContext(getApplicationContext());
            reportTask.start();
        } catch (Exception e) {
            LogUtil.error(logTag, "", e);
        }
        // Runs whether or not starting the task threw; errors are only logged.
        finish();
    }

    private void dismissDialog() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        crashInfo = null;
    }

    @Override
protected void onNewIntent(Intent intent) {
			     super.onNewIntent(intent);
			     // crashInfo is not refreshed here; it keeps the value read in onCreate.
			     PushAutoTrackHelper.onNewIntent(this,intent);
}
}
