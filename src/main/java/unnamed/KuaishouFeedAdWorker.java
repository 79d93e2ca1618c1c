/*
 * Loads a single Kuaishou feed ad through the Kuaishou SDK and later puts its view into the banner
 * container given in params. loadAd builds a scene for one ad, using the container width when it
 * is known, and hands the request to runWhenSdkReady. If the load fails, control passes to
 * loadNext and a failure stat is recorded. If it succeeds, the first ad is kept, its video is
 * muted, clicks, shows and dislikes are forwarded to adListener, and onAdLoaded is reported.
 * doShow and getAdvertisersInformation both depend on the stored feedAd, so they only work after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Description 信息流广告
 **/
public class KuaishouFeedAdWorker extends KuaishouRewardLoader {
    /**
     * Set only in onFeedAdLoad, so it stays null until a load succeeds and doShow does nothing
     * before then.
     */
    private KsFeedAd feedAd;
    /**
     * Kept so that doShow can attach the same listener again before it adds the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;
    public KuaishouFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String style) {
        super(ctx, adSource, positionConfigItem, listener, params, style);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = createSceneBuilder();
        // Only one ad is requested, and onFeedAdLoad reads only index 0 of the returned list.
        builder.adNum(1);

        // A container that has not been laid out yet reports a width of 0, and in that case no
        // width is set on the builder.
        if (params != null && params.getBannerContainer() != null){
            int width = params.getBannerContainer().getWidth();
            if (width != 0){
                builder.width(width);
            }
        }
        // The lambda captures the builder, so the scene is only built when runWhenSdkReady calls
        // loadFeedAd. Any later change to the builder before that call would still affect the
        // request.
        runWhenSdkReady(() -> loadFeedAd(builder));
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356856L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                long loadStartTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failed load.
                // They take the same path as onError, but the stat uses a fixed message instead of
                // a code.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    feedAd = list.get(0);
                    // Video sound starts disabled for every loaded feed ad.
                    feedAd.setVideoSoundEnable(false);

                    // Each callback forwards only when adListener is non-null, and a dislike is
                    // reported as onAdClosed. The two download-tips dialog callbacks forward
                    // nothing to adListener.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1678874356855L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1678874356855L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1678874356855L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1678874356855L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1678874356855L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };

                    feedAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded fires only after feedAd and its listener are in place, so a show
                    // triggered from this callback finds a ready ad.
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1678874356856L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null checks come before getFeedView is called and before activity is used. The
        // parent check stops a second show from adding a view that is already attached, since
        // Android throws IllegalStateException when a child that already has a parent is added.
        // Note that getFeedView is called again for addView.
        if (feedAd != null
                && activity != null
                && feedAd.getFeedView(activity).getParent() == null
                && params != null
                && params.getBannerContainer() != null){

            // Attaches the listener again before the view goes into the container.
            feedAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(feedAd.getFeedView(activity));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Looks up a declared field of the ad's runtime class by a decoded name. A null feedAd
        // raises NullPointerException and a missing field raises NoSuchFieldException, and both
        // propagate through the throws clause.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds some other type. It yields null if
        // the field itself is null.
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
