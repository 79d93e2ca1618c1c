/*
 * Runs a one-shot screen that asks for runtime permissions and then closes. checkPermission
 * launches it from the application context. onCreate shows the statement text and asks
 * PermissionRequester for the phone-state or storage permissions, depending on
 * isNotNeedImeiPermission. PermissionRequester calls back into the package-private handlers, and
 * each of them reports statistics and calls finish. A plain denial stores a timestamp in the
 * secondary prefs, and for 24 hours after it hasDenied makes onCreate close at once and makes
 * needRequestPermission return false.
 */
package com.syvetor.business.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.business.R;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class MustCheckPermissionActivity extends AppCompatActivity {
    //无论用户做了什么选择，都立即退出这个activity。

	public static void checkPermission() {
		Context context = AppHelper.getApplication();
		Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

    /**
     * Returns true only when the permissions are missing and no denial has been recorded in the
     * last 24 hours.
     */
    public static boolean needRequestPermission(Context context) {
	    return !hasPermission(context) && !hasDenied();
	}

	/**
	 * Checks the permission set for the current mode, which isNotNeedImeiPermission selects.
	 */
	public static boolean hasPermission(Context context) {
		if (isNotNeedImeiPermission()) {
			return PermissionUtils.hasSelfPermissions(context, new String[]{});
		} else {
			return PermissionUtils.hasSelfPermissions(context, new String[]{});
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A denial within the last 24 hours closes the screen before any layout is shown. The
        // overridden finish still reports stage 3.
        if (hasDenied()) {
            finish();
            return;
        }

        setContentView(R.layout.permission_statement);
        TextView storagePermissionView = findViewById(R.id.permission_storage);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Makes the first 5 characters bold, and the phone-state text below gets its first 8
        // characters bold. Both spans assume the decoded strings are at least that long.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        storagePermissionView.setText(spannableString);

        TextView phoneStatePermissionView = findViewById(R.id.permission_phonestate);
        SpannableString phoneStateString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        phoneStateString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStatePermissionView.setText(phoneStateString);

	    // When IMEI access is not needed, the phone-state statement is hidden and the phone-state
	    // set is requested. Otherwise the storage set is requested and stages 21 and 22 are both
	    // reported.
	    if (isNotNeedImeiPermission()) {
		    phoneStatePermissionView.setVisibility(View.GONE);

		    PermissionRequester.requestPhoneStatePermission(this);

		    StatisticsReporter.reportStage21();
	    } else {
		    PermissionRequester.requestStoragePermission(this);

		    StatisticsReporter.reportStage21();
		    StatisticsReporter.reportStage22();
	    }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Passes the result to PermissionRequester, which tells the two flows apart by request
		// code.
		PermissionRequester.handleRequestResult(this, requestCode, grantResults);
    }

    private boolean hasStoragePermission() {
	    return PermissionUtils.hasSelfPermissions(AppHelper.getApplication(), new String[]{});
    }

    private boolean hasPhoneStatePermission() {
	    return PermissionUtils.hasSelfPermissions(AppHelper.getApplication(), new String[]{});
    }

    /**
     * Storage flow granted: stages 21 and 221 are both reported as chosen.
     */
    void checkStorageNeedPermission() {
	    StatisticsReporter.reportStage21Choice(true);
	    StatisticsReporter.reportStage221Choice(true);
	    finish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
    	StatisticsReporter.reportStage21Choice(true);
    	finish();
    }

    /**
     * Saving the denial starts the 24-hour quiet period. The actual grant state of each set is
     * then reported, since only part of the request may have been granted.
     */
    void onStorageDenied() {
	    saveDenied();

        StatisticsReporter.reportStage21Choice(hasStoragePermission());
        StatisticsReporter.reportStage221Choice(hasPhoneStatePermission());

        finish();
    }

	void onStorageNotPhoneStateDenied() {
		saveDenied();

		StatisticsReporter.reportStage21Choice(false);

		finish();
	}

	void onStorageShowRationale(PermissionRequest request) {
		request.proceed();
	}

	void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
		request.proceed();
	}

	/**
	 * Unlike onStorageDenied, a never-ask-again answer does not save a denial timestamp, so
	 * needRequestPermission can still return true later.
	 */
	void onStorageNeverAskAgain() {
        StatisticsReporter.reportStage21Choice(hasStoragePermission());
        StatisticsReporter.reportStage221Choice(hasPhoneStatePermission());

        finish();
	}

    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsReporter.reportStage21Choice(false);

        finish();
    }

	/**
	 * Every exit goes through here, so stage 3 is reported once per close. The zero animations
	 * close the screen without a transition.
	 */
	@Override
	public void finish() {
		StatisticsReporter.reportStage3();

		setResult(Activity.RESULT_OK, null);
		super.finish();
		overridePendingTransition(0, 0);
	}

	private static void saveDenied() {
		PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
		// Stores the current wall-clock time in milliseconds, and applyAsync writes it without
		// blocking the UI thread.
		prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
		prefs.applyAsync();
	}

	private static boolean hasDenied() {
		PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
		long lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

		// Missing data reads as 0, so the difference is far above the window and the result is
		// false. A denial 23 hours ago gives 82,800,000 ms, which is below 86,400,000 ms, so the
		// result is true. A clock set back before the stored time gives a negative difference,
		// which also counts as denied.
		return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000;
	}

	private static boolean isNotNeedImeiPermission() {
	    // IMEI permission is needed only below Android 10 (API 29) and only while ConfigManager
	    // reports that its marker is not set.
	    boolean needImeiPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ConfigManager.getInstance().isMarkerNotSet();
		if (!needImeiPermission) {
			LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return !needImeiPermission;
	}
}
