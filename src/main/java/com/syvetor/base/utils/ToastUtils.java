/*
 * Shows toasts that use a custom inflated layout instead of the platform's default view. show and
 * showWithDuration hop to the main thread and cancel the toast they last showed. They then keep
 * the new toast in the shared currentToast field so cancelCurrent can hide it later. makeToast and
 * makeToastFromResource only build a toast for the caller and never record it in that field.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.syvetor.company.base.R;

import com.syvetor.base.toast.Api25Toast;

import unnamed.ThreadDispatcher;

public class ToastUtils {

    /**
     * The toast most recently shown by show or showWithDuration. It is never cleared, so
     * cancelCurrent may cancel a toast that has already finished.
     */
    private static Toast currentToast;

    public static void show(final Context context, final String msg) {
        // Null or empty messages are dropped without touching the current toast.
        if (TextUtils.isEmpty(msg)) {
            return ;
        }

        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelCurrent();
                // The toast is created with the application context and empty text because its
                // view is replaced right after. The caller's context is still the one used to
                // inflate that view.
                currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                // Only on API level 25 is the toast passed to Api25Toast.replaceHandler before it
                // is shown.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Api25Toast.replaceHandler(currentToast);
                }
                currentToast.setView(createToastView(context, msg));
                currentToast.show();
            }
        }, false);
    }

    public static void showWithDuration(final Context context, final String msg, final boolean isLong) {
        if (TextUtils.isEmpty(msg)) {
            return ;
        }

        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelCurrent();

                // isLong picks LENGTH_LONG, otherwise LENGTH_SHORT, whereas show always uses
                // LENGTH_LONG.
                int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                currentToast = Toast.makeText(context.getApplicationContext(), "", duration);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Api25Toast.replaceHandler(currentToast);
                }
                currentToast.setView(createToastView(context, msg));
                currentToast.show();
            }
        }, false);
    }


    /**
     * 构造一个Toast对象
     * @param context 上下文
     * @param text 内容
     * @param duration 周期
     * @return toast
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Null text becomes an empty string, so both makeText and the custom view receive a
        // non-null value.
        if (text == null) {
            text = "";
        }
        Toast result = Toast.makeText(context, text, duration);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.replaceHandler(result);
        }

        result.setView(createToastView(context, text));

        return result;
    }

    private static View createToastView(Context context, CharSequence text) {
        View contentView = null;
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied. The message goes into the child view with id text.
        View v = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView tv = v.findViewById(R.id.text);
        contentView = v;
        tv.setText(text);

        return contentView;
    }

    /**
     * 从字符串资源中取内容构造一个Toast对象
     * @param context 上下文
     * @param resId 资源ID
     * @param duration 周期
     * @see #makeToast(Context,CharSequence,int)
     * @return toast
     */
    public static Toast makeToastFromResource(Context context, int resId, int duration) {
        return ToastUtils.makeToast(context, context.getResources().getText(resId),
                duration);
    }

    public static void cancelCurrent() {
        if (currentToast != null) {
            // The field keeps its reference after cancelling.
            currentToast.cancel();
        }
    }
}
