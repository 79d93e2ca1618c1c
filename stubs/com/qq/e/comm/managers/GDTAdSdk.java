/*
 * Stand-in for the GDT (Tencent) ad SDK: entry point; the buyer id that bid requests carry is this app's uid. The
 * stand-in ads download no app, so there is never an app to remind of (0: no reminder shown).
 */
package com.qq.e.comm.managers;

import android.os.Process;

import com.qq.e.comm.listeners.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    private GDTAdSdk() {
    }

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public String getBuyerId(Map<String, Object> params) {
        return String.valueOf(Process.myUid());
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
