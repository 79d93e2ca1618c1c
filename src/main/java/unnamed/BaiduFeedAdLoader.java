/*
 * Loads one Baidu native feed ad for a position, wraps it for display and reports bidding results
 * back to the Baidu SDK. The constructor binds a BaiduNativeManager to the inherited positionId,
 * and loadAfterInit requests feed ads through it. A successful callback stores the first response
 * in nativeResponse, builds nativeAdData and fires onAdLoaded; every failure callback records a
 * failure stat and calls loadNext. Later, biddingECPMLoss and the listener installed by doShow
 * both read nativeResponse to report a lost or won bid, so they only act after a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduFeedAdLoader extends AdLoaderBase {
    /**
     * Created once per loader in the constructor and reused for every load request on this
     * position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response from the latest successful load; stays null until then, which is why the
     * bidding paths check it.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1678874357744L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams , String adId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
        // positionId is the inherited field, already set by the superclass constructor when this
        // line runs.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit () {
        long startTime = System.currentTimeMillis();
        // Default request parameters with no extra options set on the builder.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the failure is recorded, loadNext
                // is called, and nativeResponse, nativeAdData and onAdLoaded are left untouched.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(msg);
                    loadNext();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1678874357743L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The SDK's ECPM level string is converted by parseRatio and stored as this
                // source's price, but only while isLoaded() returns true.
                if (isLoaded()) {
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The wrapper gets the plain adListener here; doShow later swaps in a listener
                // that also reports the winning bid.
                BaiduFeedAdLoader.this.nativeAdData = new BaiduNativeAd(BaiduFeedAdLoader.this.context, nativeResponse, adListener);
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357743L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The error code and the SDK message are joined into one string, and that string
                // is used for both the log line and the failure stat.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357743L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Takes the same path as onNativeFail: log, record the failure, then call
                // loadNext.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357744L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357744L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357744L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1678874357744L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1678874357744L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader betterAdLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handling runs first; Baidu is then told about the loss only if a response
        // was actually loaded.
        super.biddingECPMLoss(betterAdLoader);
        if (nativeResponse != null) {
            // The text from getRatioText is passed to biddingFail as the price that beat this ad.
            String highPrice = getRatioText();
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice);
            nativeResponse.biddingFail(highPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1678874357744L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            // The listener is replaced only when a wrapped ad exists, so a failed load never
            // reaches biddingSuccess.
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // Superclass handling runs before the win report, so the bid result is sent
                    // only after the show has been handled.
                    super.onAdShowed();
                    if (BaiduFeedAdLoader.this.isLoaded()) {
                        if (nativeResponse != null) {
                            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            // The ad's own ECPM level is reported back as the winning price,
                            // rather than a price taken from the other bidders.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1678874357744L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when nativeAdData is null; in that case no listener swap has taken place.
        renderNativeView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1678874357744L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
