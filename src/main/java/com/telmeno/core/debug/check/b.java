package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Integration check for the debug panel: the app's permissions (f) and the ad network SDKs on the class path (h).
 */
public class b {

    private static final String[][] AD_SDKS = {
            {"CSJ", "com.bytedance.sdk.openadsdk.TTAdSdk"},
            {"GDT", "com.qq.e.comm.managers.GDTAdSdk"},
            {"Kuaishou", "com.kwad.sdk.api.KsAdSDK"},
            {"Baidu", "com.baidu.mobads.sdk.api.BaiduNativeManager"},
            {"Meishu", "com.meishu.sdk.core.ad.recycler.RecyclerAdData"},
    };
    private static final b INSTANCE = new b();

    private final List<g> permissions = new ArrayList<>();
    private final List<g> sdks = new ArrayList<>();

    public static b d() {
        return INSTANCE;
    }

    public synchronized void a(Activity activity) {
        permissions.clear();
        sdks.clear();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    int state = activity.checkSelfPermission(permission);
                    permissions.add(new g(permission, state, state == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            permissions.add(new g("", Integer.MIN_VALUE, e.toString()));
        }
        for (String[] sdk : AD_SDKS) {
            boolean present;
            try {
                Class.forName(sdk[1]);
                present = true;
            } catch (Throwable e) {
                present = false;
            }
            sdks.add(new g(sdk[0], present ? 0 : Integer.MIN_VALUE, present ? sdk[1] : "not found"));
        }
    }

    public synchronized List<g> f() {
        return new ArrayList<>(permissions);
    }

    public synchronized List<g> h() {
        return new ArrayList<>(sdks);
    }
}
