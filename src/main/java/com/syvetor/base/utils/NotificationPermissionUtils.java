/*
 * Checks and opens the app's notification settings. areNotificationsEnabled2 reports true below
 * API 19, uses reflection on AppOpsManager on API 19–23, and uses NotificationManagerCompat from
 * API 24. isNotificationChannelEnabled reads one channel's importance on API 26+.
 * openNotificationSettings picks an intent by device model and then API level, and falls back to
 * the app details screen if the launch throws. collapseStatusBar calls a status bar service method
 * by reflection.
 */
package com.syvetor.base.utils;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限工具类
 */

public class NotificationPermissionUtils {

    /** 反射查找的方法名 */
    private static final String CHECK_OP_METHOD = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 反射读取的操作码字段名 */
    private static final String OP_FIELD = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断App是否有通知权限
     */
    public static boolean areNotificationsEnabled2(Context context) {

        // 低版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                // forName on the class's own name gives the same class object as
                // AppOpsManager.class.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClass.getMethod(CHECK_OP_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(OP_FIELD);
                // Field.get ignores its argument for a static field, so passing Integer.class
                // works only when that field is static.
                int value = (Integer) opField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; every other mode returns false.
                return (Integer) checkOpNoThrowMethod.invoke(mAppOps,
                        value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any reflection failure, so a device without the method or field
            // reports notifications as disabled.
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager manager = (NotificationManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns null for a channel id that has not been created, which the next line treats
            // as default importance.
            NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
            // 尚未创建的渠道没有被用户关闭
            int importance = notificationChannel == null ? NotificationManager.IMPORTANCE_DEFAULT : notificationChannel.getImportance();
            // Any importance other than IMPORTANCE_NONE, including low or min, counts as enabled.
            return importance != NotificationManager.IMPORTANCE_NONE;
        }else{
            // Channels exist only from API 26, so older versions report true whatever the
            // app-level setting is.
            return true;
        }
    }


    /**
     * 跳到通知栏设置界面
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so on a matching model it overrides every API-level branch
        // below.
        if (isMatchingModel()) {
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Puts the package name and uid under decoded extra keys; the next branch builds the
            // same shape with its own decoded action and keys.
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Covers API 21 and below, using an action with a package URI instead of extras.
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // IntentUtils adds a new-task flag when its second argument is true; this fallback
            // launch is not caught, so its failure reaches the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 机型判断
     */
    public static boolean isMatchingModel() {
        // The decoded string is the receiver, so a null Build.MODEL gives false instead of
        // throwing; the match is exact and case-sensitive.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    public static void collapseStatusBar(Context context) {
        // Kept as Object because the service is reached only through reflection; a null result
        // means no such service, and the method does nothing.
        Object statusBarService = context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarService == null) {
            return;
        }
        try {
            Class<?> statusBarManager = Class.forName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapseStatusBar;
            // The method name depends on API level: one name up to JELLY_BEAN (API 16), another
            // from API 17 on.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapseStatusBar = statusBarManager.getMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapseStatusBar = statusBarManager.getMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Made accessible before a no-argument invoke on the service object; any reflection
            // failure is printed and ignored, leaving the status bar as it was.
            collapseStatusBar.setAccessible(true);
            collapseStatusBar.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
