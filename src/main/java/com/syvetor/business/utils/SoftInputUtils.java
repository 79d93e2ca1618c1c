/*
 * Passes keyboard listener registration on to utilcode. It measures the keyboard as the part of
 * the decor view that lies below the visible display frame.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Soft keyboard height: listening hands on to the utilcode KeyboardUtils.
 */
public class SoftInputUtils {

    public static void observeSoftInput(Activity activity, KeyboardUtils.OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static void detachSoftInputListener(Window window) {
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Clamped at 0. Example: decor bottom 2340 and visible bottom 1500 give 840; a frame
        // reaching past the bottom gives 0.
        return Math.max(0, decorView.getBottom() - visible.bottom);
    }
}
