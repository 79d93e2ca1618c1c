/*
 * Loads one native ad through the inherited bidding loader and renders it as a native interaction
 * view. loadAd sends the slot built by createAdSlot2 to the SDK; an error or an empty list calls
 * loadNext and records a failure stat, while a good result keeps the first ad in nativeAd, wraps
 * it in AdViewWrapper and notifies the listener. nativeAd is shared by getAdExtraJson, which needs
 * a successful load first, and by destroy, which checks it for null. getBidToken builds its token
 * from the same slot shape.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeAdWorker extends TtBiddingAdLoader {


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long timeS = System.currentTimeMillis();
        JSONObject jsonObject = getAdExtraJson();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public NativeAdWorker(Context ctx, AdSource loaderConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        super(ctx, loaderConfig, positionConfigItem, adListener, params, adType);
    }

    /**
     * 获取ad bid token,适用于类型：tt bidding
     */
    @Override
    protected String getBidToken() {
        long timeS = System.currentTimeMillis();
        // Uses createAdSlot2 and the format code 2, matching the slot loadAd requests.
        String bidToekn = TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), false, 2);
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToekn;
    }

    @Override
    protected void loadAd() {
        long timeS = System.currentTimeMillis();
        createAdNative2().loadNativeAd(createAdSlot2(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long timeS = System.currentTimeMillis();
                // Hands off to the next source first, then records the code, a separator and the
                // message as the failure.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - timeS;
                if (elapsed > 1678874358860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long timeS = System.currentTimeMillis();
                // A null or empty list is handled like an SDK error.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - timeS;
                    if (elapsed > 1678874358860L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first returned ad is kept, and its request ids are applied before the
                // wrapper is built.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new AdViewWrapper(nativeAd, adListener, NativeAdWorker.this);
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only after nativeAdData is ready, and not at all without a
                // listener.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - timeS;
                if (elapsed > 1678874358860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long timeS = System.currentTimeMillis();
        // The activity is passed on as given, with no null check here.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot createAdSlot2() {
        long timeS = System.currentTimeMillis();
        // Requests one native ad of type 2 for positionId with deep links enabled and a 600 by 257
        // image size.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                //请求的图片尺寸
                .setImageAcceptedSize(600, 257)
                //原生广告类型
                .setNativeAdType(2)
                .setAdCount(1); //请求广告数量为1条
        // Bid markup is attached only when adMarkup is non-empty, so a plain load sends no bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Bidding parameters are applied after the fixed settings and before build, so they see
        // the whole builder.
        applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * 获取广告上额外的扩展信息
     */
    protected JSONObject getAdExtraJson() throws Throwable {
        long timeS = System.currentTimeMillis();

        // Goes one superclass up from the ad's runtime class, one level less than the draw worker;
        // a missing field gives NoSuchFieldException.
        Field innerField = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        innerField.setAccessible(true);
        Object innerObj = innerField.get(nativeAd);
        // The no-argument method must be declared on the inner object's exact class, and its
        // result must be a JSONObject or the cast fails.
        Method jsonMethod = innerObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) jsonMethod.invoke(innerObj);
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long timeS = System.currentTimeMillis();
        // Skips the SDK call when no ad was loaded, then lets the base loader clean up.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358860L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TTNativeAd nativeAd;
}
