/* Stand-in for the Baidu ad SDK: splash callbacks. */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onLpClosed();
}
