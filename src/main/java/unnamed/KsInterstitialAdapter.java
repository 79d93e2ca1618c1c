/*
 * Loads one Kuaishou interstitial ad once the SDK is ready, keeps the first ad returned, and
 * passes its interaction events on to the shared adListener. loadAd defers to runWhenSdkReady,
 * which runs getBidToken; the SDK answers through an anonymous load listener that either stores
 * the ad and reports onAdLoaded, or calls loadNext and loadFailStat. doShow and
 * getAdvertisersInformation read the ad and interaction listener stored by a successful load, so
 * they only work after that callback. Advertiser details are read through reflection on a private
 * template field of the ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KuaishouRewardLoader {
    /**
     * Assigned only when a load returns a non-empty list; until then it stays null.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Kept so doShow can attach the same listener again just before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceItem, IAdListener listener, AdWorkerParams adWorkParams, String viewOptionTag) {
        super(context, adSource, sourceItem, listener, adWorkParams, viewOptionTag);
    }


    /**
     * Requests interstitial ads for the scene from createSceneBuilder; every outcome arrives later
     * through the anonymous listener, so this method returns before anything is known.
     */
    private void getBidToken() {
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {


            @Override
            public void onError(int i, String s) {
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // loadNext is called before the failure is recorded; the stat text joins the error
                // code and message.
                loadNext();
                loadFailStat( i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s );
            }

            @Override
            public void onRequestResult(int i) {
                // Only logs the request result; no state changes here.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            }


            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list is handled like an error: loadNext, then loadFailStat, and
                // onAdLoaded is never reported.
                if ( list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat( StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used; with a list of three, indexes 1 and 2 are ignored.
                interstitialAd = list.get(0);

                // Maps SDK events onto IAdListener: click to onAdClicked, show to onAdShowed, page
                // dismiss to onAdClosed, skip to onSkippedVideo; the other events only log.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdShow() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Not forwarded; the consumer's close callback comes from onPageDismiss
                        // instead.
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onPageDismiss() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedAd() {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a consumer that shows
                // straight from onAdLoaded still gets the events.
                interstitialAd.setAdInteractionListener(interactionListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void loadAd() {
        // The load request waits until the SDK reports it is ready.
        runWhenSdkReady(() -> {
            getBidToken();
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // reads the SDK's private template field to reach the ad info
        Class cls = interstitialAd.getClass();
        // If the SDK class lacks this field, NoSuchFieldException propagates through the throws
        // clause.
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // Returns null when the template is null or has no ad info entries; otherwise the first
        // entry.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
            // Reattached on every show, so events reach interactionListener even if another
            // listener was set on the ad since loading.
            interstitialAd.setAdInteractionListener(interactionListener);
            // mutedConfig 0 keeps the SDK's default sound; 1 turns sound off; any other non-zero
            // value turns it on, e.g. 2 gives enable = true.
            if ( mutedConfig != 0 ){
                boolean enable = !(mutedConfig == 1);
                playConfig.setVideoSoundEnable( enable );
            }
            interstitialAd.showInterstitialAd(activity, playConfig);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
