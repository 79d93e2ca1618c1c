/*
 * Loads, shows and reports back a full-screen interstitial ad from the Tencent ad SDK for the
 * shared ad-loading base class. The worker's own loadAd creates the SDK ad object, and the SDK
 * calls back into an anonymous listener that forwards load, exposure, click, video-finish and
 * close events to adListener. On failure it moves on with loadNext and loadFailStat. After a load,
 * the same ad object is used for bidding win or loss notices, for showing, for reflective
 * extraction of its raw JSON, and for cleanup in destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * 优量汇插屏加载器
 */
public class GdtInterstitialWorker extends RewardVideoAdLoader {
    /**
     * SDK ad object shared by every method below; it stays null until loadAd gets past its
     * activity check, so each later use either guards against null or assumes a load already ran.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Returns the raw JSON found by extractJsonResponse, so it inherits that method's precondition
     * that interstitialAd has already been created.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Elapsed milliseconds are compared against a large constant and only drive an optional
        // print, so the value returned never depends on this timing check; the same pattern
        // repeats in every method here.
        long startTime = System.currentTimeMillis();
        Object result = this.extractJsonResponse();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes every argument straight to the base class and adds no state of its own;
     * interstitialAd is left null until loadAd runs.
     */
    public GdtInterstitialWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String extra) {
        super(context, source, item, listener, params, extra);

    }


    /**
     * Starts an asynchronous request, and the outcome arrives later through the listener built
     * here rather than through a return value.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK ad object is built from an Activity, so without one the load cannot even start
        // and is failed right away.
        if (activity == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, error);
            // Hands control to the next source before recording the failure, which is the same
            // order onNoAD uses for an empty response.
            loadNext();
            loadFailStat(error);
            // The toast appears only when the core context has debug toasts turned on; in normal
            // runs the failure is reported through the log and stats only.
            if (AdCoreContext.getInstance().isShowDebugToast()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1678874358879L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener instance serves the whole life of the ad, covering the load result,
        // exposure, click and close, so it must be created before the SDK ad object that receives
        // it.
        UnifiedInterstitialADListener gdtRewardListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is read right after the SDK reports a fill, so applyEcpmPrice sees
                // this ad's eCPM and level before onAdLoaded lets the bidding logic compare
                // sources.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setRequestIdFromExtras(interstitialAd.getExtraInfo());
                // loadSucceed is set before onAdLoaded fires, so anything that checks the flag
                // from inside that callback already sees a successful load.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }


                // The media listener is attached only after a fill has been received, because
                // interstitialAd is the object that just loaded; most of its callbacks only log,
                // apart from onVideoComplete.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Video completion is the single media event forwarded to adListener, as
                        // onVideoFinish; the other media callbacks only log.
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // The error's message and code are appended only when adError is non-null;
                        // otherwise the log line ends after its fixed prefix.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1678874358878L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A stat request is sent with an empty string and the values 0 and 3 before the
                // failure is logged and the next source is tried.
                sendStatRequest("", 0, 3);
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The failure reason recorded is the SDK's error code followed by its message,
                // joined by a decoded separator.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's exposure event is what counts as the ad being shown for adListener,
                // not the moment doShow is called.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is neither logged nor forwarded; only the timing check runs.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close reports the reward as finished before the ad as closed, so listeners see
                // onRewardFinish first even though this is an interstitial.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure are not forwarded to adListener; this worker treats
            // onADReceive and onNoAD alone as the load outcome.
            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();

                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();

                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1678874358878L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // With no bidding token, a plain waterfall request is made; with a token, the
        // five-argument constructor passes null for its fourth argument along with the token for a
        // bidding request.
        if (TextUtils.isEmpty(biddingToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtRewardListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtRewardListener, null, biddingToken);
        }
        // Only requests the ad; the result comes back later through onADReceive or onNoAD on
        // gdtRewardListener.
        interstitialAd.loadFullScreenAD();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so the base class may use the eCPM that onADReceive passed to
     * applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void handleBiddingWin() {
        long startTime = System.currentTimeMillis();
        // Sends a win notice only if a load created the SDK object; winPrice comes from the base
        // class.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only when a load has created the SDK object; otherwise the call does nothing and
        // no callback fires.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingLoss(String winnerAdNetworkID, int winECPM) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdNetworkID + StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPM);
            // Tells the SDK it lost, with the winning eCPM, the constant 1 and the winner's
            // network ID, after a debug log of source type, position and winner.
            interstitialAd.sendLossNotification(winECPM, 1, winnerAdNetworkID);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports this source as video, matching the FULL_VIDEO source type and the media
     * listener attached on load.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is destroyed first, then the SDK ad object if one was created; a worker
        // that never loaded only runs the base cleanup.
        super.destroy();
        if (this.interstitialAd != null) {
            interstitialAd.destroy();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires interstitialAd to be non-null, since its class is read at once; any lookup that
     * finds no object makes the next getClass call throw, and the final cast throws if the field
     * does not hold a JSONObject.
     */
    protected JSONObject extractJsonResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        // Walks the SDK's internal object chain by reflection down to the raw JSON of the loaded ad
        Object v = FieldReflector.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each of the next three lookups reads a field declared directly on the runtime class of
        // the object found by the step before.
        v = FieldReflector.getFieldValue(v, v.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        v = FieldReflector.getFieldValue(v, v.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        v = FieldReflector.getFieldValue(v, v.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the object found in the step before, not
        // from its own class, so a change to the SDK's class layout would break this step.
        result = (JSONObject) FieldReflector.getFieldValue(v, v.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1678874358879L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this worker as a full-screen video source even though it loads an interstitial ad.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
