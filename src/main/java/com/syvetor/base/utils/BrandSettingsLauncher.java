/*
 * Opens a system settings screen chosen by device manufacturer. openBrandSettings compares
 * Build.MANUFACTURER with a chain of decoded strings. Each matching branch either sets an explicit
 * ComponentName or sets only an intent action. A device that matches none gets an action plus a
 * data URI built from the app's own package name. On success it shows a toast; any exception while
 * building or launching is logged, and a fallback intent built from one decoded action is started
 * instead.
 */
package com.syvetor.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class BrandSettingsLauncher {
    /**
     * Returns the raw manufacturer value with no case change, so every equals check below is
     * case-sensitive.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 按厂商启动对应的系统页面，失败时启动备用页面
     *
     * @param context
     */
    public static void openBrandSettings(final Context context) {
        try {
            Intent intent = new Intent();
            // Required because the context may not be an Activity, and starting an activity from a
            // non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Stays null in the branches that only set an action, so the later setComponent call
            // leaves the target to that action.
            ComponentName componentName = null;
            Log.e(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString parses a "package/class" form and returns null when the
                // string has no '/', which leaves the component unset.
                componentName = ComponentName.unflattenFromString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Uri.fromParts with a null fragment gives "scheme:ssp"; for a package
                // com.example.app the data becomes the decoded scheme, a colon, then
                // com.example.app.
                intent.setData(Uri.fromParts(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
            // Runs for every branch; a null componentName clears any component, so action-only
            // branches resolve by action and data.
            intent.setComponent(componentName);
            context.startActivity(intent);
            // Reached only when startActivity did not throw, so the toast never appears for a
            // failed launch.
            ToastUtils.show(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // This second launch is outside any try, so an exception here reaches the caller.
            context.startActivity(new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
