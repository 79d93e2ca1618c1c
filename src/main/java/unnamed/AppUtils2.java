/*
 * Static Android helpers built on PackageManager and intents: they check whether a package, a URI
 * handler or an activity exists, read version, name, label and icon data, and launch apps, URIs,
 * files or actions, mostly catching launch failures. Every method records a start time and, before
 * each return, computes the elapsed milliseconds and prints them with a decoded suffix when they
 * pass a fixed threshold. The class shares one piece of state, the cached install time that
 * getInstallTime fills. Several launchers route through startActivitySafely, and startFileIntent
 * builds its intent with buildFileIntent. getProcessName falls through three lookups and can end
 * in getProcessNameByReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and one static cache, so callers use it without creating an instance.
 */
public class AppUtils2 {
    
    /**
     * Install time in milliseconds from PackageInfo.firstInstallTime; zero also means "not loaded
     * yet", so a failed lookup leaves it at zero and the next getInstallTime call queries
     * PackageManager again.
     */
    private static long cachedInstallTime = 0;

    /**
     * 检测系统中是否有app能处理预设的uri
     *
     * @param context 上下文
     * @return true 表示能打开
     */
    public static boolean canOpenUri(Context context) {
        // Start of the timing measurement used by the threshold check before each return.
        long st = System.currentTimeMillis();
        // The URI and the intent action both come from StringDecoder.decode, so the check answers
        // only for that fixed pair.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns the best matching component or null, so a null result means no
        // installed activity accepts this action and URI.
        ComponentName info = intent.resolveActivity(context.getPackageManager());
        boolean hasApp = info != null;
        // Elapsed milliseconds since the start; the same compute-compare-print block appears
        // before every return in this class and does not change any return value.
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356918L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasApp;
    }

