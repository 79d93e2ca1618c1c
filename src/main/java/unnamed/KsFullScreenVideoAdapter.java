/*
 * Loads and shows one full-screen video ad through the Kuaishou SDK, plugging into the loader
 * lifecycle it inherits. loadAd waits for the SDK to be ready, then requests an ad; the
 * asynchronous callback either keeps the first returned ad and reports it loaded, or moves on with
 * loadNext and records the failure. doShow plays the kept ad and forwards playback events to the
 * shared adListener. The fullScreenVideoAd field links these steps, so doShow and
 * getAdvertisersInformation depend on a successful load happening first.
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

public class KsFullScreenVideoAdapter extends KuaishouRewardLoader{
    /**
     * Set only by a successful load callback; stays null if no load has succeeded.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener,adWorkerParams, tag);
    }

    @Override
    protected void loadAd() {

        // The request is deferred until the SDK reports ready, because the load manager is used
        // inside getBidToken.
        runWhenSdkReady(() -> getBidToken());
    }
    private void getBidToken() {
        // The scene comes from the inherited createSceneBuilder; the result arrives later on this
        // listener, not as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + s);
                // On an SDK error the next source is tried, and the failure is recorded with the
                // error code and message joined into one string.
                loadNext();

                loadFailStat(i + StringDecoder.decode(new byte[]{},new byte[]{}) + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {

                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list, an empty list or a null first element counts as a failure and takes
                // the same fallback path as onError.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept; any others in the list are dropped.
                fullScreenVideoAd = list.get(0);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }
        });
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

        // Showing needs a loaded ad that the SDK still reports as enabled, plus an activity;
        // otherwise the listener gets onAdShowFailed.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The interaction listener is attached before showFullScreenVideoAd so that events
            // fired during playback reach adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {

                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {

                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (adListener != null) {
                        // Dismissal reports reward finish and then close, in that order, whether
                        // the video ended or was skipped.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                    // Playback errors are only logged and are not forwarded to adListener.
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+i+StringDecoder.decode(new byte[]{},new byte[]{})+i1);
                }

                @Override
                public void onVideoPlayEnd() {

                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {

                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (adListener != null) {
                        // Playback start is what reports the ad as shown.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo() {

                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /**
     * 返回 广告商返回对 象信息用于反射和展 示的获取等
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField only finds fields declared on the ad's own runtime class. A missing
        // field, a failed access or an unloaded ad causes a throw to the caller.
        Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenVideoAd);
        return adInfo;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Identifies this source as the full-screen video type.
        return AdSourceType.FULL_VIDEO;
    }
}
