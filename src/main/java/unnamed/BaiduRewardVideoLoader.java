/*
 * Adapts the Baidu SDK's RewardVideoAd to the AdLoaderBase flow. loadAfterInit creates the SDK ad
 * with an anonymous listener, sets the user id and extra info, and starts the load. The listener
 * forwards SDK events to adListener. A finished video download records the eCPM price and reports
 * the ad as loaded, while load or download failures go through loadFailStat and then loadNext.
 * Bidding results go back to the SDK: biddingSuccess when the ad is shown, and biddingFail when
 * the base class reports a loss. The rewardVideoAd field is shared by every method and is assigned
 * only in loadAfterInit, so doShow and the bidding calls depend on that load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 百度激励广告加载器
 */
public class BaiduRewardVideoLoader extends AdLoaderBase {

    /**
     * Null until loadAfterInit runs. The listener callbacks, biddingECPMLoss and doShow all read
     * this field.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Adds no logic of its own and returns the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startMs = System.currentTimeMillis();

        boolean ret = super.isSupportCalculateECPM();
        long diffMs = (System.currentTimeMillis() - startMs);
        if (diffMs > 1678874357740L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Only passes its arguments to the base class; no SDK object is created until loadAfterInit.
     */
    public BaiduRewardVideoLoader(
            Context context,
            AdSource ad,
            PositionConfigBean.PositionConfigItem pi,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String requestId) {

        super(context, ad, pi, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAfterInit() {
        long startMs = System.currentTimeMillis();

        // The listener is built before the constructor returns, but its callbacks read the
        // rewardVideoAd field. They rely on the SDK calling back only after the assignment below
        // has completed.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                long startMs = System.currentTimeMillis();

                //在激励广告展示时，调用竞胜接口。
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so every forwarding callback checks it before calling.
                if (adListener != null)
                    adListener.onAdShowed();
                // On show, the ad's own eCPM level string is logged and then passed back as the
                // winning price through biddingSuccess.
                if (rewardVideoAd != null) {
                    Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null)
                    adListener.onAdClicked();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // playScale is ignored; only the close event is forwarded.
            @Override
            public void onAdClose(float playScale) {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null)
                    adListener.onAdClosed();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                long startMs = System.currentTimeMillis();

                // Failure order is stat first, then loadNext, so the failure is recorded before
                // the base class moves on.
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0);
                loadFailStat(arg0);
                loadNext();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when the base class reports isLoaded() as true.
                // adListener.onAdLoaded below fires either way.
                if (isLoaded()) {
                    // The SDK gives the eCPM level as a string; parseRatio turns it into the
                    // double that setCurADSourceEcpmPrice stores.
                    double ecpm = parseRatio(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startMs = System.currentTimeMillis();

                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A download failure has no SDK message, so a fixed decoded text is passed as the
                // reason. It follows the same stat-then-loadNext path as onAdFailed.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null)
                    adListener.onVideoFinish();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The loaded signal to adListener is sent from onVideoDownloadSuccess
            // instead, so callers hear onAdLoaded only once the video has downloaded.
            @Override
            public void onAdLoaded() {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The skip position argument is ignored and the event is forwarded as onSkippedVideo.
            @Override
            public void onAdSkip(float arg0) {
                long startMs = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null)
                    adListener.onSkippedVideo();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean arg0) {
                long startMs = System.currentTimeMillis();

                long diffMs = (System.currentTimeMillis() - startMs);
                if (diffMs > 1678874357739L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // 下载类广告的确认策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);


        // User id and extra info come from base-class helpers and must be set before load() so the
        // request carries them.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // Loading is asynchronous; the outcome arrives through onVideoDownloadSuccess,
        // onVideoDownloadFailed or onAdFailed.
        rewardVideoAd.load();

        long diffMs = (System.currentTimeMillis() - startMs);
        if (diffMs > 1678874357740L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loseTo) {
        long startMs = System.currentTimeMillis();

        // The base-class loss handling runs first, so it still happens when rewardVideoAd is null
        // and no SDK report is possible.
        super.biddingECPMLoss(loseTo);
        /**
         * 调用loss上报竞败价格
         */
        if (rewardVideoAd != null) {
            // The string from getRatioText is what the SDK receives as the price in the loss
            // report.
            String winnerPrice = getRatioText();
            rewardVideoAd.biddingFail(winnerPrice);
        }

        long diffMs = (System.currentTimeMillis() - startMs);
        if (diffMs > 1678874357740L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startMs = System.currentTimeMillis();

        // The source type is a fixed constant, the same for every instance.
        AdSourceType ret = AdSourceType.FULL_VIDEO;

        long diffMs = (System.currentTimeMillis() - startMs);
        if (diffMs > 1678874357740L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    protected void doShow(Activity activity) {
        long startMs = System.currentTimeMillis();

        // The activity argument is not used. If loadAfterInit has not run, rewardVideoAd is null
        // and this call throws NullPointerException.
        rewardVideoAd.show();

        long diffMs = (System.currentTimeMillis() - startMs);
        if (diffMs > 1678874357740L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
