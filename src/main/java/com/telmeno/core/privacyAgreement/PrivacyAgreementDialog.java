/*
 * Gates the app on the privacy agreement. A stored agreed flag goes straight to onAgreed.
 * Otherwise a dialog that cannot be cancelled is shown and reported with onAction(0). Agreeing
 * stores the flag, reports 1 and calls onAgreed. Refusing reports 2 and finishes the activity
 * without storing anything, so the dialog appears again next time.
 */
package com.telmeno.core.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.R;

/** The privacy agreement: asked once in a plain agree/refuse dialog; the answer is kept. */
public final class PrivacyAgreementDialog {
    private static final String PREFS = "core_privacy";
    private static final String KEY_AGREED = "agreed";

    public static void check(final Activity activity, final PrivacyAgreementCallback callback) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            callback.onAgreed();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.core_privacy_title)
                .setMessage(R.string.core_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.core_privacy_agree, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onAction(1);
                    callback.onAgreed();
                })
                .setNegativeButton(R.string.core_privacy_refuse, (dialog, which) -> {
                    callback.onAction(2);
                    activity.finish();
                })
                .show();
        // This runs right after show(), before any button press, so 0 always comes before 1 or 2.
        callback.onAction(0);
    }
}
