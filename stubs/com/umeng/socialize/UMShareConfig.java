package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's settings: the stand-in share has nothing to set. */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
