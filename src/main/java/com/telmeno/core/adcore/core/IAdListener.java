package com.telmeno.core.adcore.core;

/** What an ad tells its caller, on the main thread. */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    /**
     * Carries no cause; IAdListener2 adds an overload that takes one.
     */
    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
