/*
 * Wraps the SDK's RewardVideoAd as one ad source in the AdLoaderBase loading chain. loadAfterInit
 * builds the ad with a listener that forwards SDK events to adListener. When the video is cached,
 * that listener records the eCPM price. On a load or cache failure, it records the failure and
 * calls loadNext so the next source is tried. doShow later plays the ad built during loading. The
 * bidding result goes back to the SDK in two places: a win is reported from onAdShow with the ad's
 * own eCPM level, and a loss from biddingECPMLoss with getRatioText.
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

public class RewardVideoAdWorker extends AdLoaderBase {
    /**
     * Assigned only in loadAfterInit and null before that. The listener callbacks and
     * biddingECPMLoss check it for null, but doShow does not.
     */
    private RewardVideoAd rewardVideoAd;
    
    /**
     * Returns the base class answer unchanged; the timing around the call never alters the result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean superisSupportCalculateECPM = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        // 执行耗时超过阈值时输出耗时
        if (endTime - currentTimeMillis > 1678874357747L) {
            System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superisSupportCalculateECPM;
    }

    
    /**
     * Every argument, including sortId, is passed straight to AdLoaderBase; this class keeps no
     * extra constructor state.
     */
    public RewardVideoAdWorker(Context ctx, AdSource seller, PositionConfigBean.PositionConfigItem adPositionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sortId) {
        super(ctx, seller, adPositionConfig, adListener, adWorkerParams,sortId);

    }

    
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous inner class, so each callback reads this worker's
        // adListener, positionId and rewardVideoAd fields when it fires, not when the listener is
        // built. The trailing false is passed to the SDK constructor as is.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdShowed();
                }
                // Reports the bid win with the ad's own eCPM level. The value sent to
                // biddingSuccess is the same string that was logged just before it.
                if (rewardVideoAd != null){
                    Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 激励视频广告被点击
             */
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 用户关闭视频
             */
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Runs on every close, whatever playScale is, so listeners get onRewardFinish and
                // then onAdClosed even for a partly watched video. A reward grant reaches the
                // listener only through onRewardVerify.
                if (adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败
             * @param error 错误信息
             */
            @Override
            public void onAdFailed(String error) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure is recorded with the SDK's error text first. loadNext then passes
                // control on, so this worker gives up and the chain moves to its next source.
                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                // 如果广告加载失败，加载下一个
                loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频缓存成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
               
                // A price is stored only when isLoaded() reports true. parseRatio turns the SDK's
                // eCPM level string into a double, which setCurADSourceEcpmPrice keeps for this
                // source. onAdLoaded below is forwarded whether or not a price was set.
                if (isLoaded()) {
                    double price = parseRatio(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // This is the only place the worker tells adListener that the ad is loaded, so
                // "loaded" here means the video is cached, not just that ad data arrived.
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频缓存失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // A cache failure follows the same path as a load failure: the failure is
                // recorded, then loadNext. So an ad whose data arrived but whose video could not
                // be cached is dropped in favour of the next source.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 如果广告加载失败，加载下一个
                loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频播放完成
             */
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onVideoFinish();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告数据加载成功
             */
            @Override
            public void onAdLoaded() {
                // Data arrival is only logged here; adListener is not told. Readiness is reported
                // from onVideoDownloadSuccess instead.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 用户点击跳过
             */
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwarded as onSkippedVideo. Unlike onAdClose, a skip does not trigger
                // onRewardFinish.
                if (adListener != null){
                    adListener.onSkippedVideo();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 奖励校验结果回调
             */
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                // onStimulateSuccess fires only when both a listener exists and verification
                // passed. A false result is only logged.
                if (adListener != null && rewardVerify) {
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onStimulateSuccess();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1678874357746L) {
                    System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            

        },false);
        
        // The download confirmation policy, user id and extra info are all set before load(), so
        // they apply to this request. The user id and extra data come from inherited helpers,
        // makeRewardCallbackUserid and makeRewardCallbackExtraData.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // Starts the request. Every outcome, success or failure, comes back through the listener
        // callbacks above rather than as a return value.
        rewardVideoAd.load();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1678874357747L) {
            System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first, and only then is the SDK told. If the ad was
        // never built, only the base handling runs.
        super.biddingECPMLoss(winner);
        if (rewardVideoAd != null) {
            // The price text reported for the loss comes from getRatioText, not from this ad's own
            // eCPM level.
            String ecpm = getRatioText();
            Logger.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId + StringDecoder.decode(new byte[]{}, new byte[]{})+ ecpm);
            rewardVideoAd.biddingFail(ecpm);//上报竞价失败
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1678874357747L) {
            System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always true, so the base class treats this source as a video ad.
        boolean result = true;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1678874357747L) {
            System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plays the ad built in loadAfterInit, so a load must have happened first. The activity
        // argument is not passed to the SDK call.
        rewardVideoAd.show();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1678874357747L) {
            System.out.println((endTime - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Identifies this worker as the reward video source type for the base class.
        return AdSourceType.REWARD_VIDEO;
    }
}
