package unnamed;

import android.content.Context;

import com.syvetor.business.utils.AppHelper;

/**
 * What the API code needs from the app: its context and whether it runs in debug mode.
 */
public class ApiConfig {

    public static Context getContext() {
        return AppHelper.getApplication();
    }

    public static boolean isDebug() {
        // Debug mode follows the SwitchStore switch, and logging is on exactly when debug mode is.
        return SwitchStore.getEnabled();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }
}
