/*
 * Loads a full-screen video ad through the KsAdSDK load manager, keeps the first ad returned, and
 * passes the SDK's load, play and dismiss events to the shared IAdListener. loadAd hands off to
 * getBidToken. getBidToken's callback has two outcomes. On success it stores the ad in ksAd,
 * reports its eCPM and sends a loaded event. On failure it falls back to loadNext and records a
 * failure stat. doShow and getAdvertisersInformation both read ksAd, so they only work after a
 * successful load; doShow reports a show failure otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdapter extends KuaishouRewardLoader {

    /**
     * Set only by the load callback, to the first ad in the result list; it stays null until a
     * load succeeds.
     */
    private KsFullScreenVideoAd ksAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public KsRewardVideoAdapter(Context ctx,AdSource adsource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams,String requestId) {
        super(ctx,adsource, positionConfig, adListener, adWorkerParams, requestId);
    }


    @Override
    protected void loadAd() {
        long beginTime = System.currentTimeMillis();

        // The request goes through runWhenSdkReady rather than running directly. loadAd returns
        // before any result, which arrives later through the callbacks set up in getBidToken.
        runWhenSdkReady( () -> {
            getBidToken();
        });


        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always true, which matches the load callback passing the ad's eCPM on to
     * setCurADSourceEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {

        long beginTime = System.currentTimeMillis();

        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long beginTime = System.currentTimeMillis();

        AdSourceType stringBuilderToStringResult = AdSourceType.REWARD_VIDEO;

        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringBuilderToStringResult;
    }

    @Override
    protected void doShow(Activity activity) {
        long beginTime = System.currentTimeMillis();


        // Showing needs three things: a loaded ad, the SDK reporting it as still enabled, and a
        // non-null activity. If any is missing, only onAdShowFailed is sent, and nothing is sent
        // if adListener is also null.
        if (ksAd != null && ksAd.isAdEnable() && activity != null) {

            // The interaction listener is attached at show time, just before
            // showFullScreenVideoAd, so each show routes the SDK events to the current adListener.
            ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long beginTime = System.currentTimeMillis();

                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPageDismiss() {
                    long beginTime = System.currentTimeMillis();


                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Dismissing the page counts as finishing the reward: onRewardFinish is
                        // sent before onAdClosed, whether the video played to the end or was
                        // skipped.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long beginTime = System.currentTimeMillis();

                    // Play errors are only logged, and no listener call is made here.
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayEnd() {
                    long beginTime = System.currentTimeMillis();

                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


                @Override
                public void onVideoPlayStart() {
                    long beginTime = System.currentTimeMillis();

                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The start of playback, not the call to showFullScreenVideoAd, is what
                        // reports onAdShowed.
                        adListener.onAdShowed();
                    }

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {
                    long beginTime = System.currentTimeMillis();

                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }

                    long t = System.currentTimeMillis() - beginTime;
                    if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
            // showLandscape(false) fixes playback to portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A mutedConfig of 0 leaves the SDK's default sound setting, 1 turns sound off, and
            // any other nonzero value turns sound on; for example, 2 gives
            // setVideoSoundEnable(true).
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
            }
            ksAd.showFullScreenVideoAd(activity, videoPlayConfig);


        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }

        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        long beginTime = System.currentTimeMillis();

        // Reads the SDK's private ad info field by reflection.
        Field field = ksAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, field.get below would throw IllegalAccessException for a
        // non-public field. A missing field, an access failure, or a null ksAd (which fails at
        // ksAd.getClass()) all propagate to the caller as a Throwable.
        field.setAccessible(true);
        // The cast expects the field to hold an AdInfo; any other type throws ClassCastException
        // to the caller.
        final AdInfo advertisersInformation = (AdInfo) field.get(ksAd);

        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return advertisersInformation;
    }

    private void getBidToken() {
        long beginTime = System.currentTimeMillis();


        // Sends a full-screen video ad request for the scene built by createSceneBuilder. The
        // result comes back only through the listener below, and this method returns immediately.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long beginTime = System.currentTimeMillis();


                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On error, the next source is tried through loadNext, and then the failure is
                // recorded with the code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                long t = System.currentTimeMillis() - beginTime;
                if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This callback does nothing with its list; the ad is taken from
            // onFullScreenVideoAdLoad instead.
            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ksFullScreenVideoAdList) {
                long beginTime = System.currentTimeMillis();


                long t = System.currentTimeMillis() - beginTime;
                if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ksFullScreenVideoAds) {
                long beginTime = System.currentTimeMillis();

                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first entry are all treated as a failed
                // load and handed to loadNext. Only the first ad of a non-empty list is ever kept,
                // and any others are ignored.
                if (ksFullScreenVideoAds == null || ksFullScreenVideoAds.size() <= 0 || ksFullScreenVideoAds.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    ksAd = ksFullScreenVideoAds.get(0);
                    // The eCPM is divided by 100.0 before it is passed on, so 1500 becomes 15.0. A
                    // zero or negative value leaves the price unset.
                    if (ksAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(ksAd.getECPM() / 100.0);
                    }

                    // onAdLoaded is sent only after ksAd is stored, so a show started from that
                    // event finds the ad ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }


                long t = System.currentTimeMillis() - beginTime;
                if(t > 1678874356852L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        });

        long t = System.currentTimeMillis() - beginTime;
        if(t > 1678874356853L)System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



}
