// Stand-in for PermissionsDispatcher's PermissionUtils under its full name; the checks are in c.
package permissions.dispatcher;

import android.content.Context;

public final class PermissionUtils {

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return c.a(context, permissions);
    }
}
