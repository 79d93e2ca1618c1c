/*
 * Loads one Baidu native feed ad for a single ad position and fits it into the shared loader flow
 * of AdLoaderBase. The constructor binds a BaiduNativeManager to the inherited positionId, and
 * loadAfterInit starts an asynchronous feed request whose callbacks either keep the first returned
 * response or report a failure and hand over to the next source. A successful load stores the
 * response in nativeResponse, sets the source price when isLoaded() holds, wraps the response in a
 * BaiduNativeAd held in nativeAdData, and then notifies onAdLoaded. Bidding results go back to the
 * SDK through nativeResponse: a loss in biddingECPMLoss, and a win each time the shown ad reports
 * onAdShowed. Because nativeResponse is set only by a non-empty load, both bidding paths do
 * nothing until a load has succeeded.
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

import java.util.List;

public class BaiduNativeAdWorker extends AdLoaderBase{
    /**
     * Holds the first ad of the last non-empty load. It stays null until onNativeLoad gets at
     * least one ad, and biddingECPMLoss and onAdShowed check it before reporting.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per worker in the constructor and reused for every loadAfterInit call on this
     * worker.
     */
    private final BaiduNativeManager nativeManager ;

    @Override
    public boolean isSupportCalculateECPM() {
        long firstClickTime = System.currentTimeMillis();
        boolean result =super.isSupportCalculateECPM();
        long secondClickTime = System.currentTimeMillis();
        long cost = secondClickTime - firstClickTime;
        if (cost > 1678874357743L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public BaiduNativeAdWorker(Context context, AdSource adResponse, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String TAG) {
        super(context, adResponse,positionConfigItem, adListener, adWorkerParams,TAG);
        // Java runs super(...) first, so positionId here is the inherited field of the base class,
        // and the manager requests ads for this worker's position.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long firstClickTime = System.currentTimeMillis();
        // Uses the default request parameters, with no extra options set on the builder.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();

        // The request runs asynchronously. loadAfterInit returns once it has started, and the load
        // result arrives only through these callbacks.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long firstClickTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list and an empty list count as a failed load. The failure is recorded
                // and loadNext moves on, and the return keeps nativeResponse and nativeAdData from
                // being set.
                if(list== null|| list.size()==0){
                    String msg = StringDecoder.decode(new byte[]{},new byte[]{});
                    loadFailStat(msg);
                    loadNext();
                    long secondClickTime = System.currentTimeMillis();
                    long cost = secondClickTime - firstClickTime;
                    if (cost > 1678874357743L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, and any further ads in the list are ignored.
                nativeResponse = list.get(0);
                // The price is set only when the base class's isLoaded() check passes. parseRatio
                // turns the SDK's ECPM level into the double stored for the current source.
                if(isLoaded()){
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // nativeAdData is built before onAdLoaded fires, so a listener reacting to that
                // event can already reach the wrapped ad.
                nativeAdData = new BaiduNativeAd(context,nativeResponse,adListener);
                // adListener may be null. In that case the load still completes, but no one is
                // notified.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long firstClickTime = System.currentTimeMillis();
                // The failure message joins the numeric error code and the SDK message, and the
                // same text goes to both the log and loadFailStat.
                String msg = i+StringDecoder.decode(new byte[]{},new byte[]{}) +s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                loadFailStat(msg);
                // Records the failure and then falls through to the next source, the same as the
                // empty-list case.
                loadNext();
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long firstClickTime = System.currentTimeMillis();
                String msg = i+StringDecoder.decode(new byte[]{},new byte[]{}) +s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                loadFailStat(msg);

                // onNoAd is handled the same way as onNativeFail: stat first, then loadNext.
                loadNext();
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Video download results are only logged and do not change the load state or notify
            // adListener.
            @Override
            public void onVideoDownloadSuccess() {
                long firstClickTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long firstClickTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Closing the landing page needs no action here.
            @Override
            public void onLpClosed() {
                long firstClickTime = System.currentTimeMillis();
                long secondClickTime = System.currentTimeMillis();
                long cost = secondClickTime - firstClickTime;
                if (cost > 1678874357743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long secondClickTime = System.currentTimeMillis();
        long cost = secondClickTime - firstClickTime;
        if (cost > 1678874357743L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long firstClickTime = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told afterwards, and only if an ad was
        // actually loaded.
        super.biddingECPMLoss(adLoader);
        // Without a successful load there is no response to report to, so the loss notice is
        // skipped.
        if(nativeResponse != null) {
            // The losing price sent to the SDK is the base class's ratio text, not this ad's own
            // ECPM level.
            String biddingFailECPM = getRatioText();
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+ getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) +positionId + StringDecoder.decode(new byte[]{},new byte[]{})+biddingFailECPM);
            nativeResponse.biddingFail(biddingFailECPM);
        }
        long secondClickTime = System.currentTimeMillis();
        long cost = secondClickTime - firstClickTime;
        if (cost > 1678874357743L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long firstClickTime = System.currentTimeMillis();
        if(nativeAdData != null){
            // The wrapper forwards events to the original adListener and adds the bidding-win
            // report on show. The call to super.onAdShowed keeps the forwarding intact.
            nativeAdData.setAdListener(new CompositeAdListener(adListener,null) {
                @Override
                public void onAdShowed() {
                    long firstClickTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported with the ad's own ECPM level each time onAdShowed fires,
                    // provided the base class's isLoaded() holds and a response exists.
                    if(BaiduNativeAdWorker.this.isLoaded() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+ BaiduNativeAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) +positionId + StringDecoder.decode(new byte[]{},new byte[]{})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long secondClickTime = System.currentTimeMillis();
                    long cost = secondClickTime - firstClickTime;
                    if (cost > 1678874357743L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        // Rendering is called even when nativeAdData is null. Only the listener wrapping depends
        // on a loaded ad.
        renderNativeInteraction(activity);
        long secondClickTime = System.currentTimeMillis();
        long cost = secondClickTime - firstClickTime;
        if (cost > 1678874357743L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
