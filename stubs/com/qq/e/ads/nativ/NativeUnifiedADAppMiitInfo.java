/* Stand-in for the GDT (Tencent) ad SDK: details of an app ad (the stand-in ads are no app ads). */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {

    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
