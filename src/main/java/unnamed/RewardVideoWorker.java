/*
 * Adapts a reward video ad from the com.qq.e SDK to the shared loader: loadAd builds a
 * RewardVideoADListener, creates the SDK ad and starts loading, and each SDK callback is forwarded
 * to the IAdListener passed to the constructor. Two flags shared by the callbacks and the show
 * path, loadDone and showStarted, decide whether an SDK error counts as a load failure or a show
 * failure, and keep the ad from being shown twice. Bidding outcomes go back to the SDK through
 * handleBiddingWin and reportBiddingLoss. Advertiser details are read by walking private fields of
 * the SDK ad object with reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoWorker extends RewardVideoAdLoader {

    /**
     * Created in loadAd and null before it runs, so every method except getAdInfoJson checks it
     * before use.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad and never cleared; onError reads it to tell a failed load (false)
     * from a failed show (true), and onADLoad reads it to ignore repeat load callbacks.
     */
    private boolean loadDone = false;
    /**
     * Set in doShow just before showAD, so isShow reports true at once and a second doShow returns
     * without touching the SDK.
     */
    private boolean showStarted = false;

    public RewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        long call_time = System.currentTimeMillis();
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long onADLoad_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A repeat onADLoad returns here, so the price and request id are applied only
                // once and onAdLoaded reaches the listener only once.
                if (loadDone) {
                    long foo_onADLoad_time_2 = System.currentTimeMillis() - onADLoad_time;
                    if (foo_onADLoad_time_2 > 1678874358881L) {
                        System.out.println(foo_onADLoad_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loadDone = true;
                // Price, request id and loadSucceed are all set before onAdLoaded fires, so code
                // reacting to that callback already sees the ad's ECPM and request id.
                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                setRequestIdFromExtras(rewardVideoAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long foo_onADLoad_time_3 = System.currentTimeMillis() - onADLoad_time;
                if (foo_onADLoad_time_3 > 1678874358881L) {
                    System.out.println(foo_onADLoad_time_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long onVideoCached_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long foo_onVideoCached_time_2 = System.currentTimeMillis() - onVideoCached_time;
                if (foo_onVideoCached_time_2 > 1678874358881L) {
                    System.out.println(foo_onVideoCached_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long onADShow_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Only onADShow raises onAdShowed; onADExpose further down only logs.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long foo_onADShow_time_2 = System.currentTimeMillis() - onADShow_time;
                if (foo_onADShow_time_2 > 1678874358881L) {
                    System.out.println(foo_onADShow_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long onADExpose_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                long foo_onADExpose_time_2 = System.currentTimeMillis() - onADExpose_time;
                if (foo_onADExpose_time_2 > 1678874358881L) {
                    System.out.println(foo_onADExpose_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long onReward_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The transaction id is only logged; map is read without a null check, so the SDK
                // must pass a non-null map here.
                Object transId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + transId);
                if (adListener != null) {
                    // The listener learns the reward was earned here; this does not depend on the
                    // video having completed.
                    adListener.onStimulateSuccess();
                }
                long foo_onReward_time_2 = System.currentTimeMillis() - onReward_time;
                if (foo_onReward_time_2 > 1678874358881L) {
                    System.out.println(foo_onReward_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long onADClick_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long foo_onADClick_time_2 = System.currentTimeMillis() - onADClick_time;
                if (foo_onADClick_time_2 > 1678874358881L) {
                    System.out.println(foo_onADClick_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long onVideoComplete_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long foo_onVideoComplete_time_2 = System.currentTimeMillis() - onVideoComplete_time;
                if (foo_onVideoComplete_time_2 > 1678874358881L) {
                    System.out.println(foo_onVideoComplete_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long onADClose_time = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener always gets onRewardFinish first and then onAdClosed.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long foo_onADClose_time_2 = System.currentTimeMillis() - onADClose_time;
                if (foo_onADClose_time_2 > 1678874358881L) {
                    System.out.println(foo_onADClose_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long onError_time = System.currentTimeMillis();
                String errMsg = "";
                int code = 500;
                if (adError != null) {
                    errMsg = adError.getErrorMsg();
                    code = adError.getErrorCode();
                }
                Logger.debug(AD_LOG_TAG, RewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                // With a null error the callback only logs: no stat is sent, no show failure is
                // reported and no failover happens.
                if (adError != null) {
                    // Example: an error arriving after onADLoad (loadDone true) is a show failure
                    // and goes to showFailStat and notifyShowFailed; the same error before any
                    // load sends the load stat, records the failure and calls loadNext.
                    if (loadDone) {
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyShowFailed(code, errMsg);
                    } else {
                        sendStatRequest("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }
                long foo_onError_time_2 = System.currentTimeMillis() - onError_time;
                if (foo_onError_time_2 > 1678874358881L) {
                    System.out.println(foo_onError_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The listener is built before the SDK object because the SDK routes all of its callbacks
        // through it; biddingToken is passed in when the ad is created, and loadAD then starts the
        // request, whose outcome arrives through onADLoad or onError.
        rewardVideoAd = createRewardVideoAd(application, positionId, listener, biddingToken);
        rewardVideoAd.loadAD();
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void handleBiddingWin() {
        long call_time = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            // winPrice comes from the loader base class; if loadAd never ran there is no SDK ad,
            // and the win is not reported.
            rewardVideoAd.sendWinNotification(winPrice);
        }
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long call_time = System.currentTimeMillis();
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, with no condition on load state.
        return true;
    }

    @Override
    public boolean isShow() {
        long call_time = System.currentTimeMillis();
        // True once doShow has started a show, or once the SDK itself reports the ad as shown,
        // even if that show began elsewhere.
        boolean shown = (showStarted || (rewardVideoAd != null && rewardVideoAd.hasShown()));
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    @Override
    protected void reportBiddingLoss(String reason, int winEcpm) {
        long call_time = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm);
            // Passes the winning ECPM and the reason to the SDK; when the ad was never created the
            // loss is neither logged nor reported.
            rewardVideoAd.sendLossNotification(winEcpm, 1, reason);
        }
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long call_time = System.currentTimeMillis();
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true; the price itself comes from getECPM in onADLoad.
        return true;
    }

    @Override
    protected boolean isVideo() {
        long call_time = System.currentTimeMillis();
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the ad's info JSON through a chain of private SDK fields
    protected JSONObject getAdInfoJson() throws Throwable {
        long call_time = System.currentTimeMillis();
        RewardVideoAD gdtRewardVideoAD = rewardVideoAd;
        // Each step reads one field declared at a fixed level of the class hierarchy (grandparent
        // class, own class, then superclass twice). rewardVideoAd is not null-checked, so this
        // needs loadAd to have run, and any reflection failure surfaces as the Throwable this
        // method declares.
        Object baseAd = FieldReflector.getFieldValue(gdtRewardVideoAD, gdtRewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = FieldReflector.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adConfig = FieldReflector.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of any other type throws
        // ClassCastException instead of returning.
        JSONObject adInfo = (JSONObject) FieldReflector.getFieldValue(adConfig, adConfig.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long call_time = System.currentTimeMillis();

        // Returns the JSON object read by getAdInfoJson unchanged, with no copy or filtering, and
        // lets any Throwable from the reflection pass through.
        JSONObject gdtAdObject = getAdInfoJson();
        long foo_call_time_2 = System.currentTimeMillis() - call_time;
        if (foo_call_time_2 > 1678874358882L) {
            System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gdtAdObject;
    }

    @Override
    protected void doShow(Activity activity) {
        long call_time = System.currentTimeMillis();
        // A repeat call only logs a warning and returns, so showAD is called at most once for each
        // worker.
        if (showStarted) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long foo_call_time_2 = System.currentTimeMillis() - call_time;
            if (foo_call_time_2 > 1678874358882L) {
                System.out.println(foo_call_time_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (rewardVideoAd != null) {
            // The SDK's own hasShown check also blocks a show when the ad was already shown
            // without showStarted being set; with no SDK ad at all the call does nothing.
            if (!rewardVideoAd.hasShown()) {
                // The flag is set before showAD, so isShow already reports true while the SDK is
                // bringing up the video.
                showStarted = true;
                rewardVideoAd.showAD();
            } else {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long foo_call_time_3 = System.currentTimeMillis() - call_time;
        if (foo_call_time_3 > 1678874358882L) {
            System.out.println(foo_call_time_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Always REWARD_VIDEO, whatever the position configuration says.
        return AdSourceType.REWARD_VIDEO;
    }
}
