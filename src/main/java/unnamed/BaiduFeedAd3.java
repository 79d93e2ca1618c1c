/*
 * Loads one Baidu native feed ad sized to the app screen width at a 16:9 ratio, then shows it
 * through the inherited native rendering path. The SDK answers `loadAfterInit` asynchronously: on
 * success the first response is kept, its price is recorded when `isLoaded()` holds, it is wrapped
 * in a `BaiduXNativeAd` stored in `nativeAdData`, and `adListener` is told. Every failure path
 * records the error with `loadFailStat` and then calls `loadNext`. `nativeResponse` is shared
 * between the load callback, `biddingECPMLoss` and the show listener, so bidding results reach the
 * SDK only after a successful load. `doShow` depends on `params` carrying a banner container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduFeedAd3 extends AdLoaderBase {
    /**
     * Built once in the constructor with the inherited `positionId`, so every load from this
     * loader requests the same position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until `onNativeLoad` receives a non-empty list. The later bidding reports check
     * it before calling the SDK.
     */
    private NativeResponse nativeResponse;

    /**
     * Returns the base class result unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startCPUms = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startCPUms;
        if (elapsed > 1678874357746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduFeedAd3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adStyle) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adStyle);
        // `positionId` is read only after `super` returns, so the manager gets the value the base
        // construction left in place.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void loadAfterInit() {
        long startCPUms = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 feed area
        int height = (int)(width / 1.7777778f);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(width)
                .setHeight(height)
                .build();
        // The listener is called later by the SDK, so this method returns right after registering
        // it. Success and failure are known only inside the callbacks.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startCPUms = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load. The error is recorded, `loadNext`
                // hands over to the next source, and the early return keeps `nativeResponse` and
                // `nativeAdData` untouched.
                if (list == null || list.size() == 0) {
                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(error);
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startCPUms;
                    if (elapsed > 1678874357745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used. Any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The price is set only when `isLoaded()` is true. `parseRatio` turns the SDK's
                // eCPM level string into the double used for the source price.
                if(isLoaded()) {
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The wrapper is assigned before `onAdLoaded`, so listeners reacting to the load
                // can already see `nativeAdData`. The next line casts to `XAdNativeResponse` to
                // preload video material, which assumes the SDK returned that subtype.
                nativeAdData = new BaiduXNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // `adListener` may be null, so the notification is guarded.
                if (adListener != null) adListener.onAdLoaded();
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startCPUms = System.currentTimeMillis();
                // The error text combines the SDK's numeric code `i` and its message `s`, so both
                // reach the log and `loadFailStat`.
                String error = i+StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +error);
                // This path records the failure and moves on exactly like the empty-list case,
                // without touching `nativeResponse`.
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startCPUms = System.currentTimeMillis();
                String error = i+StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +error);
                // A no-fill answer gets the same record-and-continue handling as a load failure.
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startCPUms = System.currentTimeMillis();
                // Video download success is only logged and changes no loader state.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startCPUms = System.currentTimeMillis();
                // A failed video download is only logged. The ad stays loaded and showable.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startCPUms = System.currentTimeMillis();
                // Closing the landing page is only logged.
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startCPUms;
                if (elapsed > 1678874357745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startCPUms;
        if (elapsed > 1678874357746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void biddingECPMLoss(AdLoader nextLoader) {
        long startCPUms = System.currentTimeMillis();
        // The base bookkeeping runs first. The SDK loss report follows only if an ad was actually
        // received, using the text from `getRatioText`.
        super.biddingECPMLoss(nextLoader);
        if (nativeResponse != null) {
            String ecpm = getRatioText();
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+ecpm);
            nativeResponse.biddingFail(ecpm);
        }
        long elapsed = System.currentTimeMillis() - startCPUms;
        if (elapsed > 1678874357746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long startCPUms = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startCPUms;
        if (elapsed > 1678874357746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports video, whatever material the response carries.
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        long startCPUms = System.currentTimeMillis();
        // Without `params` or a banner container there is nowhere to render. The show attempt is
        // then handled as a load failure and passed to the next loader.
        if(params == null || params.getBannerContainer() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(AD_LOG_TAG, error);
            loadFailStat(error);
            loadNext();
            long elapsed = System.currentTimeMillis() - startCPUms;
            if (elapsed > 1678874357746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (nativeAdData != null) {
            // The composite wraps the existing `adListener`, so callers still get its events. The
            // only addition is the bidding report on show.
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startCPUms = System.currentTimeMillis();
                    // The wrapped listener is notified before the SDK is told about the win.
                    super.onAdShowed();
                    // The win is reported only for a loaded ad with a response. The response's own
                    // eCPM level is passed back as the winning price.
                    if (BaiduFeedAd3.this.isLoaded() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ BaiduFeedAd3.this.getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId +StringDecoder.decode(new byte[]{}, new byte[]{})+ nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startCPUms;
                    if (elapsed > 1678874357746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is still attempted when `nativeAdData` is null. In that case no show-time
        // bidding listener has been attached.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startCPUms;
        if (elapsed > 1678874357746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
