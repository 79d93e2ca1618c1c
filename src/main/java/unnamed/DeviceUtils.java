package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device settings sent with the common request parameters.
 */
public class DeviceUtils {
    private static String userAgent;

    /** 1 while USB debugging is on. */
    public static int getDeviceState(Context context) {
        // Returns 0 when the setting is absent.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    /** 1 on an emulator build. */
    public static int getDeviceFeature(Context context) {
        // Any one of these build markers is enough to report 1.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk") ? 1 : 0;
    }

    /** Keeps the web view's user agent. */
    public static void setCachedIdentifier(String identifier) {
        userAgent = identifier;
    }

    /** 1 while the developer options are on. */
    public static int getDeviceSetting(Context context) {
        // Returns 0 when the setting is absent.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }
}
