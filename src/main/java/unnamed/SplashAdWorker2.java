/*
 * Wraps the SDK's splash ad for one ad position and optionally supports the zoom-out "click eye"
 * small window. loadAd builds a slot with createAdSlot3, requests the ad, and stores the
 * CSJSplashAd only when rendering succeeds. It forwards the show, click, close and video-finish
 * events to adListener. doShow needs that stored ad, and when useIcon is set, bindClickEye
 * registers a ClickEyeListener and hands the ad and views to the ClickEyeManager singleton. That
 * singleton is shared state: the close callback, the click-eye close callback and the end of the
 * zoom-out animation each call release() on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.ClickEyeManager;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * sdk的开屏，主要用来处理缩放类的开屏
 */
public class SplashAdWorker2 extends TtBiddingAdLoader {

    /**
     * Set only in onSplashRenderSuccess, so it stays null after a load or render failure. doShow,
     * getAdInstance and getAdvertiserJson all read it and depend on rendering having succeeded
     * first.
     */
    private CSJSplashAd splashAd;
    /**
     * Created in bindClickEye and then registered with the ad as its click-eye listener.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * Non-null only after bindClickEye has run. showCacheTip checks it for null, so a close before
     * any click-eye binding logs nothing for the icon case.
     */
    private ClickEyeManager adUtil;
    /**
     * Read once from the position config in the constructor. It chooses the slot-building path in
     * createAdSlot3 and decides whether doShow binds the click eye and whether a close releases
     * ClickEyeManager.
     */
    private final boolean useIcon;

