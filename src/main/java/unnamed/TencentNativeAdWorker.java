/*
 * Loads a single Tencent native unified ad, wraps it for the ad core, and relays bidding results
 * and lifecycle events to it. In loadAd, a listener either moves on to the next source or stores
 * the first returned ad in nativeAd, then sets its price and request id, builds the nativeAdData
 * wrapper and marks the load as succeeded. The later steps, showing, win and loss notices, resume,
 * destroy and the advertiser lookup, all act on that stored ad. Those that null-check it do
 * nothing when no ad was stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class TencentNativeAdWorker extends RewardVideoAdLoader {
    /**
     * The raw SDK ad taken from the first entry of a successful load; it stays null if loading
     * failed or returned nothing.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Returns whatever readAdInfoJson finds, so it has the same need for a loaded nativeAd.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject p = readAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }
    
    public TencentNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Builds the callback first, then creates a NativeUnifiedAD, passing the bidding token only
     * when biddingToken is non-empty, and asks for one ad with loadData(1). Results arrive later
     * through the callback, not as a return value.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        final NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Records a failed request and logs the SDK's error code and message. It then
                // hands over to the next source with loadNext and reports the same code and
                // message as the failure reason.
                TencentNativeAdWorker.this.sendStatRequest("", 0, 3);
                Logger.error(TencentNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                TencentNativeAdWorker.this.loadNext();
                TencentNativeAdWorker.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1678874358877L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list is treated like no fill: loadNext is called and the
                // listener's onAdLoaded is not.
                if (list == null || list.isEmpty()) {
                    TencentNativeAdWorker.this.loadNext();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1678874358877L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, even if the list holds more. Its eCPM and eCPM level
                // set the price, and its extra info supplies the request id.
                TencentNativeAdWorker.this.nativeAd = list.get(0);
                TencentNativeAdWorker.this.applyEcpmPrice(TencentNativeAdWorker.this.nativeAd.getECPM(), TencentNativeAdWorker.this.nativeAd.getECPMLevel());
                TencentNativeAdWorker.this.setRequestIdFromExtras(TencentNativeAdWorker.this.nativeAd.getExtraInfo());
                VideoOption videoOption = null;
                // mutedConfig picks the video option: 0 passes no option at all, 1 mutes both
                // autoplay and the detail page, and any other value, such as 2, builds an option
                // with both unmuted.
                if (TencentNativeAdWorker.this.mutedConfig != 0) {
                    boolean z = false;
                    if (TencentNativeAdWorker.this.mutedConfig == 1) {
                        z = true;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                // The wrapper shares this worker's listener, scene id, source type and position
                // id, and doShow later works through it.
                TencentNativeAdWorker.this.nativeAdData = new NativeUnifiedAd(TencentNativeAdWorker.this.nativeAd, videoOption, TencentNativeAdWorker.this.sceneAdId, TencentNativeAdWorker.this.getSource().getSourceType(), TencentNativeAdWorker.this.positionId, TencentNativeAdWorker.this.adListener);
                // loadSucceed is set before onAdLoaded fires, so a listener that checks it from
                // inside that callback already sees the load as done.
                TencentNativeAdWorker.this.loadSucceed = true;
                if (TencentNativeAdWorker.this.adListener != null) {
                    TencentNativeAdWorker.this.adListener.onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1678874358877L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        (TextUtils.isEmpty(biddingToken) ? new NativeUnifiedAD(application, positionId, nativeADUnifiedListener) : new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, biddingToken)).loadData(1);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1678874358878L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always returns true, whether or not an ad has been loaded.
     */
    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns true, independent of the eCPM actually received in onADLoaded.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When a wrapper exists, its listener is replaced by a CompositeAdListener built on
     * adListener, whose onAdShowed only defers to the parent class's handling.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onAdShowed();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1678874358877L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when nativeAdData is null, since the render call sits outside the null check.
        renderNativeInteraction(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the inherited winPrice to the SDK ad as its win notice; without a loaded ad nothing is
     * sent.
     */
    @Override
    protected void handleBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.sendWinNotification(winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's resume runs first, then the SDK ad is resumed if one was loaded.
     */
    @Override
    protected void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's teardown runs first. The SDK ad is destroyed afterwards if present, but the
     * field still holds its reference.
     */
    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        NativeUnifiedADData nativeUnifiedADData = nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a loaded ad, logs the source type, position id and both arguments, then sends a loss
     * notice with i first, the constant 1 second and str third.
     */
    @Override
    protected void reportBiddingLoss(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            nativeAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw JSON by walking its private fields through reflection.
    protected JSONObject readAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // Takes three hops, each naming a field by a decoded string. The first two look the field
        // up on the object's own class, while the third looks on the superclass of the second
        // value's class and casts the result to JSONObject. A null at any step, including an
        // unloaded nativeAd, makes the next getClass call throw.
        Object fieldValue = FieldReflector.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = FieldReflector.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) FieldReflector.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
