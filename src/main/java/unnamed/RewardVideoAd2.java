/*
 * Loads and shows a reward video through the ad SDK, as one bidding loader under the base class.
 * loadAd builds a slot and requests the video. On error it calls loadNext and records the failure.
 * On success it stores the ad and attaches a listener that passes show, click, close, completion,
 * skip and reward events on to adListener. doShow plays the ad only after that success callback
 * has set rewardVideoAd. getBidToken and getExtraInfo give bidding data to the base class, and
 * getExtraInfo reads it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAd2 extends TtBiddingAdLoader {
    /**
     * Set only in onRewardVideoAdLoad, so it stays null until a load succeeds; doShow checks it,
     * but getExtraInfo uses it without a check.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the load callback and attached again in doShow, so the same listener is in place
     * when the ad plays.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public RewardVideoAd2(Context ctx, AdSource loader, PositionConfigBean.PositionConfigItem position, IAdListener adListener2, AdWorkerParams _adWorkerParams, String sceneAdId) {
        super(ctx,loader, position, adListener2, _adWorkerParams, sceneAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Bidding info is the media extra JSON from getExtraInfo, so this needs an ad that has
        // already loaded.
        return getExtraInfo();
    }

    @Override
    protected String getBidToken() {
        // 7 is the reward video ad type
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),true,7);
        return token;
    }


    @Override
    protected void loadAd() {
        // createAdSlot builds the slot for this load, just as it does for the bid token request.
        AdSlot adSlot = createAdSlot();

        TTAdNative mTTAdNative = createAdNative2();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                // The next source is asked before this failure is recorded, and the record joins
                // the SDK code and message into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.info(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else, since doShow, getExtraInfo and the listener below
                // all read this field.
                rewardVideoAd = ad;
                // Request ids come from the media extra info that the loaded ad exposes.
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());

                // The tracker is given this loader, so download events from the ad are tied back
                // to it.
                rewardVideoAd.setDownloadListener(new AppDownloadTracker(RewardVideoAd2.this));


                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                        // The tips text comes from params when present, otherwise an empty string;
                        // onVideoError and onVideoComplete close these tips.
                        AdController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.info(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        {
                            if (adListener != null) {
                                // On close, onRewardFinish is sent before onAdClosed, so listeners
                                // see the reward flow end before the close.
                                adListener.onRewardFinish();
                                adListener.onAdClosed();
                            }
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Logger.info(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Closes the tips opened in onAdShow, records the show failure, then
                        // reports it with code -500.
                        AdController.getInstance(application).dismissVideoTips();
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        notifyShowFailed(-500, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        {
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        }
                        // The tips close only after the finish callback has been sent.
                        AdController.getInstance(application).dismissVideoTips();
                    }


                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Logger.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Success is reported only when the first flag is true; the other reward
                        // arguments are ignored.
                        if (adListener != null) {
                            if (b) {
                                adListener.onStimulateSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        {
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }
                    }

                    // Left empty, so rewards reach listeners only through onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);

                {
                    if (adListener != null) {
                        // onAdLoaded fires only after the interaction listener is attached, so a
                        // show that follows at once already sends its events.
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    /**
     * Listeners that implement IAdListener2 get an ErrorInfo with code and message. Plain
     * IAdListener instances get the callback with no arguments. Nothing happens when adListener is
     * null.
     */
    private void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // Does nothing if no ad has loaded yet or no activity is given; no failure is reported in
        // that case.
        if (rewardVideoAd != null && activity != null) {
            // The listener is set again before the show, so events from this play go to the
            // listener built at load time.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    // Reads the media extra info from the ad's internal bridge object via reflection
    protected JSONObject getExtraInfo() throws Throwable {
        // Uses the runtime class of the loaded ad. getDeclaredField sees only fields declared on
        // that exact class, not inherited ones.
        Class<?> bridgeTTRewardVideoAdClass = rewardVideoAd.getClass();
        Field field = bridgeTTRewardVideoAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        Object bridgeObj = field.get(rewardVideoAd);
        // Looks up a declared method with no arguments on the field's object; any lookup or invoke
        // exception goes to the caller through throws Throwable.
        Method getMediaExtraInfoMethod = bridgeObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is cast to JSONObject; if the method returns another type, a
        // ClassCastException is thrown.
        return (JSONObject) getMediaExtraInfoMethod.invoke(bridgeObj);
    }



    @Override
    protected boolean isVideo() {
        // Marks this loader as a video ad for the base class.
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Tags this loader as a reward video source, which matches the ad type 7 used in
        // getBidToken.
        return AdSourceType.REWARD_VIDEO;
    }
}
