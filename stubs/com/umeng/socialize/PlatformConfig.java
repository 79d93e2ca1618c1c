package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's platform keys: the stand-in share talks to no platform, so keys are dropped. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String redirectUrl, String scope) {
    }
}
