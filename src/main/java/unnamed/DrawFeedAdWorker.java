/*
 * Loads one draw-style video feed ad through the inherited bidding loader and shows it in a draw
 * video style view. loadAd asks the SDK for ads with the inherited createAdSlot; an error or an
 * empty result calls loadNext and records a failure stat, while a good result keeps the first ad
 * in drawFeedAd, wraps it in AdViewWrapper and notifies the listener. drawFeedAd is shared state
 * written by that callback and read by doShow and getAdExtraJson, so those two need a successful
 * load first; destroy checks it for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWorker extends TtBiddingAdLoader {

    /**
     * 获取广告上额外的扩展信息
     */

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Returns the ad's extra JSON read by reflection in getAdExtraJson; any reflection failure
        // or an unloaded ad propagates as a Throwable to the caller.
        long timeS = System.currentTimeMillis();
        JSONObject jsonObject = getAdExtraJson();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public DrawFeedAdWorker(Context ctx, AdSource loaderConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        // All construction arguments go to the base loader unchanged; this class adds no state
        // beyond drawFeedAd, which stays null until a load succeeds.
        super(ctx, loaderConfig, positionConfigItem, adListener, params, adType);

    }

    /**
     * 获取ad bid token,适用于类型：tt bidding
     */
    @Override
    protected String getBidToken() {
        long timeS = System.currentTimeMillis();
        // Builds the token from the same slot that loadAd requests, passing false and the format
        // code 9; NativeAdWorker passes 2 and its own slot instead.
        String tbtoken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tbtoken;
    }


    @Override
    protected void loadAd() {
        long timeS = System.currentTimeMillis();
        // The SDK answers through this listener, which calls exactly one of onError or
        // onDrawFeedAdLoad for the request.
        createAdNative2().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long timeS = System.currentTimeMillis();
                // Moves the loader on to the next source before recording the failure, with the
                // message built as the error code, a separator and the SDK message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - timeS;
                if (elapsed > 1678874358862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long timeS = System.currentTimeMillis();
                // A null or empty list gets the same loadNext and failure stat as an SDK error, so
                // an empty response never reaches the success path.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - timeS;
                    if (elapsed > 1678874358862L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used even if the SDK returns several.
                drawFeedAd = ads.get(0);
                // Request ids come from the ad's media extra info, so they are set before any
                // listener is notified.
                applyRequestIds(drawFeedAd.getMediaExtraInfo());
                // Allows the user to interrupt the ad's video playback.
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper is built before onAdLoaded, so listener code can use nativeAdData at
                // once.
                nativeAdData = new AdViewWrapper(drawFeedAd, adListener, DrawFeedAdWorker.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - timeS;
                if (elapsed > 1678874358862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected com.telmeno.core.adcore.ad.view.style.AdRenderView wrapperRender(com.telmeno.core.adcore.ad.view.style.AdRenderView v) {
        long timeS = System.currentTimeMillis();
        // Keeps the base view when it is already a draw video style view, or when there are no
        // params or no banner container; otherwise the base result is dropped and a new draw video
        // style view takes its place.
        com.telmeno.core.adcore.ad.view.style.AdRenderView target = super.wrapperRender(v);
        if (target instanceof com.telmeno.core.adcore.ad.view.style.DrawVideoStyleView) {
            long elapsed = System.currentTimeMillis() - timeS;
            if (elapsed > 1678874358863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - timeS;
            if (elapsed > 1678874358863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }
        // The new view is built on the application context and the banner container from params.
        com.telmeno.core.adcore.ad.view.style.DrawVideoStyleView adv = new com.telmeno.core.adcore.ad.view.style.DrawVideoStyleView(application, container);
        if (params.getDrawVideoBtnColors() != null) {
            adv.setButtonColors(params.getDrawVideoBtnColors());
        }
        // A text colour of 0 counts as unset, so the value 0 cannot be applied through this path.
        if (params.getDrawVideoBtnTextColor() != 0) {
            adv.setButtonTextColor(params.getDrawVideoBtnTextColor());
        }
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adv;
    }

    @Override
    protected void doShow(Activity activity) {
        long timeS = System.currentTimeMillis();
        if (activity != null) {
            // drawFeedAd is used without a null check, so doShow must follow a successful load; a
            // null activity only skips the download-activity setup.
            drawFeedAd.setActivityForDownloadApp(activity);//设置下载类广告使用的activity
        }
        // Rendering goes through the base native view path once the download activity is set.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getAdExtraJson() throws Throwable {
        long timeS = System.currentTimeMillis();
        // Walks two superclasses up from the ad's runtime class to a declared field named by a
        // decoded string; a different class hierarchy gives NoSuchFieldException.
        Field innerField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        innerField.setAccessible(true);
        Object innerObj = innerField.get(drawFeedAd);
        // getDeclaredMethod finds only a method declared on the inner object's exact class, called
        // with no arguments; a non-JSONObject result fails the cast with ClassCastException.
        Method jsonMethod = innerObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) jsonMethod.invoke(innerObj);
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long timeS = System.currentTimeMillis();
        // The null check lets destroy run before any ad has loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // The SDK ad is released before the base loader cleans up its own state.
        super.destroy();
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1678874358863L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TTDrawFeedAd drawFeedAd;
}
