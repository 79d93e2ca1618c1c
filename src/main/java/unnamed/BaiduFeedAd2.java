/*
 * Loads a single native feed ad for the configured position and shows it through the base class's
 * native rendering path. The constructor builds the native manager, and loadAfterInit sends one
 * request whose listener drives the rest. On a non-empty result the first response is stored in
 * nativeResponse and wrapped as nativeAdData, then adListener.onAdLoaded is called. Empty results,
 * failures and no-fill record the error and call loadNext. biddingECPMLoss and the show listener
 * set up in doShow later read nativeResponse to report the bidding outcome back to the response
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd2 extends AdLoaderBase {

    /**
     * Created once per instance in the constructor and reused by every loadAfterInit call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load and is null until one arrives. A
     * later successful load replaces it, and the bidding reports in biddingECPMLoss and doShow
     * read it.
     */
    private NativeResponse nativeResponse;

    /**
     * Adds nothing to the base answer; the value from super is returned unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean iSupportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iSupportCalculateECPM;
    }

    /**
     * positionId is read only after super(...) returns, so the manager is bound to whatever value
     * the base constructor left in that field.
     */
    public BaiduFeedAd2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sdkPositionConfigBean, IAdListener adListener, AdWorkerParams adWorkerParams, String userId) {
        super(context, adSource, sdkPositionConfigBean, adListener, adWorkerParams, userId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Builds a request with no options set, so every load uses the builder's defaults.
        RequestParameters reqParam = new RequestParameters.Builder().build();
        // The outcome reaches this class only through the listener callbacks below; this method
        // itself sets neither nativeResponse nor nativeAdData.
        nativeManager.loadFeedAd(reqParam, new BaiduNativeManager.FeedAdListener() {

            /**
             * @param list
             *            一个广告数组，广告信息封装在 {@link NativeResponse}中
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as a failed load: the failure is
                // recorded, loadNext is called, and the method returns early, so nativeResponse
                // keeps its previous value.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874357740L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The price is updated only when isLoaded() returns true; in that case the
                // response's eCPM level goes through parseRatio before becoming the current source
                // price.
                if (isLoaded()) {
                    double ratioValue = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ratioValue);
                }
                // The cast two lines below relies on responses of this style being
                // XAdNativeResponse instances; these are wrapped with the context so their video
                // material can be preloaded.
                if (nativeResponse.getStyleType() == 37) {// 视频广告
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduXNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduFeedAd(nativeResponse, adListener);
                }
                // Called only after nativeAdData has been assigned, so the listener can use it
                // straight away; a null listener is skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // 视频下载完成回调
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // 视频下载失败回调
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // 落地页关闭回调
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357740L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void biddingECPMLoss(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(ad);
        if (nativeResponse != null) {
            String adn = getRatioText();
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adn);
            nativeResponse.biddingFail(adn);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The show listener wraps adListener, so it is attached only when there is ad data to
        // receive it.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported at impression time, not at load time, and only if the
                    // loader is loaded and holds a response. The response's own eCPM level is
                    // passed back as the winning price.
                    if (BaiduFeedAd2.this.isLoaded() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874357740L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // adStyle is set before renderNativeView, which runs even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
