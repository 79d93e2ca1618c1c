package com.telmeno.core.gdtcore.apk;

import com.qq.e.comm.managers.GDTAdSdk;

/** Asks GDT to remind the user of an app its ads downloaded (install it) or installed (open it). */
public final class b {

    public static void a(a listener) {
        int shown = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
                button -> listener.b(GdtApkType.Type.values()[button]));
        listener.a(GdtApkType.Type.values()[shown]);
    }
}
