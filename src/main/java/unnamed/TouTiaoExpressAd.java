/*
 * Loads one express draw-feed ad through the TouTiao/Pangle SDK as a bidding loader, renders it
 * and reports click, show and render-success events to the listener. On an error, an empty result
 * or a failed render it hands over to the next source via loadNext. The nativeExpressAd field, set
 * when a load returns, is shared: doShow puts its view into the banner container, getAdInfoJson
 * reads advertiser data from it by reflection, and destroy releases it. loadAd must therefore
 * complete before showing or reading advertiser info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TouTiaoExpressAd extends TtBiddingAdLoader {

    /**
     * Stays null until a load returns a non-empty list and goes back to null in destroy; doShow
     * and destroy check for null, while getAdInfoJson expects it to be set.
     */
    TTNativeExpressAd nativeExpressAd;


    /**
     * Reflection failures in getAdInfoJson are not caught here, so they reach the caller as the
     * declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        try {
            return getAdInfoJson();
        } finally {
        }
    }

    public TouTiaoExpressAd(Context context, AdSource baseAdInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, baseAdInfo, positionConfigItem, adListener, adWorkerParams, requestId);
    }
    /**
     * The token is built from the same slot as loadAd, so the bid request describes the same size
     * and markup; the arguments true and 9 go to the SDK unchanged.
     */
    @Override
    protected String getBidToken() {
        try {
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        } finally {
        }
    }
    @Override
    protected void loadAd() {
        try {
            AdSlot adSlot = buildAdSlot();
            createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    try {
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                    } finally {
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    try {
                        // A null or empty list counts as no fill: it goes straight to loadNext and
                        // records no failure stat.
                        if (list == null || list.size() == 0) {
                            loadNext();
                            return;
                        }
                        // The slot requests one ad (setAdCount(1)), so only the first element is
                        // used.
                        nativeExpressAd = list.get(0);
                        applyRequestIds(nativeExpressAd.getMediaExtraInfo());
                        nativeExpressAd.setCanInterruptVideoPlay(true);
                        nativeExpressAd.setDownloadListener(new AppDownloadTracker(TouTiaoExpressAd.this));
                        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                try {
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                } finally {
                                }
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                try {
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }
                                } finally {
                                }
                            }

                            // On a failed render, loadNext runs before the failure is recorded, so
                            // the next source starts loading before the stat is sent.
                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                try {
                                    Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                                    loadNext();
                                    loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                                } finally {
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // The listener hears onAdLoaded only after the view has rendered,
                                // not when the SDK returns the ad, so a render failure is never
                                // reported as loaded.
                                try {
                                    //渲染成功
                                    if (adListener != null) {
                                        adListener.onAdLoaded();
                                    }
                                } finally {
                                }
                            }
                        });
                        // Rendering is asynchronous; the outcome arrives through the interaction
                        // listener set above, so that listener must be attached before this call.
                        nativeExpressAd.render();
                    } finally {
                    }

                }


            });
        } finally {
        }
    }

    /**
     * Defaults to the app screen size and switches to the container size only when both its width
     * and height are positive. A container not yet laid out, reporting 1080 by 0, keeps the screen
     * size. Express size is converted to dp, while image size stays in pixels.
     */
    private AdSlot buildAdSlot() {
        try {
            int bannerWidth = ScreenUtils.getAppScreenWidth();
            int bannerHeight = ScreenUtils.getAppScreenHeight();//默认广告尺寸
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                if (viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0) {
                    bannerHeight = viewGroup.getHeight();
                    bannerWidth = viewGroup.getWidth();
                }
            }
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(DensityUtils.pxToDp(bannerWidth), DensityUtils.pxToDp(bannerHeight))
                    .setImageAcceptedSize(bannerWidth, bannerHeight)
                    .setOrientation(1);
            // With a winning bid's markup present, the slot carries it so the load returns that
            // bid's ad.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            applyBiddingParams(builder);
            AdSlot adSlot = builder.build();
            return adSlot;
        } finally {
        }
    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // Adds the view only once: a view that already has a parent is skipped, because
            // ViewGroup.addView would throw on it. Without a banner container nothing is shown.
            if (nativeExpressAd != null && nativeExpressAd.getExpressAdView().getParent() == null) {
                if (params != null && params.getBannerContainer() != null) {
                    params.getBannerContainer().addView(nativeExpressAd.getExpressAdView());
                }
            }
        } finally {
        }

    }

    /**
     * Goes two superclass levels above the ad's runtime class, reads a declared field from there,
     * calls a declared no-argument method on that field's value and casts the result to
     * JSONObject. Any change in the SDK's internal layout makes this throw.
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        // 反射切入点
        Field field = nativeExpressAd.getClass().getSuperclass()
                .getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(nativeExpressAd);

        // getDeclaredMethod looks only at the value's own class, not its superclasses.
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) method.invoke(object);
        return jsonObject;
    }

    /**
     * super.destroy runs first; nulling the field afterwards turns a later doShow or a second
     * destroy into a no-op.
     */
    @Override
    public void destroy() {
        try {
            super.destroy();
            if (nativeExpressAd != null) {
                nativeExpressAd.destroy();
                nativeExpressAd = null;
            }
        } finally {
        }

    }
}
