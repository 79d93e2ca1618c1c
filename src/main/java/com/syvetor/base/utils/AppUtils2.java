/*
 * Wraps PackageManager and ActivityManager queries plus launch helpers: checking installs,
 * versions, icons, labels and APK archives, starting activities, posting a short-lived
 * notification, and inspecting running tasks and processes. The package lookups and launch helpers
 * swallow failures and return a fallback (false, 0, an empty string or null) instead of throwing.
 * The task and process queries have no such guard. The class keeps no state; each static method
 * works only from the Context it is given, and system service names come from StringDecoder at run
 * time.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.syvetor.company.base.R;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.ProcessUtils;

public class AppUtils2 {

    /**
     * 判断应用是否安装
     * @param pkgName packag name
     * @return is installed
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }

        PackageInfo pkgInfo = null;
        try {
            // getPackageInfo throws when the package is not installed; the empty catch leaves
            // pkgInfo null, so the method returns false instead of throwing.
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }

        return pkgInfo != null;
    }

    /**
     * 启动应用
     * @param pkgName 包名
     * @return result
     */
    public static boolean launchApp(Context context, String pkgName) {
        boolean result = true;
        try {
            // Any exception from resolving or starting the launch intent is printed and turned
            // into a false result.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 安全地启动Activity
     * @param ctx contxt
     * @param intent intent
     * @see Activity#startActivity(Intent)
     * @return result
     */
    public static boolean startActivitySafely(Context ctx, Intent intent) {
        boolean result = true;
        try {
            // Starting an activity from a non-Activity context such as a Service or the
            // Application requires FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own
            // Intent object.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result =  false;
        }
        return result ;
    }

    /**
     * 显示通知，2 秒后自动取消
     * @param smallIconRes  : 小图标资源
     * @param context
     * @param title  ： 标题
     * @param msg  ：message
     */
    public static void showNotification(int smallIconRes, final Context context, String title, String msg) {
        try {
            String notificationServiceStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(notificationServiceStr);
            String channelId = context.getString(R.string.app_name);
            // Notification channels exist only from Android O. The app name serves as both the
            // channel id and the channel name on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            }
            Notification builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(smallIconRes)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // This tag (the app name) and id pair must match the pair passed to cancel below, or
            // the notification would not be removed.
            notificationManager.notify(context.getString(R.string.app_name), (int) 65670, builder);
            // Reports the same notification, tag and id to the push auto-track helper after
            // posting it.
            PushAutoTrackHelper.onNotify(notificationManager, context.getString(R.string.app_name), (int) 65670, builder);
            // A plain background thread removes the notification about 2 seconds later. The cancel
            // sits in finally, so it still runs if the sleep is interrupted. Any exception while
            // building or posting is swallowed by the empty outer catch.
            new Thread(new Runnable(){

                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }finally{
                        notificationManager.cancel(context.getString(R.string.app_name), (int) 65670);
                    }
                }}).start();

        } catch (Exception e) {
        }
    }

    /**
     * 获取应用版本号
     * @param ctx  activity
     * @param pkgName 你app包名
     * @return version code
     */
    public static int getVersionCode(Context ctx, String pkgName) {
        int version = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            // Returns 0 when the package is missing or the lookup fails.
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 这里对应的值就是你在 build 文件中配置的 versionName
     *
     * @param ctx  activity
     * @param pkgName  包名
     * @return version name
     */
    public static String getVersionName(Context ctx, String pkgName) {
        String version = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            // On failure the initial empty string is returned.
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 获取进程名字
     *
     * */
    public static String getAppIdentifier(final Context context) {
        // Delegates to ProcessUtils.getProcessName with the given context.
        return ProcessUtils.getProcessName(context);
    }


    /**
     * 根据包名来获取应用图标
     * @param context context
     * @param packageName package name
     * @return drawable
     */
    public static Drawable getAppIcon(Context context,String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable appIcon = null;
        try {
            // Returns null for a null context, an empty package name, or any lookup failure.
            appIcon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
        }
        return appIcon;
    }

    /**
     * 返回包名对应的应用的名字
     * @param packageName  : 包名
     * @return label
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any failure, including a null context or an unknown package, yields null.
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回当前 app 正在跑的activity 的 class 名字 （包括包名）
     * @param context context
     * @return class name
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inspects at most 10 running tasks.
        List <ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
        String currentPackageName = context.getPackageName();
        if (list != null && !list.isEmpty()) {
            // desIndex stays 0 when no task belongs to this app, so in that case the top activity
            // class of the first returned task is reported.
            int desIndex = 0;
            int listSize = list.size();
            for (int i = 0 ; i < listSize ; i++) {
                ActivityManager.RunningTaskInfo taskInfo = list.get(i);
                // A task counts as this app's when either its top or its base activity has this
                // app's package name; the first such task wins.
                if (taskInfo.topActivity.getPackageName().equals(currentPackageName)
                        || taskInfo.baseActivity.getPackageName().equals(currentPackageName)) {
                    desIndex = i;
                    break;
                }
            }

            ActivityManager.RunningTaskInfo topActivityInfo = list.get(desIndex);
            return topActivityInfo.topActivity.getClassName();
        }
        return null;
    }

    /**
     * 判断是否在前台进行
     * @param context context
     * @return in front ground
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Checks up to 50 tasks and returns true as soon as any task's top activity belongs to
        // this package.
        List <ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转APp 到前台
     * @param context context
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List <ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                // Only the first matching task is moved to the front; flags of 0 request no extra
                // move options.
                am.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * 是否主进程在前台
     * @param context context
     * @return in front ground
     */
    public static boolean isMainProcessForeground(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List <ActivityManager.RunningAppProcessInfo> list =am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo appProcess : list){
            // Only a process whose name equals the application's main process name counts, and
            // only at IMPORTANCE_FOREGROUND. Other processes of the same app are ignored.
            if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)){
                return true;
            }
        }
        return false;
    }

    public static Boolean isValidApkArchive(Context context, String filePach) {
        PackageInfo pis = null;
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Parses the file as an APK without installing it. A null result or any exception
            // leaves packageName empty, so the method returns false.
            pis = pm.getPackageArchiveInfo(filePach, PackageManager.GET_ACTIVITIES);
            if (pis != null) {
                ApplicationInfo appInfo = pis.applicationInfo;
                packageName = appInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }
}
