package com.umeng.umcrash;

/** Stand-in for the Umeng crash SDK: collects and sends no crashes; the calls do nothing. */
public class UMCrash {

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
    }
}