    /**
     * Delegates to getAdvertiserJson, so anything that method throws, such as a reflection failure
     * or a null splashAd, reaches the caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject advertiserJson = getAdvertiserJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return advertiserJson;
    }

    /**
     * The superclass constructor receives all arguments. Only useIcon is taken here, and
     * positionConfigItem must be non-null or the read below fails.
     */
    public SplashAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                           AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, adListener, params, tag);

        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Asks the SDK manager for a bidding token for the same slot that loadAd would request, so the
     * token matches the useIcon or default slot shape.
     */
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot3(), true, 3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Builds the slot, creates the native loader and requests the splash ad, passing 5000 as the
     * request's timeout argument. Results arrive asynchronously through the anonymous listener.
     * onAdLoaded fires only after rendering succeeds, not on load success.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot3();
        // 创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = createAdNative2();
        // 请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Left empty on purpose in effect: the ad object is delivered only with the render
            // callback, so nothing is stored or reported here.
            @Override
            public void onSplashLoadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            // On load failure the worker calls loadNext() first. It then records the SDK error
            // code and message, joined into one string, with loadFailStat.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.a(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            // This is the only place splashAd is assigned. The media extra info feeds
            // applyRequestIds before listeners hear onAdLoaded, so request ids are set by the time
            // callers react.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                splashAd = csjSplashAd;
                applyRequestIds(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // A download tracker bound to this worker is registered only when the interaction
                // type equals 4. Other ads get no download listener.
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AppDownloadTracker(SplashAdWorker2.this));//注册下载监听器
                }
                // The per-ad listener maps SDK show, click and close events onto the worker's
                // IAdListener. Every call is null-guarded, because adListener may be absent.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874358861L) {
                            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874358861L) {
                            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Runs showCacheTip before dispatching. Then closeType picks the event: 2 or 4
                    // become onVideoFinish, and 1, 3 and any other value become onAdClosed. For
                    // example, closeType 4 logs and calls onVideoFinish only.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}) + closeType);

                        showCacheTip();
                        if (closeType == 1) {
                            Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        //如果正在使用缓存，不能释放
                        boolean isUsingCache = ClickEyeManager.getInstance().isUsingCache();
                        // ClickEyeManager is released only for icon positions whose cache is not
                        // in use. Releasing while the cache is in use would drop state that a
                        // later click-eye display still needs.
                        if (useIcon && !isUsingCache) {
                            ClickEyeManager.getInstance().release();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874358861L) {
                            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.a(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For icon positions it builds the slot by hand. For others it delegates to createAdSlot().
     */
    private AdSlot createAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder adBuilder = new AdSlot.Builder()
                    .setCodeId(positionId);
            // This sets a default accepted size that the second setImageAcceptedSize call below
            // always overrides. The effective size is 1080x1920 only when there is no banner
            // container.
            adBuilder.setImageAcceptedSize(1080, 1920);
            int expectWidth = 1080;
            int expectHeight = 1920;
            // Prefers the container's laid-out size. A container that has not been measured yet
            // reports 0, so the app screen size is used instead. For example, a 720x1280 container
            // gives 720x1280, while a 0x0 container gives the screen dimensions.
            ViewGroup adContainer = params.getBannerContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    expectWidth = containerWidth;
                    expectHeight = containerHeight;
                } else {
                    expectWidth = ScreenUtils.getAppScreenWidth();
                    expectHeight = ScreenUtils.getAppScreenHeight();
                }
            }

            adBuilder.setImageAcceptedSize(expectWidth, expectHeight);
            // The bid markup is attached only when adMarkup is non-empty, so an empty or null
            // markup produces a plain, non-bid request.
            if (!TextUtils.isEmpty(adMarkup)) {
                adBuilder.withBid(adMarkup);
            }
            // Bidding parameters are applied after the size and markup, just before build, so they
            // see the finished builder state.
            applyBiddingParams(adBuilder);
            adSlot = adBuilder.build();
        } else {
            adSlot = createAdSlot();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Only reports click-eye cache state. It has three outcomes: icon with a bound manager logs a
     * warning and, in debug mode without cache, shows a toast; no icon logs at debug level; icon
     * without a bound manager does nothing.
     */
    private void showCacheTip() {
        long currentTimeMillis = System.currentTimeMillis();
        if (useIcon && adUtil != null) {
            boolean usingCache = adUtil.isUsingCache();

            String msg = StringDecoder.a(new byte[]{}, new byte[]{}) + usingCache;
            Logger.warn(null, msg);
            // The toast is shown only in debug mode and only when the cache is not in use, so
            // release builds never display it.
            if (AdCoreContext.isDebugMode() && !usingCache) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debug(null, StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports this worker as a splash source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Does nothing unless the ad has rendered and a banner container exists. When useIcon is set,
     * the click eye is bound after the splash view is placed, because it needs getSplashView()
     * from the shown ad.
     */
    @Override
    protected void doShow(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            if (this.useIcon) {
                Logger.warn(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                Logger.info(AD_LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void bindClickEye(final Activity activity, final CSJSplashAd splashAd, View splashAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without binding when either the ad or its view is null, which leaves adUtil
        // unset.
        if (splashAd == null || splashAdView == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358862L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener gets the same container the splash is shown in. It also gets the params
        // flag that decides whether the zoom-out animation runs later.
        clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(), splashAdView, this.params.isShouldShowTTSplashAnim());
        splashAd.setSplashClickEyeListener(clickEyeListener);
        adUtil = ClickEyeManager.getInstance();
        // The activity's decor view is passed along with the ad and its splash view, so the
        // manager can work over the whole window.
        adUtil.setSplashInfo(splashAd, splashAdView, activity.getWindow().getDecorView());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads advertiser data through reflection rather than the public API. It takes a named field
     * declared on the ad's superclass, then invokes a no-argument method declared on that field's
     * value and casts the result to JSONObject.
     */
    protected JSONObject getAdvertiserJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告对象内部的广告主信息
        final Field declaredField = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.a(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        final Object fieldValue = declaredField.get(splashAd);
        // A null field value makes this call throw. A return value that is not a JSONObject makes
        // the cast throw ClassCastException.
        JSONObject advertiserJson = (JSONObject) fieldValue.getClass().getDeclaredMethod(StringDecoder.a(new byte[]{}, new byte[]{})).invoke(fieldValue);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return advertiserJson;
    }

    /**
     * Returns null until onSplashRenderSuccess has stored an ad.
     */
    @Override
    protected Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874358862L) {
            System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Handles the SDK's click-eye events for one shown splash. When the SDK is ready, it starts
     * the manager's zoom-out and shows the small window in the container once the animation ends.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        private static final String LOG_TAG = StringDecoder.a(new byte[]{}, new byte[]{});
        /**
         * A soft reference, so this listener does not by itself keep the splash activity alive.
         * Every use checks get() for null.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup bannerContainer;
        private View splashView;
        private boolean shouldShowAnim = false;

        public ClickEyeListener(Activity splashActivity, CSJSplashAd splashAd, ViewGroup bannerContainer, View splashView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(splashActivity);
            this.splashAd = splashAd;
            this.bannerContainer = bannerContainer;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        private void finishActivity() {
            long currentTimeMillis = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358861L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        //联盟开屏视频ReadyToShow
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.debug(LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
            // Marks click-eye support on the shared manager before trying the animation, so the
            // flag is set even if tryShowClickEye returns early.
            ClickEyeManager.getInstance().setSupportClickEye(true);
            tryShowClickEye(ad);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358861L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        //联盟开屏小窗被点击
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            // Only logs. A click on the small window causes no other action here.
            Logger.debug(LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358861L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.debug(LOG_TAG, StringDecoder.a(new byte[]{}, new byte[]{}));
            ClickEyeManager util = ClickEyeManager.getInstance();
            util.isUsingCache();
            // Closing the small window releases the shared ClickEyeManager.
            util.release();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358861L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Uses the ad argument to show the small window, while the stored splashAd is only checked
         * for null.
         */
        private void tryShowClickEye(final CSJSplashAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            // Gives up when the activity has been collected or the ad or container is missing.
            if (activityRef.get() == null || splashAd == null || bannerContainer == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Without the animation flag, this returns before startZoomOut, so this listener never
            // shows the small window.
            if (!shouldShowAnim) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874358861L) {
                    System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The zoom-out animates the splash view into the banner container.
            ClickEyeManager.getInstance().startZoomOut(splashView, bannerContainer, new ClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationStart(int delay) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1678874358861L) {
                        System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAnimationEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The small window is shown in the container only after the animation ends.
                    // Then the manager is released, so it must not be used again for this splash.
                    ad.showSplashClickEyeView(bannerContainer);
                    ClickEyeManager.getInstance().release();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1678874358861L) {
                        System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874358861L) {
                System.out.println(elapsed + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

    }

}
