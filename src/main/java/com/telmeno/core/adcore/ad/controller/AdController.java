/*
 * A process-wide holder of one tip toast: showing a tip first cancels any earlier one, and null or
 * empty text only cancels.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows the caller's tip (AdWorkerParams' video tips) while a video ad plays, and takes it away after. */
public final class AdController {
    private static volatile AdController instance;
    private final Context context;
    private Toast tips;

    private AdController(Context context) {
        this.context = context;
    }

    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    // Keeps the application context so the singleton holds no activity;
                    // double-checked locking on the volatile field creates the instance once.
                    instance = new AdController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void showVideoTips(String text) {
        dismissVideoTips();
        if (!TextUtils.isEmpty(text)) {
            tips = Toast.makeText(context, text, Toast.LENGTH_LONG);
            tips.show();
        }
    }

    public void dismissVideoTips() {
        if (tips != null) {
            tips.cancel();
            tips = null;
        }
    }
}