    /**
     * 判断指定包名是否安装
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static boolean isPackageInstalled(Context context,
                                             String pkgName) {
        long st = System.currentTimeMillis();
        // A null context or package name returns false without touching PackageManager.
        if (context == null || pkgName == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean installed = false;
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // empty catch swallows it, so installed stays false.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    pkgName, 0);
            installed = info != null;
        } catch (Exception e) {

        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * 使用系统能接受的隐式启动打开url
     *
     * @param context 上下文
     * @param url     链接
     */
    public static boolean openUrl(Context context,
                               String url) {
        long st = System.currentTimeMillis();
        boolean res = false;
        // A null url returns false before Uri.parse, which would throw on null.
        if (url == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (null != uri) {
            // Implicit intent with a decoded action and the caller's URI; which app opens it is
            // left to the system.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity; without it the platform throws and this method returns false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // res turns true only when startActivity returns; ActivityNotFoundException for an
                // unhandled URI, or any other exception, leaves it false.
                context.startActivity(intent);
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the package's int versionCode, or 0 when the package is missing or the lookup
     * throws, so 0 cannot be told apart from a failure.
     */
    public static int getVersionCode(Context context, String packageName) {
        long st = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns the package's versionName, or "" when the lookup fails; versionName itself can be
     * null if the package declares none.
     */
    public static String getVersionName(Context context, String packageName) {
        long st = System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 安全启动activity(捕获启动时抛出的异常)
     *
     * @return true if launch success otherwise false
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // true only means startActivity returned without throwing, not that the activity was
        // shown; any Exception, including ActivityNotFoundException, gives false after its stack
        // trace is printed.
        long st = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取当前进程的名称
     *
     * @return null if not found or the process name if found
     */
    public static String getProcessName(Context context) {
        long st = System.currentTimeMillis();
        // First lookup: Application.getProcessName exists from API 28, and an empty result falls
        // through to the next lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = Application.getProcessName();
            if (!TextUtils.isEmpty(process)) {
                long ct = System.currentTimeMillis()-st;
                if (ct > 1678874356919L) {
                    System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return process;
            }
        }

        try {
            // Second lookup: the file path is a decoded prefix, this process's pid, and a decoded
            // suffix, and the first line of that file is taken as the name.
            String filename = StringDecoder.decode(new byte[]{}, new byte[]{});
            String cmdline = filename + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(cmdline)));
            // readLine returns null for an empty file, so trim throws; that exception is caught
            // below and the method moves on to the ActivityManager lookup.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long ct = System.currentTimeMillis()-st;
                if (ct > 1678874356919L) {
                    System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Third lookup: scan the running processes for an entry whose pid equals this process's
        // pid.
        int pid = android.os.Process.myPid();
        // The system service name is decoded and the result cast to ActivityManager.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // When the list exists but has no matching pid, null is returned directly; only a null
        // list reaches the reflection fallback.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid) {
                    String result = processInfo.processName;
                    long ct = System.currentTimeMillis()-st;
                    if (ct > 1678874356919L) {
                        System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String result = getProcessNameByReflection();
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns a process name read through reflection, or null when any step fails.
     */
    public static String getProcessNameByReflection() {
        long st = System.currentTimeMillis();
        String processName = null;
        try {
            // Loads a class by decoded name with Application's class loader; passing false loads
            // it without running its static initializers.
            Class<?> loadedClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            // Looks up a no-argument method by decoded name; getDeclaredMethod also finds private
            // methods, and setAccessible lets them be called.
            Method declaredMethod = loadedClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            // invoke with a null receiver works only for a static method; a non-String result
            // leaves processName null.
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) processName = (String) result;
        } catch (Throwable ignore) {
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * @return null if not found or the external storage path if found
     */
    public static String getExternalStoragePath() {
        long st = System.currentTimeMillis();
        // Compares the current external storage state, case-insensitively, with a decoded state
        // string; only a match returns the storage root path.
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String result = Environment.getExternalStorageDirectory().toString();
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 用预设前缀拼接包名生成uri并启动，无法处理时换用备用前缀
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static void openPackageUri(Context context,
                                  String pkgName) {
        long st = System.currentTimeMillis();
        // URI is a decoded prefix joined directly to the package name, sent with a decoded action.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving before launching avoids ActivityNotFoundException; startActivitySafely still
        // catches anything else.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // 首选uri无法处理，换用备用uri
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When neither URI resolves, nothing is launched and, since the method returns void,
            // the caller gets no signal.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以本应用包名生成uri并启动，无法处理时换用备用前缀
     *
     * @param context 上下文
     */
    public static void openOwnPackageUri(Context context) {
        long st = System.currentTimeMillis();
        // Same two-step launch as openPackageUri, but the package name is this app's own, from
        // context.getPackageName().
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // 首选uri无法处理，换用备用uri
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the fallback URI also has no handler, no activity is started.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动目标应用
     */
    public static boolean launchApp(Context context, String pkgName) {
        long st = System.currentTimeMillis();
        boolean bRet = false;
        try {
            // bRet is set before the launch so only an exception can turn it back to false.
            bRet = true;
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launchable activity; any exception the launch then throws is caught and gives false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName)); // 启动应用
        } catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    /**
     * Returns true when PackageManager finds at least one activity for an explicit intent aimed at
     * the given component; null arguments give false.
     */
    public static boolean isActivityAvailable(Context context, ComponentName componentName) {
        long st = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // With the component set, queryIntentActivities matches only that exact component, not
            // other apps with similar filters.
            Intent intent = new Intent();
            intent.setComponent(componentName);

            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            // A null or empty list counts as unavailable, and so does any exception thrown by the
            // query.
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                long ct = System.currentTimeMillis()-st;
                if (ct > 1678874356919L) {
                    System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取app图标
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static Drawable getAppIcon(Context context,
                                      String pkgName) {
        long st = System.currentTimeMillis();
        if (context == null || pkgName == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for a missing package; that path
            // prints the trace and returns null.
            Drawable icon = packageManager.getApplicationInfo(pkgName, 0)
                    .loadIcon(packageManager);
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {

        }

        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取指定activity的图标
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        // Same pattern as getAppIcon, but reads the icon of one activity through
        // PackageManager.getActivityIcon, which throws NameNotFoundException for an unknown
        // component.
        long st = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getActivityIcon(componentName);
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {

        }

        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取图标id
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static int getAppIconResId(Context context,
                                      String pkgName) {
        long st = System.currentTimeMillis();
        if (context == null || pkgName == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        try {
            // ApplicationInfo.icon is a resource id inside the target package's resources, not
            // this app's, so it is only meaningful with that package's Resources.
            int icon = context.getPackageManager().getApplicationInfo(pkgName,
                    0).icon;
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {

        }

        // 0 is returned both for a package without an icon and for any failure.
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context,
                                    String packageName) {
        long st = System.currentTimeMillis();
        // "" is kept when the package is missing or any step throws, so an empty name also signals
        // failure.
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * 当这个app可以启动时才能返回非null的intent
     *
     * @param pkg     包名
     * @param context 上下文
     */
    public static Intent getLaunchIntent(String pkg,
                                         Context context) {
        // Returns null for null arguments or when the package has no launchable activity, so a
        // non-null result can be passed to startActivity.
        long st = System.currentTimeMillis();
        if (pkg == null || context == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent in = context.getPackageManager().getLaunchIntentForPackage(pkg);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return in;

    }

    /**
     * 以预设action安全启动界面(启动异常会被捕获)
     *
     * @param context 上下文
     */
    public static void startPresetActionSafely(Context context) {
        long st = System.currentTimeMillis();
        // Intent with a decoded action and NEW_TASK, launched through startActivitySafely; the
        // boolean result is discarded.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 获取安装时间
     *
     * @param context 上下文
     */
    public static long getInstallTime(Context context) {
        long st = System.currentTimeMillis();
        // A non-zero cache returns at once without a PackageManager call.
        if (cachedInstallTime != 0) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedInstallTime;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // Reads this app's own PackageInfo; both the first-install and last-update times are
            // logged, but only firstInstallTime is cached.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long installTime = pi.firstInstallTime;
            long updateTime = pi.lastUpdateTime;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + updateTime);
            cachedInstallTime = installTime;
        } catch (Exception e) {
            // On failure the cache stays 0 and 0 is returned, so the next call retries.
            e.printStackTrace();
        }

        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedInstallTime;
    }


    /**
     * 获取程序名称
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long st = System.currentTimeMillis();
        // Null context or info returns "" instead of throwing.
        if (context == null || info == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        PackageManager pm = context.getPackageManager();
        CharSequence label = info.loadLabel(pm);
        // The null check keeps the return value non-null, so callers can use it directly.
        String labelStr = label != null ? label.toString() : "";
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labelStr;
    }

    /**
     * 获取程序 图标
     */
    public static Drawable getAppIconByInfo(Context context, ApplicationInfo info) {
        long st = System.currentTimeMillis();
        // Unlike getAppIcon, there is no try block or OutOfMemoryError catch here; errors from
        // loadIcon reach the caller.
        if (context == null || info == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable icon = info.loadIcon(pm);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Returns package names of apps without the system flag, or null when context is null; an
     * empty list means no such app was found.
     */
    public static List<String> getUserAppPackages(Context context) {
        long st = System.currentTimeMillis();
        if (context == null) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // On newer Android versions this list only holds packages visible to this app under the
        // package visibility rules.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<String> packageList = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Masks the flags with FLAG_SYSTEM: for example, an app whose flags include that bit
            // gives a non-zero result and is skipped, while an app installed by the user gives 0
            // and is added; updated system apps keep the bit and are skipped too.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageList.add(packageInfo.packageName);
            }
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageList;
    }


    /**
     * 为指定文件创建带数据和类型的意图
     * @param context 安卓上下文
     * @param file 文件
     */
    public static Intent buildFileIntent(Context context, File file) {
        // file must be non-null, since exists() is called on it even when context is null.
        long st = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // GRANT_READ_URI_PERMISSION lets the receiving app read a content URI it has no permission
        // for; NEW_TASK allows starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // For a null context or a missing or non-regular file, the intent is returned with its
        // action and flags but no data or type.
        if (context == null || !file.exists() || !file.isFile()) {
            long ct = System.currentTimeMillis()-st;
            if (ct > 1678874356919L) {
                System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        Uri uri;
        // Android 7.0 及以上通过 FileProvider 生成文件 uri
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus a decoded suffix and has to match a
            // FileProvider declared in the manifest; getUriForFile throws IllegalArgumentException
            // when the file is outside its configured paths.
            uri= FileProvider.getUriForFile(context, context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The MIME type is decoded and fixed, so every file gets the same type whatever its
        // extension; setDataAndType sets both together.
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        intent.setDataAndType(uri, type);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * 启动指定文件的意图
     *
     * @param context 上下文
     * @param file 文件
     */
    public static boolean startFileIntent(Context context, File file) {
        long st = System.currentTimeMillis();
        // context must be non-null here, since getApplicationContext is called on it;
        // buildFileIntent alone would accept null.
        Intent intent = buildFileIntent(context, file);
        // Launching from the application context works because buildFileIntent always sets
        // NEW_TASK; an invalid file still launches the data-less intent.
        boolean res = startActivitySafely(context.getApplicationContext(), intent);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 以预设action直接启动界面
     */
    public static void startPresetAction(Context context) {
        long st = System.currentTimeMillis();
        // Unlike startPresetActionSafely, nothing is caught here, so ActivityNotFoundException or
        // any other launch failure reaches the caller.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 已有所需权限时启动预设界面，否则在Activity中申请权限
     */
    public static void ensurePermissionAndOpen(Context context) {
        long st = System.currentTimeMillis();
        // Checks a permission whose name is decoded; the result is compared with
        // PERMISSION_GRANTED below.
        int hasPermission = ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasPermission == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Launch exceptions are not caught on the granted path.
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // Only an Activity can request permissions; the result arrives in that Activity's
            // onRequestPermissionsResult with request code 1001. Other contexts without the
            // permission do nothing.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long ct = System.currentTimeMillis()-st;
        if (ct > 1678874356919L) {
            System.out.println(ct+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
