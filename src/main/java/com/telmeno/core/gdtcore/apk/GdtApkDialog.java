package com.telmeno.core.gdtcore.apk;

import com.qq.e.comm.managers.GDTAdSdk;

/** Asks GDT to remind the user of an app its ads downloaded (install it) or installed (open it). */
public final class GdtApkDialog {

    public static void show(GdtApkDialogListener listener) {
        int shown = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
                button -> listener.onButtonClick(GdtApkType.Type.values()[button]));
        listener.onDialogShow(GdtApkType.Type.values()[shown]);
    }
}
