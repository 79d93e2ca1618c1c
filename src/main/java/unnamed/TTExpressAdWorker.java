/*
 * Loads and shows an interstitial-style express ad through the TTAdSdk. loadAd builds an AdSlot
 * with buildAdSlot and requests one ad; the load callback keeps the first ad, records its request
 * ids, attaches a download tracker and an interaction listener, then renders it, and a successful
 * render reports the ad as loaded. Load errors, empty results and render failures each hand
 * control to loadNext. The expressAd and interactionListener fields are filled only by that
 * callback, so doShow does nothing until a load has succeeded, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TTExpressAdWorker extends TtBiddingAdLoader{
    /**
     * The first ad of the last successful load; stays null before then and after destroy, which
     * doShow checks.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Style code read once from the position config; getExpressHeight uses it to size the express
     * view.
     */
    private int adStyle;
    /**
     * Created in the load callback and attached again in doShow, so the same click, show and
     * dismiss forwarding is active when the ad is displayed.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    public TTExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String adSourceId) {
        super(ctx, adSource, adPosItem, adListener, params, adSourceId);
        this.adStyle = adPosItem.getAdStyle();
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bidToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = this.buildAdSlot();
        // The request is asynchronous, so this method returns before either callback runs and must
        // not read expressAd afterwards.
        this.createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long errorStartTime = System.currentTimeMillis();
                Logger.error(TTExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                TTExpressAdWorker.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // A load error reports a failure stat and moves on to loadNext, so the adListener
                // receives no load callback from this worker.
                TTExpressAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if(elapsed > 1678874358849L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long loadStartTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load and goes to the else branch; only
                // the first element is kept because the slot asks for one ad.
                if(list != null && list.size() != 0) {
                    TTExpressAdWorker worker = TTExpressAdWorker.this;
                    worker.expressAd = list.get(0);
                    worker = TTExpressAdWorker.this;
                    // The request ids come from the ad's media extra info and must be recorded
                    // before render, since onRenderSuccess can report the load right after.
                    worker.applyRequestIds(worker.expressAd.getMediaExtraInfo());
                    // A new AppDownloadTracker is bound to this worker here and replaced by
                    // another one in doShow.
                    TTExpressAdWorker.this.expressAd.setDownloadListener(new AppDownloadTracker(TTExpressAdWorker.this));
                    TTExpressAdWorker.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long clickStartTime = System.currentTimeMillis();
                            Logger.info(TTExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(TTExpressAdWorker.this.adListener != null) {
                                TTExpressAdWorker.this.adListener.onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - clickStartTime;
                            if(elapsed > 1678874358849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            long dismissStartTime = System.currentTimeMillis();
                            Logger.info(TTExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(TTExpressAdWorker.this.adListener != null) {
                                TTExpressAdWorker.this.adListener.onAdClosed();
                            }

                            long elapsed = System.currentTimeMillis() - dismissStartTime;
                            if(elapsed > 1678874358849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long showStartTime = System.currentTimeMillis();
                            Logger.info(TTExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(TTExpressAdWorker.this.adListener != null) {
                                TTExpressAdWorker.this.adListener.onAdShowed();
                            }

                            long elapsed = System.currentTimeMillis() - showStartTime;
                            if(elapsed > 1678874358849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long failStartTime = System.currentTimeMillis();
                            Logger.error(TTExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            // A render failure also falls through to loadNext, so an ad that
                            // loaded but failed to render is never reported as loaded.
                            TTExpressAdWorker.this.loadNext();
                            long elapsed = System.currentTimeMillis() - failStartTime;
                            if(elapsed > 1678874358849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long renderStartTime = System.currentTimeMillis();
                            // Loaded is reported only after rendering succeeds, not when the SDK
                            // returns the ad.
                            if(TTExpressAdWorker.this.adListener != null) {
                                TTExpressAdWorker.this.adListener.onAdLoaded();
                            }

                            long elapsed = System.currentTimeMillis() - renderStartTime;
                            if(elapsed > 1678874358849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    };
                    // The listener has to be attached before render() so that onRenderSuccess and
                    // onRenderFail reach this worker.
                    TTExpressAdWorker.this.expressAd.setExpressInteractionListener(TTExpressAdWorker.this.interactionListener);
                    TTExpressAdWorker.this.expressAd.render();
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if(elapsed > 1678874358849L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Empty result: skip to the next source with no failure stat, unlike onError.
                    TTExpressAdWorker.this.loadNext();
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if(elapsed > 1678874358849L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 根据参数构建 AdSlot
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Width is fixed at 350 and the height follows adStyle; the image size and the count of
        // one ad are constant for every request.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(350, this.getExpressHeight(350)).setImageAcceptedSize(640, 320);
        // The ad markup is attached only when one was set, so a bid win loads the markup and
        // otherwise the code id is used on its own.
        if(!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        // Subclass-level bidding parameters are added last, after every fixed setting, and may
        // change any of them.
        this.applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * Derives the express view height from the width with integer arithmetic; for w = 350 the
     * results are 350, 525 or 232.
     */
    private int getExpressHeight(int w) {
        long startTime = System.currentTimeMillis();
        int height;
        // Style 52 gives a square view: height = w = 350.
        if(this.adStyle == 52) {
            height = w;
        } else if(this.adStyle == 53) {
            // Divides before multiplying: 350 / 2 = 175, times 3 = 525.
            height = w / 2 * 3;
        } else if(this.adStyle == 54) {
            // Integer division truncates first: 350 / 3 = 116, times 2 = 232, not 233.
            height = w / 3 * 2;
        } else {
            // Any other style gives height 0, which is passed to setExpressViewAcceptedSize
            // unchanged.
            height = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return height;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or with a null activity the call does nothing and raises no
        // callback.
        if(this.expressAd != null && activity != null) {
            // A fresh download tracker and the stored listener are attached again just before
            // showing the ad.
            this.expressAd.setDownloadListener(new AppDownloadTracker(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // super.destroy runs first; the ad is then destroyed and cleared, so a later doShow is a
        // no-op until the next load.
        if(this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the same JSONObject as getAdInfoJson, so any exception from the reflection
        // propagates to the caller.
        JSONObject adInfo = this.getAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    // Reads an inner field of the loaded ad via reflection and asks it for its JSON form
    protected JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException when the field is absent; expressAd must be non-null, or this
        // throws NullPointerException.
        Field field = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object inner = field.get(this.expressAd);
        // The method is looked up on the inner object's runtime class and invoked with no
        // arguments, and its result is cast to JSONObject, so a different return type throws
        // ClassCastException.
        JSONObject adInfo = (JSONObject)inner.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1678874358849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this worker as the interaction (interstitial) source type for the shared ad core.
        return AdSourceType.INTERACTION;
    }
}
