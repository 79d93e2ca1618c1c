/*
 * Loads and shows an interaction ad through the TT ad SDK as a bidding loader. getBidToken asks
 * the SDK for a bidding token for the slot from createAdSlot, the same builder loadAd uses.
 * loadAd's result arrives through a listener. On error, it hands off with loadNext and records the
 * failure. On success, it stores the ad and a new interaction listener in fields, copies request
 * ids, attaches a download tracker and reports onAdLoaded. doShow reads those two fields, so it
 * shows nothing until a load has succeeded. Clicks, shows and dismissals are forwarded to
 * adListener whenever it is non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class InteractionAdWorker extends TtBiddingAdLoader {
    /**
     * Null until onInteractionAdLoad runs, and replaced by each later successful load; doShow
     * checks it before use.
     */
    private TTInteractionAd interactionAd;
    /**
     * Built once per successful load and attached to the ad twice, at load time and again in
     * doShow.
     */
    private TTInteractionAd.AdInteractionListener interactionListener;
    public InteractionAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams,String adType) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkParams,adType);
    }

    @Override
    protected String getBidToken(){
        long currentTimeMillis = System.currentTimeMillis();
        // The slot is built fresh by createAdSlot, so the token is requested for the same slot
        // settings loadAd sends.
        String fromSDK = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),true,2);
        long currentTimeMillis1 = System.currentTimeMillis()-currentTimeMillis;
        if(currentTimeMillis1 > 1678874358848L){
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fromSDK;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outcome is delivered to exactly one of the listener methods below rather than
        // returned here.
        createAdNative2().loadInteractionAd(createAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + i+StringDecoder.decode(new byte[]{},new byte[]{}) + s);
                // Control passes to the next source first, and then the failure statistic is
                // recorded as the error code and message joined into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{},new byte[]{}) + s);
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if(currentTimeMillis1 > 1678874358848L){
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onInteractionAdLoad(final TTInteractionAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId);
                // Stored before anything else so that applyRequestIds and the later doShow both
                // work on this ad.
                interactionAd = ad;
                // Request ids are taken from the media extra info the SDK attached to the loaded
                // ad.
                applyRequestIds(interactionAd.getMediaExtraInfo());
                // Download events of this ad are reported through a tracker bound to this worker.
                interactionAd.setDownloadListener(new AppDownloadTracker(InteractionAdWorker.this));
                interactionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Every forwarded callback is guarded the same way, so a worker without a
                        // listener still loads and shows.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if(currentTimeMillis1 > 1678874358847L){
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if(currentTimeMillis1 > 1678874358848L){
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                        if(currentTimeMillis1 > 1678874358848L){
                            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                // Attached here as well as in doShow, so events are handled even if the ad is
                // shown by a path other than doShow.
                ad.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Sent only after interactionAd and interactionListener are set, so a show
                    // requested from onAdLoaded finds both ready.
                    adListener.onAdLoaded();
                }
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if(currentTimeMillis1 > 1678874358848L){
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis1 > 1678874358848L){
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    @Override
    protected void doShow(Activity ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad or a null activity nothing happens and adListener gets no callback.
        if (interactionAd != null && ctx != null) {
            //设置广告互动监听回调
            interactionAd.setAdInteractionListener(interactionListener);
            interactionAd.showInteractionAd(ctx);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis1 > 1678874358848L){
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Identifies this worker to the framework as the interaction ad source type.
        return AdSourceType.INTERACTION;
    }
}
