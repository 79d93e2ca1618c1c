/*
 * Turns a failed request's exception into a short toast and shows it on the main thread. The two
 * shorter overloads normalize their input and hand off to the three-argument method. That method
 * picks text by the VolleyError subtype, falls back to the net_work_error string when the text is
 * null or blank, and posts the toast through ThreadDispatcher when called off the main looper. The
 * boolean result reports whether the error was a VolleyError, not whether a toast was shown,
 * because any non-null context still gets a toast.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;

import unnamed.ThreadDispatcher;

public class NetErrorToaster {

    /**
     * Any response that is not an Exception, including null, is treated as no error and still ends
     * in the generic network-error toast.
     */
    public static boolean showErrorToast(final Context context, final Object response) {

        final Exception exp;
        if (response != null && (response instanceof Exception)) {
            exp = (Exception) response;
        } else {
            exp = null;
        }

        return showErrorToast(context, exp, null);
    }

    public static boolean showErrorToast(final Context context, final Exception response) {
        return showErrorToast(context, response, null);
    }

    /**
     * The caller's toastString is used only when the exception is not a VolleyError, since every
     * VolleyError branch overwrites it. A null context returns false and shows nothing.
     */
    public static boolean showErrorToast(final Context context, final Exception response, String toastString) {
        if (context == null) {
            return false;
        }
        boolean hasToast = false;
        if (response != null && (response instanceof VolleyError)) {
            hasToast = true;

            // StarbabaServerError is tested first so that its getMessage() text is used. A null or
            // blank message still falls back to net_work_error below.
            if (response instanceof StarbabaServerError) {
                toastString = ((StarbabaServerError) response).getMessage();
            } else if (response instanceof TimeoutError) {
                toastString = context.getString(R.string.network_error_timeout_tips);
            } else if (response instanceof ServerError) {
                toastString = context.getString(R.string.network_error_server_error_tips);
            } else if (response instanceof ParseError) {
                toastString = context.getString(R.string.network_error_parse_error_tips);
            } else if (response instanceof NetworkError) {
                toastString = context.getString(R.string.net_work_error);
            } else if (response instanceof AuthFailureError) {
                toastString = context.getString(R.string.net_work_error);
            } else {
                toastString = context.getString(R.string.net_work_error);
            }
        }

        String finalToastString = toastString;
        // For example, a message of "  " trims to empty and is replaced by the net_work_error
        // string.
        if (finalToastString == null || TextUtils.isEmpty(finalToastString.trim())) {
            finalToastString = context.getString(R.string.net_work_error);
        }
        // Toasts are built on the main looper. Other threads post the already resolved text
        // through ThreadDispatcher, and the context is captured for that later call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToast(context, finalToastString, Toast.LENGTH_SHORT).show();
        } else {
            final String text = finalToastString;
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return hasToast;
    }
}
