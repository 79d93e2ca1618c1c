/*
 * A no-network dialog whose refresh button closes it and then calls the optional refresh listener;
 * showNoNetworkDialog finds an activity to show it on.
 */
package com.syvetor.main.dialog;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.dialog.LayoutDialog;
import com.syvetor.main.R;

import unnamed.RefreshListener;

/**
 * 没有网络的提示框，点一下关掉并让调用方重试
 */
public class NoNetworkDialog extends LayoutDialog {

    public NoNetworkDialog(Activity activity, RefreshListener refreshListener) {
        super(activity, R.layout.business_dialog_no_network);
        contentView.findViewById(R.id.btn_refresh).setOnClickListener(v -> {
            dismiss();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    public static void showNoNetworkDialog(Context context, RefreshListener refreshListener) {
        // Falls back to the top activity when the context is not an activity, such as an
        // application context; with neither available, nothing is shown and the listener is never
        // called.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity != null) {
            new NoNetworkDialog(activity, refreshListener).show();
        }
    }
}
