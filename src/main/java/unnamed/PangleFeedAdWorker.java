/*
 * Loads one feed ad through the ad SDK and prepares it for bidding and display. buildAdSlot
 * assembles the request that both getBidToken and loadAd use. The load callback either moves on
 * with loadNext, or keeps the first ad in feedAd, wraps it into nativeAdData, applies its request
 * ids and tells the listener. feedAd is shared state: extractAdInfo reaches into it by reflection
 * and destroy releases it, so both depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class PangleFeedAdWorker extends TtBiddingAdLoader {
    /**
     * Only onFeedAdLoad sets this field, and destroy clears it. It is null before a load succeeds,
     * and extractAdInfo dereferences it without checking, so calling that method too early throws
     * a NullPointerException.
     */
    private TTFeedAd feedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start_ = System.currentTimeMillis();
        JSONObject adInfo = extractAdInfo();
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public PangleFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, positionId);

        // Set after the super constructor so that every slot built later takes the
        // supportRenderControl branch in buildAdSlot.
        supportRenderControl = true;
    }

    /**
     * Builds a new slot on each call from the current positionId, reward callback data and
     * adMarkup. setAdCount(1) is why the load callback only ever reads the first list element.
     */
    private AdSlot buildAdSlot() {

        long start_ = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())//用户id
                .setMediaExtra(makeRewardCallbackExtraData()) //附加参数
                .setOrientation(1);//期望视频的播放方向
        // Runs before build() so the bidding parameters added by the base class become part of the
        // built slot.
        applyBiddingParams(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // With no bid markup the request is a plain code-id load; once adMarkup holds text, the
        // slot carries the bid through withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot build = builder.build();
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;


    }

    @Override
    protected String getBidToken() {
        long start_ = System.currentTimeMillis();
        // The token comes from the same slot layout that loadAd sends, so the code id and render
        // settings match. If adMarkup is still empty at this point, the slot carries no bid.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long start_ = System.currentTimeMillis();
        // loadFeedAd returns at once and the listener runs later, so this method ends before
        // either callback fires.
        TTAdNative adNative = createAdNative2();
        adNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long start_ = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // On an error the worker first hands over to the next source, then records the
                // error code and message as a load failure.
                PangleFeedAdWorker.this.loadNext();
                PangleFeedAdWorker.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long end_ = System.currentTimeMillis();
                if (end_ - start_ > 1678874358858L) {
                    System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long start_ = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list counts as no fill and goes to loadNext. Unlike onError,
                // this path records no failure statistic.
                if (list == null || list.isEmpty()) {
                    PangleFeedAdWorker.this.loadNext();
                    long end_ = System.currentTimeMillis();
                    if (end_ - start_ > 1678874358858L) {
                        System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The field is stored before wrapping because extractAdInfo and destroy later work
                // from this field, not from the wrapper.
                PangleFeedAdWorker.this.feedAd = list.get(0);

                PangleFeedAdWorker.this.nativeAdData = new AdViewWrapper(feedAd, PangleFeedAdWorker.this.adListener, PangleFeedAdWorker.this);
                // The request ids come from the media extra info of the same first ad.
                PangleFeedAdWorker.this.applyRequestIds(list.get(0).getMediaExtraInfo());


                // onAdLoaded fires last, so a listener reacting to it already finds nativeAdData
                // and the request ids in place.
                if (PangleFeedAdWorker.this.adListener != null) {
                    PangleFeedAdWorker.this.adListener.onAdLoaded();
                }
                long end_ = System.currentTimeMillis();
                if (end_ - start_ > 1678874358858L) {
                    System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long start_ = System.currentTimeMillis();
        // The activity argument is not used; display is left entirely to renderNativeView.
        renderNativeView();
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad info JSON from the SDK's internal ad object via reflection
    protected JSONObject extractAdInfo() throws Throwable {
        long start_ = System.currentTimeMillis();
        // Walks two levels up from the runtime class of feedAd, so the lookup depends on the SDK's
        // internal class hierarchy. If that hierarchy differs, the lookups below throw
        // NoSuchFieldException or NoSuchMethodException.
        final Class<?> feedAdClazz = feedAd.getClass();
        Class<?> tttorAdClazz = feedAdClazz.getSuperclass().getSuperclass();
        Field ttAdFeedAdapterField = tttorAdClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ttAdFeedAdapterField.setAccessible(true);
        Object ttAppDownloadHelper = ttAdFeedAdapterField.get(feedAd);
        Method buildMethod = ttAppDownloadHelper.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Calls a no-argument method on the object held in that field and casts the result. A
        // result that is not a JSONObject fails with a ClassCastException.
        JSONObject json = (JSONObject) buildMethod.invoke(ttAppDownloadHelper);
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    @Override
    public void destroy() {
        long start_ = System.currentTimeMillis();
        // The base cleanup runs first. Nulling feedAd afterwards makes a second destroy call skip
        // the SDK release.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long end_ = System.currentTimeMillis();
        if (end_ - start_ > 1678874358859L) {
            System.out.println((end_ - start_) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
