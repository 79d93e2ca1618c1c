/*
 * Loads and shows a Baidu express interstitial ad and turns its SDK callbacks into the base
 * loader's flow. loadAfterInit creates the ad, registers a listener and starts the request.
 * Failures record a statistic and pass control to the next source through loadNext. A finished
 * video download records the eCPM and reports the load. Clicks, closes and exposures are forwarded
 * to adListener. Later, doShow displays the ad and biddingECPMLoss reports a lost auction, both
 * through the shared interstitialAd field, which stays null until loadAfterInit has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * Loads and shows Baidu express interstitial ads.
 */
public class TypeTenAdLoader extends AdLoaderBase {

    /**
     * Set only in loadAfterInit; doShow and biddingECPMLoss both check it for null, so calling
     * them before a load either reports a show failure or skips the SDK call.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Returns the base class's answer unchanged; this loader adds no eCPM rule of its own.
     */
    @Override
	public boolean isSupportCalculateECPM() {
		 long startTime = System.currentTimeMillis();
		boolean supportCalculateECPM = super.isSupportCalculateECPM();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return supportCalculateECPM;
	}

    
    public TypeTenAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener listener, AdWorkerParams adworkerParams, String adType) {
        super(context, adSource, positionConfigItem, listener, adworkerParams, adType);
    }

    @Override
    protected void loadAfterInit() {
	 long startTime = System.currentTimeMillis();
        // Each load builds a new ad for the base class's application and positionId and replaces
        // any earlier reference held in the field.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        // The listener is attached before load() is called, so callbacks from the request cannot
        // arrive before it is in place.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            // Cache success is only logged; the load is reported to adListener from
            // onVideoDownloadSuccess.
            @Override
            public void onAdCacheSuccess() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            // A cache failure is only logged and does not move to the next source; that happens
            // only in onAdFailed and onNoAd.
            @Override
            public void onAdCacheFailed() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            // Only logged here; adListener.onAdLoaded is not called until onVideoDownloadSuccess.
            @Override
            public void onADLoaded() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
            public void onAdClick() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, and then the click is only logged.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
            public void onAdClose() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            // onAdFailed and onNoAd are handled the same way: loadFailStat records the SDK's code
            // and message, then loadNext hands the request to the next ad source.
            @Override
            public void onAdFailed(int code, String message) {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(code, message);
                loadNext();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
            public void onNoAd(int code, String message) {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(code, message);
                loadNext();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
            public void onADExposed() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            // An exposure failure reports show failure with code -100, the same code doShow uses
            // when the ad is not ready.
            @Override
            public void onADExposureFailed() {
	 long startTime = System.currentTimeMillis();
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
			@Deprecated
            public void onVideoDownloadSuccess() {
	 long startTime = System.currentTimeMillis();
                // The price is parsed from the SDK's eCPM level text by parseRatio and stored
                // before onAdLoaded fires, so listeners reacting to the load already see it; the
                // step is skipped when isLoaded is false.
                if (isLoaded()) {
                    double ecpm = parseRatio(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Without a listener the load is neither logged nor reported, though the eCPM may
                // already be stored.
                if(adListener != null){
                    Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            // Only logged; it does not call loadNext, so moving on after a failure depends on
            // onAdFailed or onNoAd.
            @Override
			@Deprecated
            public void onVideoDownloadFailed() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }

            @Override
            public void onLpClosed() {
	 long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874357739L){
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
            }
        });
        // Starts the asynchronous request; all results come back through the listener above.
        interstitialAd.load();
	long elapsed = System.currentTimeMillis() - startTime;
	if (elapsed > 1678874357739L){
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
	 long startTime = System.currentTimeMillis();
        // The base class handles the loss first, then the SDK is told it lost, with the ratio text
        // from getRatioText; nothing is sent if no ad was created.
        super.biddingECPMLoss(winnerLoader);
        if (interstitialAd != null) {
            String ecpm = getRatioText();
            interstitialAd.biddingFail(ecpm);
        }
	long elapsed = System.currentTimeMillis() - startTime;
	if (elapsed > 1678874357739L){
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    }

    @Override
    protected void doShow(Activity activity) {
	 long startTime = System.currentTimeMillis();
        // Shows only when the ad exists and the SDK reports it ready; otherwise show failure is
        // reported with code -100 instead of calling show.
        if (interstitialAd!= null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	long elapsed = System.currentTimeMillis() - startTime;
	if (elapsed > 1678874357739L){
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this source as an INTERACTION ad for the base loader.
        return AdSourceType.INTERACTION;
    }
}
