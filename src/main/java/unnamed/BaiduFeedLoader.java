/*
 * Requests one native feed ad from the Baidu SDK for the configured position and turns the first
 * response into the loader's native ad data. Load, failure and landing-page-close events go to the
 * shared ad listener. A failed or empty load records a failure statistic and then calls loadNext,
 * so the chain moves on to the next loader. When isLoaded() is true, the loader takes its price
 * from the response's ECPM level. It reports bidding success when the ad is shown, or bidding
 * failure when another loader wins. loadAfterInit must deliver a response before doShow or
 * biddingECPMLoss can send these reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

/**
 * Relies on the base class for context, positionId, adListener, nativeAdData, the logging tag and
 * the statistic helpers used below.
 */
public class BaiduFeedLoader extends AdLoaderBase{
    /**
     * Created once in the constructor and bound to positionId, so every load from this loader
     * targets the same position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; until then the bidding reports in
     * biddingECPMLoss and onAdShowed are skipped.
     */
    private NativeResponse nativeResponse;
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // The result is the base class's answer, unchanged.
        boolean ret = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return ret;
    }
    public BaiduFeedLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                         AdWorkerParams adWorkerParams, String ecpm) {
        super(context, adSource, positionConfigItem, adListener,adWorkerParams, ecpm);
        // Reads positionId after the super constructor, so the base class must have set it by
        // then.
        nativeManager = new BaiduNativeManager(context, positionId);
    }
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports this source as a feed ad.
        AdSourceType ret = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return ret;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The SDK answers loadFeedAd through these callbacks, and each outcome ends in exactly one
        // of them being invoked by the SDK.
        BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                String tag = AD_LOG_TAG;
                Logger.info(tag,StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null or empty list is handled like a failure: the failure is counted and
                // loading passes to the next loader instead of leaving the chain waiting.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                //结果返回后更新eCPM等相关统计
                if (isLoaded()) {
                    // The SDK's ECPM level string is converted with parseRatio, and the result
                    // replaces the current price for this source.
                    double newEcpm = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(newEcpm);
                }
                // The wrapper starts with the plain adListener; doShow later swaps in a listener
                // that also sends the bidding result.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // The listener may be null, so the load notice is sent only when one is set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onNativeFail(int reason, String message ) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric reason and the SDK message into one string, which is used for
                // both the log line and the failure statistic.
                String error = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                String tag = AD_LOG_TAG;
                Logger.error(tag,StringDecoder.decode(new byte[]{},new byte[]{}) + error);
                //加载失败统计
                loadFailStat(error);
                //加载失败转发
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onNoAd(int reason, String message ) {
                long startTime = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                String tag = AD_LOG_TAG;
                Logger.error(tag,StringDecoder.decode(new byte[]{},new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                String tag = AD_LOG_TAG;
                Logger.info(tag,StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                String tag = AD_LOG_TAG;
                Logger.error(tag,StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                String tag = AD_LOG_TAG;
                Logger.info(tag,StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

        };
        // Builds request parameters with no options set.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        // Returns before any result arrives; the outcome comes later through feedAdListener.
        nativeManager.loadFeedAd(requestParameters, feedAdListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }


    @Override
    protected void biddingECPMLoss(AdLoader winnerAdLoader) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first, and the SDK is told of the loss afterwards, only when a
        // response exists.
        super.biddingECPMLoss(winnerAdLoader);
        if (nativeResponse != null) {
            // The string from getRatioText is the value logged and sent with the loss notice.
            String ret = getRatioText();
            String tag = AD_LOG_TAG;
            Logger.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{})+ getSource().getSourceType() +StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + ret);
            //[百度] 发送竞价失败通知
            nativeResponse.biddingFail(ret);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    protected void doShow(final Activity act) {
        long startTime = System.currentTimeMillis();
        // When no ad has loaded, nativeAdData is null, so no show listener is attached, but
        // rendering is still attempted below.
        if (nativeAdData != null) {
            // The composite wraps the original adListener, so callers still receive every event.
            // Only onAdShowed gains extra work.
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // The show event is forwarded to the listeners before the bidding success is
                    // reported.
                    super.onAdShowed();
                    if (isLoaded()) {
                        if (nativeResponse != null) {
                            // The winning price sent back to the SDK is the same ECPM level the
                            // response carried at load time.
                            String ecpm = nativeResponse.getECPMLevel();
                            String tag = AD_LOG_TAG;
                            Logger.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{})+ getSource().getSourceType() +StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm);
                            //[百度] 发送竞价结果通知
                            nativeResponse.biddingSuccess(ecpm);
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
                }
            });
        }
        // The style is set before renderNativeView so that the render step sees it.
        super.adStyle = 2;
        renderNativeView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357741L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

}
