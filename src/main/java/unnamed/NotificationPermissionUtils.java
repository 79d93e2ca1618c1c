/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. isNotificationEnabled chooses its method by API level: below KitKat it reports yes,
 * from KitKat up to before N it asks AppOpsManager through reflection, and from N onward it uses
 * NotificationManagerCompat. openNotificationSettings builds an Intent whose action and extras
 * depend on isSpecificDeviceModel and the API level, then starts it. Each method times itself and
 * prints only above a fixed threshold.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {

    /**
     * Name of the AppOpsManager method that is looked up by reflection with an (int, int, String)
     * signature.
     */
    private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of a static int field on AppOpsManager whose value is passed as the op code.
     */
    private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断是否开启了通知权限
     *
     * @param context 上下文
     * @return boolean
     */

    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // Before KitKat there is no app-ops check here, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357174L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // This service instance is the receiver for the reflected call below.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClazz;
            int mode;
            try {
                // Method and field are looked up by name at runtime; any lookup, access, invoke or
                // cast failure lands in the catch and reports false.
                appOpsClazz = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClazz.getMethod(opMethodName, int.class, int.class, String.class);
                Field opValue = appOpsClazz.getDeclaredField(opModeFieldName);
                // For a static field, Field.get ignores its argument, so passing Integer.class
                // still reads the static value.
                int value = (Integer) opValue.get(Integer.class);
                Object invoke = checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                mode = (Integer) invoke;
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1678874357174L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as ignored or errored,
            // counts as disabled.
            boolean allowed = mode == 0;
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357174L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        }
        // From N onward the support library answers directly, with no reflection.
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * 打开应用通知权限设置界面
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check comes before the API-level branches, so a matching device uses the
        // package-URI form on any Android version.
        if (isSpecificDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0及以上
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) { // android 5.1-7.1
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else { // 其他
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // ActivityNotFoundException reaches the caller if no activity resolves the intent.
        context.startActivity(intent);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exact, case-sensitive comparison of Build.MODEL with one decoded model name.
     */
    public static boolean isSpecificDeviceModel() {
        long startTime = System.currentTimeMillis();
        String deviceModel = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = deviceModel.equals(Build.MODEL);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
