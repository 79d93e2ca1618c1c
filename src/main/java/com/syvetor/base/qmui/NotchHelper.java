package com.syvetor.base.qmui;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

import com.syvetor.business.utils.DeviceUtils;

/**
 * Display cutout (notch) facts of an activity's window.
 */
public class NotchHelper {

    /**
     * Display cutouts have no API before P, so older devices always report no notch.
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Root insets are null until the decor view is attached to a window, which also yields
        // false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** The status bar height, at least as tall as the cutout. */
    public static int getStatusBarHeight(Activity activity) {
        int height = DeviceUtils.getStatusBarHeight(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hasNotch(activity)) {
            // hasNotch already proved the insets and cutout are non-null, so this chain cannot hit
            // null.
            height = Math.max(height, activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout().getSafeInsetTop());
        }
        return height;
    }
}
