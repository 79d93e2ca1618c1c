/*
 * Adjusts an Activity window for display cutouts and reports the status bar height.
 * applyNotchAdaptation first sets short-edges cutout mode on API 28+, then calls applyCompatFlags,
 * which only forwards to applyLightStatusBar. That method acts only on API 26/27 when both the
 * brand and a system property match, and then invokes a Window method by reflection with 0x300.
 * Notch detection and status bar height come from NotchHelper, and the height is cached in a
 * static field after the first lookup.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.base.qmui.NotchHelper;

import java.lang.reflect.Method;

public class NotchUtils {
    public static final int FLAG_LAYOUT_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    public static final int FLAG_LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * -1 means not yet measured; once set, the value is kept for the life of the process and
     * shared by every activity.
     */
    private static int cachedStatusBarHeight = -1;

    public static void applyNotchAdaptation(Activity activity) {
        enableShortEdgesCutout(activity);
        applyCompatFlags(activity);
    }

    /** 刘海屏短边模式（API 28+） */
    public static void enableShortEdgesCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Lets window content extend into the cutout area along the short edges of the screen.
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attrs);
        }
    }

    public static void applyCompatFlags(Activity activity) {

        applyLightStatusBar(activity);
    }

    /**
     * 仅在 Android 8.0/8.1 且品牌与系统属性都匹配时，通过反射为窗口设置标志
     */
    public static void applyLightStatusBar(Activity activity) {

        // All three conditions must hold, and both String comparisons are case-sensitive; if the
        // property lookup fails, its default value is what gets compared.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && getSystemProperty(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                // The int 0x00000300 is passed unchanged; any reflective failure is printed and
                // ignored, so the window keeps its flags.
                Window.class.getMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), int.class).invoke(activity.getWindow(), 0x00000300);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class clz = Class.forName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // The class object is passed as the receiver; for a static method, reflection ignores
            // the receiver. Any failure falls through to return defaultValue.
            return (String) method.invoke(clz, property, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /** 判断是否是刘海屏 */
    public static boolean hasNotch(Activity activity) {
        return NotchHelper.hasNotch(activity);
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache, so a later call can still measure.
        if (activity == null) {
            return 0;
        }
        // Only the first call with a non-null activity asks NotchHelper; later calls return the
        // stored value even for other activities.
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = NotchHelper.getStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }
}
