// Replacement for the update plug-in's context holder (shortened to util.a in the code): a().c() is the application context.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public Context c() {
        return Utils.getApp();
    }
}
