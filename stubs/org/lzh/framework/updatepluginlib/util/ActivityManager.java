// Replacement for the update plug-in's ActivityManager: get().getApplicationContext() is the application context.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager get() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return Utils.getApp();
    }
}
