/*
 * Loads and shows one express banner ad for a configured position, as a loader that supports
 * bidding. loadAd builds an AdSlot, requests banner ads, keeps the first result in expressAd and
 * renders it. The ad is reported as loaded only after a successful render; request errors, empty
 * results and render failures all hand over to loadNext. doShow later attaches the rendered view
 * to the banner container from params, and onDestroy releases the ad. The interaction listener is
 * kept in a field so that doShow can attach the same object again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

public class TtExpressBannerAd extends TtBiddingAdLoader {
    /**
     * Passed as the accepted express height in every slot built here, including the slot used for
     * the bid token.
     */
    protected int expressHeight = 0; //banner的自定义高度，默认为0
    /**
     * Holds the first ad of the latest successful load; it is null before any load and after
     * onDestroy.
     */
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;


    public TtExpressBannerAd(Context context, AdSource position, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String userID) {
        super(context, position, positionConfigItem, adListener, adWorkerParams, userID);
    }


    @Override
    protected String getBidToken() {
        // Uses the same slot construction as loadAd, so width, height, position and bidding params
        // are the same in both.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Records the error code and message joined into one string before handing over to
                // loadNext.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result skips loadFailStat and goes straight to loadNext.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is used; the slot asks for one with setAdCount(1).
                expressAd = ads.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadTracker( TtExpressBannerAd.this));
                expressInteractionListener = (new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if ( adListener != null) {
                            adListener.onAdClicked();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Each show clears the inherited click and show-notified flags before
                        // notifying the listener.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if ( adListener != null) {
                            adListener.onAdShowed();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is handled like a load failure and hands over to
                        // loadNext.
                        loadNext();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only here, after rendering, so the ad view exists
                        // before doShow can attach it.
                        if ( adListener != null) {
                            adListener.onAdLoaded();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The render result arrives through onRenderSuccess or onRenderFail on the
                // listener set just above.
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot() {
        // Falls back to 320 when there is no container or its inner width is not positive, for
        // example before layout when getWidth() returns 0. A 1080 px container with 24 px start
        // and end padding gives 1032 px, which pxToDp then converts.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int containerWidth = container.getWidth();
            containerWidth -= container.getPaddingStart();
            containerWidth -= container.getPaddingEnd();
            if (containerWidth > 0) {
                width = DensityUtils.pxToDp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Markup is attached only when it is non-empty; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(adMarkup) ){
            builder.withBid(adMarkup);
        }
        applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns when nothing is loaded or the view already has a parent; adding a view that
        // already has a parent throws IllegalStateException, so repeated calls would fail
        // otherwise.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (params != null && params.getBannerContainer() != null) {
            // Both listeners are set again on each show, before the view is attached.
            expressAd.setDownloadListener(new AppDownloadTracker(TtExpressBannerAd.this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            //使用默认个性化模板中的Dislike弹窗，传入Activity即可
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        // Choosing a dislike reason removes the banner view and reports the ad as
                        // closed.
                        ViewVisibilityUtils.detachView(expressAd.getExpressAdView());
                    }
                    if ( adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }


    @Override
    protected void onDestroy() {
        // After this, expressAd is null, so doShow returns early and reflectAdInfo throws.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return reflectAdInfo();
    }

    //通过反射读取广告对象内部的信息
    protected JSONObject reflectAdInfo() throws Throwable {
        // getDeclaredField and getDeclaredMethod search only the exact runtime classes, not their
        // superclasses. A missing member, a null expressAd or a result that is not a JSONObject
        // throws to the caller.
        Field f = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true); //对访问控制权进行设置
        Object obj = f.get(expressAd);
        Method mGetInfo = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) mGetInfo.invoke(obj);
        return jsonObject;
    }
}
