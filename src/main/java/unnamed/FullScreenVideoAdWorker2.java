/*
 * Loads and shows a full-screen video ad from the TTAdSdk library inside the bidding flow that
 * TtBiddingAdLoader drives. getBidToken and loadAd both build their request from buildAdSlot, and
 * the load uses the bid markup in adMarkup when it is set. A successful load stores the ad and
 * builds the interaction listener, then reports onAdLoaded. A failed load moves on with loadNext
 * and records the failure. The fields fullScreenVideoAd and interactionListener are filled only by
 * that load callback, so doShow and getAdvertisersInformation give results only after a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲模版全屏视频（使用新竞价流程)
 */
public class FullScreenVideoAdWorker2 extends TtBiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs. doShow checks for null, but getMediaExtraInfo2
     * reads it without a check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached again in doShow, so both the load path and the
     * show path forward the same callbacks to adListener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker2(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem posConfigItem,
                                    IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, sourceConfig, posConfigItem, listener, params, sceneAdId);

    }

    /**
     * Returns the JSON that getMediaExtraInfo2 pulls out of the loaded ad. Any reflection or cast
     * error reaches the caller, because this method declares Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long l700 = System.currentTimeMillis();
        JSONObject object = getMediaExtraInfo2();
        long timel700 = System.currentTimeMillis() - l700;
        if (timel700 > 1678874358858L) {
            System.out.println(timel700 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Builds the same slot that loadAd uses and asks the ad manager for a bidding token, passing
     * true and 8 unchanged. The token comes back as the SDK returns it, with no null or empty
     * check.
     */
    @Override
    protected String getBidToken() {
        long l699 = System.currentTimeMillis();
        String bidToken;
        bidToken = TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot(),
                true,
                8
        );
        long timel699 = System.currentTimeMillis() - l699;
        if (timel699 > 1678874358858L) {
            System.out.println(timel699 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * Only starts an asynchronous request. Every result arrives through the listener below, and
     * the timing block that closes this method runs before any of those callbacks.
     */
    @Override
    protected void loadAd() {
        long l698 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        //step2:创建TTAdNative对象，用于调用广告请求接口
        TTAdNative mTTAdNative = createAdNative2();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the scene id, position id, code and message, and calls loadNext before
            // loadFailStat records the code and message as the failure reason. adListener is never
            // told on this path.
            @Override
            public void onError(int code, String message) {
                long l697 = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long timel697 = System.currentTimeMillis() - l697;
                if (timel697 > 1678874358858L) {
                    System.out.println(timel697 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the ad before applyRequestIds so that its media extra info can be read. Both
            // listeners are attached before onAdLoaded, so a caller that shows the ad from inside
            // onAdLoaded already has its callbacks wired.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long l960 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                fullScreenVideoAd = ad;
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                //步骤五：设置全屏视频的下载监听器
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoAdWorker2.this));

                //设置点击广告的行为监听器
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Forwards the show event to adListener, then shows the video tip text from
                    // params, or an empty string when params is null. The tip is shown whether or
                    // not a listener exists.
                    @Override
                    public void onAdShow() {
                        long l700 = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        //统计展示次数
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                        //显示广告提示语
                        AdController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        long timel700 = System.currentTimeMillis() - l700;
                        if (timel700 > 1678874358857L) {
                            System.out.println(timel700 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The SDK reports a tap on the video bar here, and it is passed on as an
                    // ordinary ad click.
                    @Override
                    public void onAdVideoBarClick() {
                        long l701 = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                        long timel701 = System.currentTimeMillis() - l701;
                        if (timel701 > 1678874358857L) {
                            System.out.println(timel701 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Sends onRewardFinish before onAdClosed, so a listener sees the reward end
                    // before the close even though this is a full-screen video. Nothing is sent
                    // when adListener is null.
                    @Override
                    public void onAdClose() {
                        long l702 = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != adListener) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long timel702 = System.currentTimeMillis() - l702;
                        if (timel702 > 1678874358857L) {
                            System.out.println(timel702 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Sends the finish event first and then always hides the tip text, even when
                    // no listener is set.
                    @Override
                    public void onVideoComplete() {
                        long l703 = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != adListener) {
                            adListener.onVideoFinish();
                        }
                        //收起广告提示语
                        AdController.getInstance(application).dismissVideoTips();

                        long timel703 = System.currentTimeMillis() - l703;
                        if (timel703 > 1678874358857L) {
                            System.out.println(timel703 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is passed on only as onSkippedVideo. The tip text is not hidden here.
                    @Override
                    public void onSkippedVideo() {
                        long l704 = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != adListener) {
                            adListener.onSkippedVideo();
                        }
                        long timel704 = System.currentTimeMillis() - l704;
                        if (timel704 > 1678874358857L) {
                            System.out.println(timel704 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timel960 = System.currentTimeMillis() - l960;
                if (timel960 > 1678874358858L) {
                    System.out.println(timel960 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This overload, which receives the cached ad, does nothing beyond its own timing
            // check. It neither stores the ad nor tells adListener.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long l705 = System.currentTimeMillis();
                long timel705 = System.currentTimeMillis() - l705;
                if (timel705 > 1678874358858L) {
                    System.out.println(timel705 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only logs. Caching changes nothing about whether
            // doShow can run, since that depends only on onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long l698 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timel698 = System.currentTimeMillis() - l698;
                if (timel698 > 1678874358858L) {
                    System.out.println(timel698 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timel698 = System.currentTimeMillis() - l698;
        if (timel698 > 1678874358858L) {
            System.out.println(timel698 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request shared by the token call and the load call. It asks for a 500 by 500 dp
     * express view, deep link support and orientation value 1.
     */
    private AdSlot buildAdSlot() {
        long l706 = System.currentTimeMillis();
        //个性化模板广告需要传入期望广告view的宽、高，单位dp，
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder();
        adSlotBuilder.setCodeId(positionId)  //广告位id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // The bid markup is attached only when it is non-empty. With a null or empty adMarkup, the
        // slot is a plain request for the position id.
        if(!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // The base class's bidding parameters are applied after the fixed settings above and just
        // before build, so they go into every slot this method returns.
        applyBiddingParams(adSlotBuilder);
        AdSlot build = adSlotBuilder.build();
        long timel706 = System.currentTimeMillis() - l706;
        if (timel706 > 1678874358858L) {
            System.out.println(timel706 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Always returns true, which marks this worker as a video source to the base class.
     */
    @Override
    protected boolean isVideo() {
        long l707 = System.currentTimeMillis();
        long timel707 = System.currentTimeMillis() - l707;
        if (timel707 > 1678874358858L) {
            System.out.println(timel707 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing when the ad has not loaded or the activity is null. It attaches a new download
     * tracker and the stored interaction listener again before showing the ad with the
     * GAME_GIFT_BONUS scene and a null scene description.
     */
    @Override
    protected void doShow(Activity ctx) {
        long l708 = System.currentTimeMillis();
        if (fullScreenVideoAd != null && ctx != null) {
            //设置全屏视频广告的下载监听器
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            //设置全屏视频广告的交互监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(ctx, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long timel708 = System.currentTimeMillis() - l708;
        if (timel708 > 1678874358858L) {
            System.out.println(timel708 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports REWARD_VIDEO as the source type, so the base class handles this full-screen
     * ad under that type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long l709 = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long timel709 = System.currentTimeMillis() - l709;
        if (timel709 > 1678874358858L) {
            System.out.println(timel709 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Reaches into the loaded ad by reflection. It reads a declared field, whose name is a decoded
     * string, from the ad's own runtime class, then calls a declared no-argument method on that
     * field's value and casts the result to JSONObject.
     */
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        long l710 = System.currentTimeMillis();
        // getDeclaredField searches only the concrete class and not its superclasses, so a missing
        // field throws NoSuchFieldException. A null fullScreenVideoAd throws NullPointerException
        // here.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(fullScreenVideoAd);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-JSONObject result fails at the cast below with ClassCastException. A null result
        // is returned as null.
        Object invoke = declaredMethod.invoke(obj);
        long timel710 = System.currentTimeMillis() - l710;
        if (timel710 > 1678874358858L) {
            System.out.println(timel710 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) invoke;
    }
}
