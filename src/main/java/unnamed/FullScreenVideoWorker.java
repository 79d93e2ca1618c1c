/*
 * Loads and shows a full-screen video ad through TTAdNative and passes the SDK's callbacks on to
 * the IAdListener held by TtBiddingAdLoader. loadAd runs asynchronously. A successful load stores
 * the ad in fullScreenVideoAd, builds interactionListener and then reports onAdLoaded. doShow
 * later re-attaches the listeners and shows the stored ad in the given Activity, and destroy drops
 * the reference. For bidding, getBidToken asks the ad manager for a token built from the same
 * createAdSlot slot, while getAdvertisersInformation reads a JSON object out of the loaded ad by
 * reflection, so it needs a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 用来加载头条全屏视频广告的。<br/>
 * 展示形式：全屏插屏视频
 */
public class FullScreenVideoWorker extends TtBiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores the ad, and set back to null by destroy; doShow
     * and getMediaExtraInfoJson both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on each successful load and reused by doShow, so every show reports through the
     * callbacks created for the ad that was loaded.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Delegates to getMediaExtraInfoJson, so it throws when no ad has been loaded yet or the ad
     * was destroyed, and it throws whenever the reflective lookup fails.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timestamp_method = System.currentTimeMillis();
        JSONObject result = getMediaExtraInfoJson();
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Holds no state of its own beyond the two fields, so all arguments go straight to the base
     * loader.
     */
    public FullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String reqId) {
        super(ctx, adSource, positionConfigItem, listener, params, reqId);
    }

    @Override
    protected String getBidToken() {
        long timestamp_method = System.currentTimeMillis();
        // Uses a fresh slot from createAdSlot, the same builder loadAd uses, so the token
        // describes the same request the later load makes.
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns as soon as the request is queued; success or failure arrives later through the
     * anonymous FullScreenVideoAdListener below.
     */
    @Override
    protected void loadAd() {
        long timestamp_method = System.currentTimeMillis();
        TTAdNative mTTAdNative = createAdNative2();

        mTTAdNative.loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long timestamp_method = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, toString()+ StringDecoder.decode( new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode( new byte[]{},  new byte[]{}) + positionId + StringDecoder.decode( new byte[]{},  new byte[]{}) + code + StringDecoder.decode( new byte[]{},  new byte[]{}) + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode( new byte[]{},  new byte[]{}) + message);
                long timestamp_method_last_call = System.currentTimeMillis();
                long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                if(timestamp_method_diff > 1678874358857L){
                    System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                long timestamp_method = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString()+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                long timestamp_method_last_call = System.currentTimeMillis();
                long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                if(timestamp_method_diff > 1678874358857L){
                    System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long timestamp_method = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() +
                        StringDecoder.decode( new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode( new byte[]{},  new byte[]{}) + positionId);
                fullScreenVideoAd = ad;
                // Passes the ad's media extra info map to the base class's applyRequestIds.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                //设置下载的监听
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long timestamp_method = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode( new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode( new byte[]{},  new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        AdController controller = AdController.getInstance(application);
                        controller.showVideoTips(null != params?params.getVideoTips():"");
                        long timestamp_method_last_call = System.currentTimeMillis();
                        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                        if(timestamp_method_diff > 1678874358856L){
                            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long timestamp_method = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode( new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long timestamp_method_last_call = System.currentTimeMillis();
                        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                        if(timestamp_method_diff > 1678874358856L){
                            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long timestamp_method = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode( new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long timestamp_method_last_call = System.currentTimeMillis();
                        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                        if(timestamp_method_diff > 1678874358856L){
                            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timestamp_method = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode( new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        AdController controller = AdController.getInstance(application);
                        controller.dismissVideoTips();
                        long timestamp_method_last_call = System.currentTimeMillis();
                        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                        if(timestamp_method_diff > 1678874358856L){
                            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long timestamp_method = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode( new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long timestamp_method_last_call = System.currentTimeMillis();
                        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                        if(timestamp_method_diff > 1678874358856L){
                            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }
                    }
                };
                // Attached here as well as in doShow, so the callbacks are in place even if the ad
                // is shown by another path.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timestamp_method_last_call = System.currentTimeMillis();
                long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                if(timestamp_method_diff > 1678874358857L){
                    System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long timestamp_method = System.currentTimeMillis();
                long timestamp_method_last_call = System.currentTimeMillis();
                long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
                if(timestamp_method_diff > 1678874358857L){
                    System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
                }
            }
        });
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Returns false for this loader in every case.
     */
    @Override
    protected boolean isVideo() {
        long timestamp_method = System.currentTimeMillis();
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing when no ad is loaded, after destroy, or when activity is null, so a show call
     * in those cases is silently dropped.
     */
    @Override
    protected void doShow(Activity activity) {
        long timestamp_method = System.currentTimeMillis();
        if(fullScreenVideoAd != null && activity != null){

            // A new AppDownloadTracker replaces the one set at load time, and interactionListener
            // is re-attached, before each show.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoWorker.this));

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the GAME_GIFT_BONUS scene with a null scene description.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Runs the base cleanup first, then drops the ad; after this doShow is a no-op and
     * getAdvertisersInformation throws.
     */
    @Override
    public void destroy() {
        long timestamp_method = System.currentTimeMillis();
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long timestamp_method = System.currentTimeMillis();
        // Classifies this loader as an interaction-type source rather than a video source, which
        // matches isVideo returning false.
        AdSourceType result = AdSourceType.INTERACTION;
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Works by a two-step reflective chain. It reads a field declared on the ad's concrete runtime
     * class (getDeclaredField does not search superclasses), then calls a no-argument method
     * declared on that field value's class and casts the result to JSONObject.
     */
    protected JSONObject getMediaExtraInfoJson() throws Throwable{
        long timestamp_method = System.currentTimeMillis();
        // Throws NullPointerException here if fullScreenVideoAd is null, and NoSuchFieldException
        // if the runtime class has no field by that name.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode( new byte[]{},  new byte[]{}));
        // Needed to read the field even if it is not public.
        field.setAccessible(true);
        Object obj = field.get(fullScreenVideoAd);
        // Throws NoSuchMethodException if the value's class has no such method, and
        // NullPointerException if the field held null.
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode( new byte[]{},  new byte[]{}));
        // Throws ClassCastException if the method returns something other than a JSONObject; every
        // such failure goes up to the caller as a Throwable.
        JSONObject result = (JSONObject) method.invoke(obj);
        long timestamp_method_last_call = System.currentTimeMillis();
        long timestamp_method_diff = timestamp_method_last_call - timestamp_method;
        if(timestamp_method_diff > 1678874358857L){
            System.out.println(timestamp_method_diff+ StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return result;
    }
}
