/*
 * Wraps the Tencent GDT unified interstitial ad as a loader in the ad core's load, bid and show
 * flow. loadAd needs an Activity. It builds the SDK ad object, with a bidding token when one is
 * set, and a listener whose callbacks turn SDK events into adListener calls, failure stats and a
 * move to the next source through loadNext. The interstitialAd field is shared by every later
 * step: bidding win and loss notices, mute options, show and destroy each check it for null, so
 * calling them before a successful loadAd does nothing. Advertiser details are read by reflection
 * from the SDK's private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Reuses the load, bidding and show hooks of RewardVideoAdLoader, but getAdSourceType reports it
 * as an interaction ad.
 */
public class GdtInterstitialWorker2 extends RewardVideoAdLoader {

    /**
     * Assigned only in loadAd, after the activity check passes, and then read by the bidding,
     * show, option and destroy methods; it stays null until then.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // Returns whatever reflectExtraInfo finds; a failure anywhere in the reflective walk
        // propagates to the caller as a Throwable rather than being caught here.
        JSONObject json = reflectExtraInfo();
        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return json;
    }

    public GdtInterstitialWorker2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sid) {
        super(context, source, positionConfigItem, adListener, params, sid);
    }

    @Override
    protected void reportBiddingLoss(String mediaId, int price) {
        long start = System.currentTimeMillis();
        if(interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, mediaId);// win_price, loss_reason, adn_id
        }
        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so without one this source is skipped. The next
        // source is tried, a failure stat is recorded with the decoded message, and in debug mode
        // a short toast shows the scene ad id and that message.
        if(activity == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, errMsg);
            loadNext();
            loadFailStat(errMsg);
            if(AdCoreContext.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            
            long end = System.currentTimeMillis();
            if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // These callbacks run after loadAD and read interstitialAd, which is assigned below before
        // loadAD is called, so the field is set by the time they fire.
        UnifiedInterstitialADListener tadListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                // On no fill, the SDK error message is logged and a stat request is sent. The next
                // source is then started, and the failure is recorded as the error code and the
                // error message joined by a decoded string.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                sendStatRequest("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            // Opening, video caching, leaving the app and the two render results only run the
            // timing check; they raise no listener event.
            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and price level are taken from the SDK ad before success is flagged, so
                // the eCPM is already applied when listeners hear onAdLoaded. The request id is
                // taken from the SDK's extra info.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setRequestIdFromExtras(interstitialAd.getExtraInfo());
                // Set before onAdLoaded, so a listener that checks it during that call sees true.
                loadSucceed = true;
                if(adListener != null) {
                    adListener.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdShowed();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClicked();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClosed();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

        };
        // Without a bidding token the three-argument constructor is used. With a token, the
        // five-argument form passes it, with null as the fourth argument.
        if (TextUtils.isEmpty(biddingToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, tadListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, tadListener, null, biddingToken);
        }

        // Mute options are set after the ad object exists and before loading starts, and they are
        // set again in doShow.
        applyVideoOption();

        interstitialAd.loadAD();

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    @Override
    protected void handleBiddingWin() {
        long start = System.currentTimeMillis();
        if(interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    protected void doShow(Activity act) {
        long start = System.currentTimeMillis();
        if(interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(act);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        // 0 keeps the SDK default; 1 mutes, any other value unmutes
        if (interstitialAd != null && mutedConfig != 0) {
            // Example: mutedConfig 1 mutes both autoplay and the detail page; mutedConfig 2 leaves
            // both unmuted.
            boolean mute = mutedConfig == 1;
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
            interstitialAd.setVideoOption(videoOption);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // Walks the SDK's private fields by reflection down to the ad's info JSON
    protected JSONObject reflectExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // The walk starts two classes above the ad's own class and follows one named field per
        // step. The last field is read from the data object's superclass and cast to JSONObject. A
        // null at any step throws when getClass is called on it, and a value of another type fails
        // the cast; both reach the caller through the declared Throwable.
        Object wrapped = FieldReflector.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object impl = FieldReflector.getFieldValue(wrapped, wrapped.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = FieldReflector.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object core = FieldReflector.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = FieldReflector.getFieldValue(core, core.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = FieldReflector.getFieldValue(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject info = (JSONObject) FieldReflector.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - start > 1678874358884L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return info;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this loader as an interaction ad for the ad core, even though the class extends
        // RewardVideoAdLoader.
        return AdSourceType.INTERACTION;
    }
}
