/*
 * Builds an on-demand snapshot for the debug panel: each permission the app requests, with its
 * grant state, and whether each listed ad SDK class can be loaded. check() must run before the
 * getters are useful. It clears and refills both lists under the instance lock, and the getters
 * hand back copies made under the same lock.
 */
package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Integration check for the debug panel: the app's permissions and the ad network SDKs on the class path.
 */
public class IntegrationChecker {

    /**
     * Each entry is a display name and a class name; the SDK counts as present when that class
     * loads.
     */
    private static final String[][] AD_SDKS = {
            {"CSJ", "com.bytedance.sdk.openadsdk.TTAdSdk"},
            {"GDT", "com.qq.e.comm.managers.GDTAdSdk"},
            {"Kuaishou", "com.kwad.sdk.api.KsAdSDK"},
            {"Baidu", "com.baidu.mobads.sdk.api.BaiduNativeManager"},
            {"Meishu", "com.meishu.sdk.core.ad.recycler.RecyclerAdData"},
    };
    private static final IntegrationChecker INSTANCE = new IntegrationChecker();

    private final List<CheckResult> permissions = new ArrayList<>();
    private final List<CheckResult> sdks = new ArrayList<>();

    public static IntegrationChecker getInstance() {
        return INSTANCE;
    }

    public synchronized void check(Activity activity) {
        permissions.clear();
        sdks.clear();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, which leaves the
            // permission list empty.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    int state = activity.checkSelfPermission(permission);
                    permissions.add(new CheckResult(permission, state, state == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Integer.MIN_VALUE is not a real permission state; it marks this entry as an error,
            // with the exception text as its description.
            permissions.add(new CheckResult("", Integer.MIN_VALUE, e.toString()));
        }
        for (String[] sdk : AD_SDKS) {
            boolean present;
            try {
                Class.forName(sdk[1]);
                present = true;
            } catch (Throwable e) {
                present = false;
            }
            // A found SDK gives state 0 and its class name, and a missing one gives
            // Integer.MIN_VALUE and "not found".
            sdks.add(new CheckResult(sdk[0], present ? 0 : Integer.MIN_VALUE, present ? sdk[1] : "not found"));
        }
    }

    public synchronized List<CheckResult> getPermissionResults() {
        // The copy means a later check() cannot change a list a caller already holds.
        return new ArrayList<>(permissions);
    }

    public synchronized List<CheckResult> getSdkResults() {
        return new ArrayList<>(sdks);
    }
}
