/*
 * Loads a reward video ad through KsAdSDK and later shows it in an activity, forwarding the SDK's
 * playback callbacks to the adListener inherited from KuaishouRewardLoader. A load that fails or
 * returns no usable ad falls through to loadNext and is recorded with loadFailStat. Show failures
 * go through notifyShowFailed, which uses the richer IAdListener2 callback when the listener
 * supports it. doShow and getAdvertisersInformation both work on the rewardVideoAd that a
 * successful load stored, so a load has to complete before either is useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class RewardVideoAdapter extends KuaishouRewardLoader {
    /**
     * Holds the first ad of the last successful load; while it is null, doShow reports the ad as
     * not ready.
     */
    private KsRewardVideoAd rewardVideoAd;
    public RewardVideoAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String prefix) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, prefix);
    }

    /**
     * Requests one reward video ad for the scene built by createSceneBuilder; the result arrives
     * asynchronously in the listener below rather than as a return value.
     */
    private void getBidToken() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On an SDK error the loader moves on to the next source with loadNext, then
                // records the code and message joined by a decoded separator through loadFailStat.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is kept; a null list, an empty list or a null first entry
                // is treated like a load failure instead of reporting onAdLoaded.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void loadAd() {
        // The request is handed to runWhenSdkReady instead of calling getBidToken directly, so
        // loading waits on whatever readiness that helper checks.
        runWhenSdkReady(() -> getBidToken());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a loaded ad that the SDK still reports as enabled and a non-null activity;
        // otherwise it reports code -1 and returns without registering callbacks.
        if(rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            notifyShowFailed(-1, "ad not ready");
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    // Closing the page reports the reward finish before the close, so listeners
                    // always see onRewardFinish first, then onAdClosed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                showFailStat(what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // A playback error is both recorded through showFailStat and reported to the
                // listener, with the SDK's what value used as the error code.
                notifyShowFailed(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            /**
             * 滑动提前关闭 回调
             */
            @Override
            public void onVideoSkipToEnd(long skipTime) {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    // The skip time from the SDK is not passed on; the listener only learns that
                    // the video was skipped.
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayStart() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }

            //激励视频达到有效观看
            @Override
            public void onRewardVerify() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onRewardStepVerify(int stepType, int stepStatus) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                // Only extra reward type 1 produces onAdExtraReward, and only for listeners
                // implementing IAdListener2; any other type is just logged as a warning.
                if (extraRewardType == 1) {
                    if (adListener != null && adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onAdExtraReward(new ExtraRewardInfo());
                    }
                } else {
                    Logger.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // A mutedConfig of 0 leaves the SDK's default sound setting untouched; otherwise 1
        // disables sound and any other value enables it, so 1 gives setVideoSoundEnable(false) and
        // 2 gives true.
        if(this.mutedConfig != 0) {
            playConfig.setVideoSoundEnable(this.mutedConfig != 1); //1 静音； 2 不静音
        }
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }


    /**
     * Falls back to the argument-free onAdShowFailed when the listener is a plain IAdListener, so
     * the code and message reach only IAdListener2 implementations; a null listener gets nothing.
     */
    protected void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the concrete ad class by reflection and casts its value to
        // AdInfo; any lookup, access or cast failure propagates to the caller as a Throwable.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        return adInfo;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
