/*
 * Gathers app-wide helpers for installed-package checks, permission and alert dialogs, opening
 * this app's settings, starting an APK install, listing user-installed apps, reading device
 * identifiers, and keeping a persisted generated id. Most helpers take their context from
 * getApplication, so the router service must be set up before they run. The four named install
 * checks funnel into isAppInstalled, where a switch-controlled property override can decide the
 * answer before the package manager is asked. Dialog click handlers run their action first and
 * then report the click to the analytics tracker.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.RouterServiceManager;
import unnamed.SwitchStore;

public class AppHelper {

    /**
     * Private so the class is only used through its static methods.
     */
    private AppHelper() {
    }

    public static Application getApplication() {
        // Looked up through the router's app service delegate on every call, with nothing cached
        // here.
        return RouterServiceManager.getInstance().getAppServiceDelegate().getApplication();
    }

    public static Context getContext() {
        // Returns the Application itself, so callers get a context that outlives any Activity.
        return getApplication();
    }

    public static boolean isPhonePermissionGranted() {
        // Each of these four checks passes one fixed decoded package name to isAppInstalled, so
        // the configured override applies to them too; isWeixinInstalled ignores its context
        // argument and uses the Application.
        return isAppInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isLocationPermissionGranted() {
        return isAppInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isWeixinInstalled(Context context) {
        return isAppInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAlipayInstalled() {
        return isAppInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When SwitchStore is enabled, packageName is compared with four known names, and a match
     * reads a property with a default; one marker value forces true, another forces false, and
     * anything else, including no match and the empty initial result, falls through to the real
     * check. packageName must be non-null while the switch is on, since equals is called on it.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (SwitchStore.getEnabled()) {
            String result = "";
            // a configured override for the app takes precedence over the real check
            if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The constant sits on the left, so the comparison never calls a method on result.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                return false;
            }
        }
        // Reached when the switch is off or no override value matched.
        return AppUtils2.isAppInstalled(context, packageName);
    }

    //展示获取权限的原因
    public static void showPermissionRationale(Activity context, String msg, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The context must be an Activity because the dialog needs a window. Confirming calls
        // again(true) to continue the pending permission request, and the other button calls
        // again(false).
        new AlertDialog.Builder(context)
            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setMessage(msg)
            .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    shouldRequest.again(true);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            })
            .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    shouldRequest.again(false);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            })
            .show();
    }

    public static void showAlertDialog(Context context, String msg) {
        // Same dialog without closing the calling screen.
        showAlertDialogWithFinish(context, msg, false);
    }

    /**
     * The dialog cannot be cancelled, so back or an outside tap will not close it and the user
     * must press a button. Both buttons dismiss it and, when finish is set, close the Activity
     * behind the context; only the positive button also opens app settings.
     */
    public static void showAlertDialogWithFinish(Context context, String msg, boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(msg);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // May be null when the context does not lead to an Activity, for example the
                    // Application, and then nothing is finished.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (null != activity) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (null != activity) {
                        activity.finish();
                    }
                }
                // Runs after the Activity may have been finished; this works because
                // openAppSettings starts from the Application context, not the finished screen.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 打开权限设置界面
     */
    public static void openAppSettings() {
        // Uses the Application rather than an Activity, which is why the intent needs
        // FLAG_ACTIVITY_NEW_TASK to be started.
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI ends with this app's own package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 安装应用
     *
     * @param path 安装包路径
     */
    public static void installApk(String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK is set because the caller's context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The path is not checked for existence before it is attached to the intent.
        File file = new File(path);
        FileUriUtils.setIntentData(context, intent,
                StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * 获取已经安装的应用列表
     *
     * @return 列表
     */
    public static Map<String, String> getInstalledAppNames(Context context) {
        // A null context yields an empty map rather than null.
        Map<String, String> apkPackageNameAppNameMap = new HashMap<>();
        if (context == null) {
            return apkPackageNameAppNameMap;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageinfos.size(); i++) {
            PackageInfo packageInfo = packageinfos.get(i);
            // Apps with the FLAG_SYSTEM bit set are skipped, so only user-installed packages are
            // listed.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                continue;
            }
            String packageName = packageInfo.packageName;
            CharSequence appName = pm.getApplicationLabel(packageinfos.get(i).applicationInfo);
            // Apps whose label equals the package name are left out, for example a label of
            // "com.x" for package "com.x"; keys are package names, so there are no duplicate
            // entries.
            if (!appName.equals(packageName)) {
                apkPackageNameAppNameMap.put(packageName, String.valueOf(appName));
            }
        }
        return apkPackageNameAppNameMap;
    }

    /**
     * 获取deviceId和mac
     *
     * @param context 上下文
     * @return 第一个是devideId 第二个是mac
     */
    public static String[] getDeviceIdAndMac(Context context) {
        // Both slots stay null when context is null. If getMac throws, slot 0 keeps the device id
        // already read, because the exception is swallowed.
        String[] deviceIds = new String[2];
        if (null != context) {
            try {
                deviceIds[0] = DeviceConfig.getDeviceId(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceIds;
    }

    /**
     * 获取或生成唯一设备ID
     * <p>
     * 生成规则：时间戳 + 5位随机数
     *
     * @return 唯一的设备ID字符串
     */
    public static String getOrCreateUniqueId() {
        PrefsHelper helper = PrefsHelper.getInstance(getApplication());
        String uniqueId = helper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A missing or empty stored id triggers generation; it is written with applyAsync, so the
        // method returns before the write is persisted.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateRandomId();
            helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            helper.applyAsync();
        }
        return uniqueId;
    }

    /**
     * 生成随机数
     *
     * @return Id
     */
    private static String generateRandomId() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        // Appends five separate digits from 0 to 9, so leading zeros are kept. For example, millis
        // 1234567890123 with draws 4, 0, 7, 1, 9 gives "123456789012340719".
        for (int i = 0; i < 5; i++) {
            stringBuilder.append(random.nextInt(10));
        }
        return stringBuilder.toString();
    }

}
