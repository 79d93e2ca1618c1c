/*
 * Stand-in for the Baidu ad SDK: loads one feed / express ad built from the request, answered on the main thread;
 * an empty slot id answers onNoAd with the SDK's no-fill code.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this(context, adPlaceId);
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandIn.load(adPlaceId,
                () -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId))),
                () -> listener.onNoAd(StandIn.NO_AD, StandIn.NO_AD_MSG));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandIn.load(adPlaceId,
                () -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))),
                () -> listener.onNoAd(StandIn.NO_AD, StandIn.NO_AD_MSG));
    }
}
