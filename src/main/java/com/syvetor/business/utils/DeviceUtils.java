/*
 * Static helpers that read device facts from Android APIs. When a value is unavailable they give
 * an empty string, 0 or the internal files dir instead of null. The brand list maps the lowercased
 * manufacturer to a small type number, which isSpecialDevice compares against. The status bar
 * helpers look up the height as a system dimension resource and set it on a view's existing layout
 * params.
 */
package com.syvetor.business.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device facts the business code sends with its requests or lays its views out by.
 */
public class DeviceUtils {
    /** Brands by device type: the type is the position in this list plus one, 0 for any other brand. */
    private static final List<String> BRANDS = Arrays.asList("huawei", "xiaomi", "oppo", "vivo", "meizu");
    /**
     * Equals the position of "xiaomi" in BRANDS plus one, so the two must change together.
     */
    private static final int TYPE_XIAOMI = 2;

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // From Android Q on, ordinary apps cannot get the IMEI. Both that case and a missing
        // phone-state permission give an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from Android O on; older versions use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static int getDeviceType() {
        // indexOf gives -1 for a maker not in the list, so the result is 0. Example: "Xiaomi"
        // lowercases to index 1 and gives 2.
        return BRANDS.indexOf(Build.MANUFACTURER.toLowerCase(Locale.ROOT)) + 1;
    }

    /** The brand whose status bar shows coloured small icons. */
    public static boolean isSpecialDevice() {
        return getDeviceType() == TYPE_XIAOMI;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the resource was not found, so the height is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void applyStatusBarHeight(Context context, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet is left unchanged.
        if (params != null) {
            params.height = getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDirectoryPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // The external files dir is null when shared storage is not available; in that case the
        // internal files dir is used.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
