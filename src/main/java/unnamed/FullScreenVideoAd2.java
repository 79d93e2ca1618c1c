/*
 * Loads and shows a full-screen video ad through the SDK's UnifiedInterstitialAD, acting as a
 * reward-video loader for its RewardVideoAdLoader parent. loadAd builds one SDK listener, creates
 * the ad (in bidding mode when a bidding token is present), applies the mute setting and requests
 * a full-screen load. The listener relays SDK events to adListener: load success, exposure, click,
 * video end and close. A missing activity or a no-fill instead hands over to the next source
 * through loadNext and records the failure with loadFailStat. The interstitialAd field is the
 * state every later step shares: doShow, the win and loss notifications, destroy and the
 * reflective advertiser lookup all work on the object loadAd created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * <p>
 * 广点通全屏视频
 * </p>
 *
 */
public class FullScreenVideoAd2 extends RewardVideoAdLoader {

    /**
     * Assigned only in loadAd and null until then; every method below except getAdvertiserJson
     * checks for null first, so calling them before a load does nothing.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Returns whatever getAdvertiserJson reads by reflection, so any Throwable from that field
     * walk, including a null or missing field, propagates to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long s = System.currentTimeMillis();
        Object obj = getAdvertiserJson();
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Passes every argument unchanged to the parent; no SDK object is created until loadAd runs.
     */
    public FullScreenVideoAd2(Context context, AdSource adUnitInfo, PositionConfigBean.PositionConfigItem adPlacement, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adUnitInfo, adPlacement, adListener, adWorkerParams,sceneAdId);
    }

    @Override
    protected void loadAd() {
        long s = System.currentTimeMillis();
        // The SDK ad is constructed with this activity, so when it is null the load is abandoned.
        // The message is logged, loadNext passes control to the next source and loadFailStat
        // records the reason. In debug mode a short toast shows the scene id and message.
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdCoreContext.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +sceneAdId+" "+ msg, Toast.LENGTH_SHORT).show();
            }
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1678874358880L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd untouched, so on a first load it stays null and
            // the later null checks turn show, bidding and destroy calls into no-ops.
            return;
        }

        // The SDK calls these methods after loadFullScreenAD. They read and write the outer
        // loader's state (interstitialAd, adListener, loadSucceed) rather than keeping any of
        // their own.
        UnifiedInterstitialADListener ansListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                long s = System.currentTimeMillis();
                // A no-fill is first reported through sendStatRequest with an empty string, 0 and
                // 3. Then loadNext moves on to the next source, and loadFailStat records the SDK
                // error code and message joined by a decoded separator.
                sendStatRequest("", 0, 3);

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                Logger.info(null, msg);
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long s = System.currentTimeMillis();
                // Opening is only logged; the show is reported to adListener from onADExposure,
                // not here.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(null, msg);

                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long s = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Price and request id are recorded before loadSucceed is set and
                // adListener.onAdLoaded fires, so anything reacting to the load already sees the
                // eCPM, its level and the request id taken from the SDK's extra info.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setRequestIdFromExtras(interstitialAd.getExtraInfo());
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so playback
                // events are observed only for a loaded ad. Of its callbacks, only onVideoComplete
                // reaches adListener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    /**
                     * 视频素材加载完成
                     */
                    @Override
                    public void onVideoInit() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频缓冲中
                     */
                    @Override
                    public void onVideoLoading() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频准备就绪，可以开始播放
                     *
                     * @param duration 视频时长
                     */
                    @Override
                    public void onVideoReady(long duration) {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频开始播放
                     */
                    @Override
                    public void onVideoStart() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频暂停
                     */
                    @Override
                    public void onVideoPause() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        // Playback reaching its end is the only media event forwarded, as
                        // adListener.onVideoFinish.
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 在播放中遇到错误
                     *
                     * @param adError 对应的错误码和错误信息
                     */
                    @Override
                    public void onVideoError(AdError adError) {
                        long s = System.currentTimeMillis();
                        // The error message and code are appended, each after a decoded label,
                        // only when adError is non-null; otherwise an empty string is added, so a
                        // null error still logs without failing.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频广告点击到Landing Page页时回调的事件
                     */
                    @Override
                    public void onVideoPageOpen() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 视频广告落地页关闭的时候回调的事件
                     */
                    @Override
                    public void onVideoPageClose() {
                        long s = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long e = System.currentTimeMillis();
                        long d = e - s;
                        if (d > 1678874358879L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching of the video is only logged; load success has already been signalled by
            // onADReceive, so nothing waits on this callback.
            @Override
            public void onVideoCached() {
                long s = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(null, msg);
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's exposure event is what counts as the ad being shown, forwarded as
            // adListener.onAdShowed.
            @Override
            public void onADExposure() {
                long s = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(null, msg);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks are logged and forwarded unchanged to adListener.onAdClicked.
            @Override
            public void onADClicked() {
                long s = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(null, msg);
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app triggers no logging and no listener call.
            @Override
            public void onADLeftApplication() {
                long s = System.currentTimeMillis();
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // onRewardFinish is called before onAdClosed on every close, with no check that
            // onVideoComplete ran, so closing the ad early still reports the reward as finished.
            @Override
            public void onADClosed() {
                long s = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(null, msg);
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Neither render outcome triggers any action; success is taken from onADReceive and
            // failure from onNoAD.
            @Override
            public void onRenderSuccess() {
                long s = System.currentTimeMillis();
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long s = System.currentTimeMillis();
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1678874358880L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, so either case uses the plain
        // constructor. A non-empty token selects the five-argument constructor, with null in the
        // fourth slot and the token last, for a bidding load.
        if (TextUtils.isEmpty(biddingToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, ansListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, ansListener, null, biddingToken);
        }
        // applyVideoOption returns without effect while interstitialAd is null, so it has to run
        // after the assignment above and before loadFullScreenAD, which makes the option part of
        // the load request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视频sound管理：mutedConfig
     */
    private void applyVideoOption() {
        long s = System.currentTimeMillis();
        // mutedConfig 0 leaves the SDK's default sound settings in place. A value of 1 mutes both
        // autoplay and the detail page. Any other value, for example 2, makes autoPlayMuted false
        // and so turns sound on for both.
        if (interstitialAd != null && mutedConfig != 0) {
            boolean autoPlayMuted = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(autoPlayMuted)
                    .setDetailPageMuted(autoPlayMuted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true; the price this relies on is read from getECPM and getECPMLevel in onADReceive.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends the parent's winPrice to the SDK as a win notification; before a load the null check
     * makes this a no-op.
     */
    @Override
    protected void handleBiddingWin() {
        long s = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows on the activity passed here, which need not be the one the ad was created with in
     * loadAd; without a created ad nothing is shown and no callback fires.
     */
    @Override
    protected void doShow(Activity activity) {
        long s = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The debug line joins, with decoded labels, the source type, positionId, the winning source
     * and the loss price. The SDK is then given lossPrice, a fixed reason code of 1 and
     * winnerSource.
     */
    @Override
    protected void reportBiddingLoss(String winnerSource, int lossPrice) {
        long s = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice);
            interstitialAd.sendLossNotification(lossPrice, 1, winnerSource);
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so the parent treats this full-screen ad as video content.
     */
    @Override
    protected boolean isVideo() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The parent's cleanup runs first, then the SDK ad is destroyed if one was created.
     */
    @Override
    public void destroy() {
        long s = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports REWARD_VIDEO rather than a full-screen or interstitial type, so the rest of the ad
     * core classifies this loader with reward videos.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long s = System.currentTimeMillis();
        AdSourceType tmp = AdSourceType.REWARD_VIDEO;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Walks a chain of five private fields inside the SDK object using FieldReflector, each field
     * name decoded at runtime. The first field is declared on the grandparent class of
     * interstitialAd's class. The next three are looked up on the runtime class of the previous
     * value, and the last on that value's superclass. Because each step calls getClass on the
     * previous result, a null interstitialAd (before loadAd) or any null link throws; the chain
     * also depends on the SDK's internal class layout.
     */
    protected JSONObject getAdvertiserJson() throws Throwable {
        long s = System.currentTimeMillis();
        Object o = FieldReflector.getFieldValue(interstitialAd,
                interstitialAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = FieldReflector.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = FieldReflector.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        o = FieldReflector.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field value is cast to JSONObject, so a value of any other type throws
        // ClassCastException instead of returning null.
        JSONObject jsonObject = (JSONObject) FieldReflector.getFieldValue(o, o.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1678874358880L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
