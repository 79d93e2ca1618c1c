/*
 * Modal loading dialog with a spinner layout and an optional message line.
 */
package com.syvetor.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 转圈加一行提示的加载框
 */
public class BaseLoadingDialog extends Dialog {

    private final TextView messageView;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.business_dialog_loading);
        // Outside taps don't close it, but back still does, since the dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_content);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
        // A null or empty message hides the line, so no blank gap remains.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
