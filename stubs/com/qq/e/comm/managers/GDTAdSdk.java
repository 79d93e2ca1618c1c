/* Stand-in for the GDT (Tencent) ad SDK: entry point; the buyer id that bid requests carry is this app's uid. */
package com.qq.e.comm.managers;

import android.os.Process;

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
}
