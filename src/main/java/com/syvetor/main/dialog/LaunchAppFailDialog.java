/*
 * A non-cancelable dialog whose retry button closes it and then runs the caller's retry action.
 */
package com.syvetor.main.dialog;

import android.app.Activity;

import com.syvetor.business.dialog.LayoutDialog;
import com.syvetor.main.R;

/**
 * 设备激活失败时的提示，点重试重新启动应用
 */
public class LaunchAppFailDialog extends LayoutDialog {

    public LaunchAppFailDialog(Activity activity, Runnable onRetry) {
        super(activity, R.layout.main_dialog_launch_fail);
        // Back presses and outside taps cannot close it, so the retry button is the only way out.
        setCancelable(false);
        contentView.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            dismiss();
            onRetry.run();
        });
    }
}
