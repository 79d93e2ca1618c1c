/*
 * Adapts a Baidu full-screen video ad to the loader framework that AdLoaderBase provides.
 * loadAfterInit builds a FullScreenVideoAd with an anonymous listener and starts the request. The
 * listener turns the SDK's callbacks into calls on the shared adListener, or into loadFailStat
 * followed by loadNext so that another source can be tried. The fullScreenVideoAd field is read by
 * the listener, by doShow and by biddingECPMLoss, so loadAfterInit must set it before any of them
 * runs. The ad's ECPM level feeds both the recorded price and the report of a bidding win.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class FullScreenVideoAdLoader extends AdLoaderBase {
    /**
     * Created in loadAfterInit and null until then. doShow dereferences it without a check, while
     * onAdShow and biddingECPMLoss skip their SDK call when it is null.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // The base class answer is returned unchanged, so this loader adds no ECPM rule of its
        // own.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357742L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return supportCalculateECPM;
    }

    public FullScreenVideoAdLoader(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String advId) {
        // Passes every argument straight to AdLoaderBase. Nothing is requested here; the SDK ad is
        // created and loaded only in loadAfterInit.
        super(context, adsource, positionConfigItem, adListener, adWorkerParams, advId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The listener is an anonymous inner class, so its callbacks read the loader's adListener,
        // positionId and fullScreenVideoAd fields when each callback runs. No copies are taken at
        // this point.
        this.fullScreenVideoAd = new FullScreenVideoAd(context, this.positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 视频物料下载失败，通知媒体
             */
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A download failure is treated as a load failure. It is recorded and control
                // passes to loadNext, the same path onAdFailed takes with the SDK's reason.
                loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频播放完成，通知媒体
             */
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // adListener is optional. Each callback checks it for null, so an event with no
                // listener is only logged.
                if (adListener!= null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频加载完成，通知媒体
             */
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The price is stored only when isLoaded() holds. The SDK's ECPM level text is
                // converted by parseRatio before setCurADSourceEcpmPrice records it.
                if (isLoaded()) {
                    setCurADSourceEcpmPrice(parseRatio(fullScreenVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    // Load success reaches adListener here, when the video download succeeds, and
                    // not in onAdLoaded, which only logs. The caller therefore learns of a load
                    // only once the video material is available.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 跳过视频观看，通知媒体
             * @param currentPosition 当前跳转时间
             */
            @Override
            public void onAdSkip(float currentPosition) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if(adListener!= null){
                    // A skip is forwarded as onSkippedVideo; the skip position the SDK supplies is
                    // not passed on.
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 当视频关闭时，通知媒体
             * @param currentPosition 当前视频播放时间
             */
            @Override
            public void onAdClose(float currentPosition) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if(adListener!= null){
                    // Closing is forwarded without the playback position, so the caller cannot
                    // tell an early close from one after completion.
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 广告展示，通知媒体并上报竞价成功
             */
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if(adListener!= null){
                    adListener.onAdShowed();
                }
                if (fullScreenVideoAd != null) {
                    // The debug line joins the source type, the position id and the ECPM level
                    // that is about to be reported as the winning price.
                    Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + fullScreenVideoAd.getECPMLevel());
                    // The bidding win is reported when the ad is shown, not when it loads, and the
                    // ad's own ECPM level is passed back as the price.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频请求广告失败，通知媒体
             */
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
                // The SDK's reason string is passed to the failure statistics unchanged. loadNext
                // then moves on exactly as it does after a download failure.
                loadFailStat(reason);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 视频物料加载成功，仅记录日志
             */
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs. Success is signalled to adListener from onVideoDownloadSuccess
                // instead, so this callback must not also call onAdLoaded.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            /**
             * 点击视频，通知媒体
             */
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener!= null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357742L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }


        }, false);
        // Starts the request. Its outcome arrives later through the listener callbacks above, not
        // as a return value.
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357742L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winer) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first. Then, if the ad exists, the SDK is told of the
        // loss with getRatioText as the price; the winning loader itself is not passed to the SDK.
        super.biddingECPMLoss(winer);
        if (fullScreenVideoAd != null) {
            String price = getRatioText();
            fullScreenVideoAd.biddingFail(price);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357742L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports FULL_VIDEO, whatever its position config.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357742L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used because the SDK ad was bound to the context given in
        // loadAfterInit. This call needs loadAfterInit to have run first, since fullScreenVideoAd
        // is not checked for null here.
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357742L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
