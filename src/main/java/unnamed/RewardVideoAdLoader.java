/*
 * Loads rewarded video ads from the GDT SDK on top of GdtAdLoader, adding server-to-server
 * bidding, eCPM price setting and win/notice URL reporting. loadAfterInit picks the path: when
 * property is MODE_BIDDING and biddingMode is 1, it asks BidClient for a bid and turns the first
 * bid of the first seat into an eCPM through setBiddingResult, or on failure moves on to the next
 * source. Otherwise it clears the bidding token and price and loads a normal ad. Subclasses build
 * the ad with createRewardVideoAd and supply the win and loss hooks, which biddingECPMWin and
 * biddingECPMLoss call only for non-s2s bidding. Bid replies and failures are handled on the main
 * thread and dropped once isTimeOut is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base: a concrete loader must provide handleBiddingWin and reportBiddingLoss, and is
 * expected to call createRewardVideoAd, applyEcpmPrice and notifyShowFailed from its own ad flow.
 */
public abstract class RewardVideoAdLoader extends com.telmeno.core.adcore.ad.loader.GdtAdLoader {

    /**
     * Read once per instance when it is constructed; the value 1 marks s2s bidding everywhere in
     * this class, so a config change only affects loaders created afterwards.
     */
    protected final int biddingMode = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getInstance().getBiddingMode();
    /**
     * Tokens searched for in requestUrls and noticeUrls: this one is replaced by the win price,
     * the next by the ad source key and the third by a Status code.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceNamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Resolved in the constructor and may stay null when no activity can be found; isSupportCache
     * depends on it.
     */
    protected Activity activity;

    /**
     * 广告状态
     */
    public interface Status{
        /**
         * Status codes written into the notice URL: reportNoticeUrls sends STATUS_SUCCESS, and a
         * failed s2s bid sends STATUS_CLOSED.
         */
        int STATUS_SUCCESS = 1;
        int STATUS_FAILED = 2;
        int STATUS_TIMEOUT = 3;
        int STATUS_CLOSED = 4;

        /**
         * Compared against property to decide whether this loader takes part in bidding.
         */
        int MODE_BIDDING = 5; // 竞价模式

        /**
         * Sentinel for priceForStrategy in applyEcpmPrice meaning the current price is left
         * unchanged.
         */
        int NO_PRICE = -1; //不需要计算价格
    }

    public RewardVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positem, IAdListener listener, AdWorkerParams params, String adLogTag) {
        super(context, adSource, positem, listener, params, adLogTag);

        // Falls back to the top activity when the context does not lead to an Activity; the result
        // can still be null if no activity is running.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    //bidding s2s专用
    @Override
    protected boolean isBiddingModeS2s() {
        long methodNow= System.currentTimeMillis();
        // s2s only when the configured bidding mode is 1; biddingECPMWin and biddingECPMLoss use
        // this to skip client-side win and loss reporting.
        boolean biddingModeS2s = biddingMode == 1;
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingModeS2s;
    }


    @Override
    protected void loadAfterInit() {
        long methodNow = System.currentTimeMillis();
        // Only bidding loaders with s2s mode ask the bid server; every other case falls through to
        // loadNormalAd with the bidding state cleared.
        if (property == Status.MODE_BIDDING) {
            if (biddingMode == 1) {
                // The buyer id comes from the GDT SDK with an empty option map and is sent with
                // the app id and position id so the server can price this slot.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // The callback can arrive off the main thread, so success and failure both hop to
                // the main thread through ThreadUtils2 before touching loader state.
                BidClient.getInstance().requestBid(getAppId2(), positionId, buyerId, new com.telmeno.core.base.net.NetCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long methodNow = System.currentTimeMillis();
                        // The response is cast to BidResponse; any other object here throws
                        // ClassCastException.
                        handleResponse((BidResponse) response);
                        long methodTime = System.currentTimeMillis() - methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(final BidResponse bidResponse) {
                        long methodNow = System.currentTimeMillis();
                        ThreadUtils2.runOnMainThread(() -> handleBidResponse(bidResponse));
                        long methodTime = System.currentTimeMillis() - methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void handleBidResponse(BidResponse bidResponse) {
                        long methodNow = System.currentTimeMillis();
                        // A reply that arrives after the loader timed out is ignored, so the
                        // timeout path is not followed by a second success or failure.
                        if (isTimeOut) {
                            long methodTime = System.currentTimeMillis() - methodNow;
                            if(methodTime > 1678874358875L) {
                                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return; // 防止超时之后继续
                        }
                        String token = bidResponse.token;
                        List<BidResponse.SeatBid> seatBidList = bidResponse.seatBid;
                        // Only the first seat and its first bid are used; an empty or null list at
                        // either level, or a null price, counts as no bid.
                        if (seatBidList != null && !seatBidList.isEmpty()) {
                            List<BidResponse.SeatBid.Bid> bidList = seatBidList.get(0).bids;
                            if (bidList != null && !bidList.isEmpty()) {
                                BidResponse.SeatBid.Bid bid = bidList.get(0);
                                final String priceCode = bid.price;
                                if(priceCode != null) {
                                    try {
                                        // The server price is in cents as text and is turned into
                                        // yuan, for example "1250" gives 12.5; the token and
                                        // win/loss URLs go along with it to setBiddingResult.
                                        Double eCpmPrice = Double.parseDouble(priceCode) / 100.0D;
                                        RewardVideoAdLoader.this.setBiddingResult(token, eCpmPrice, bid.nurl, bid.lurl);
                                    } catch(Exception e) {
                                        // A price that is not a number, or any exception thrown by
                                        // setBiddingResult, is reported as a failure with the
                                        // server's nbr value as the code.
                                        postFailure(bidResponse.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        long methodTime = System.currentTimeMillis() - methodNow;
                                        if(methodTime > 1678874358875L) {
                                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                    long methodTime = System.currentTimeMillis() -methodNow;
                                    if(methodTime > 1678874358875L) {
                                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }

                            }
                        }

                        //不完整或者缺失，按废弃处理
                        postFailure(bidResponse.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() -methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        long methodNow = System.currentTimeMillis();
                        // A network failure is reported with the code 504 as text next to the
                        // transport's message.
                        postFailure(String.valueOf(504), errorMsg);
                        long methodTime = System.currentTimeMillis() - methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postFailure(final String errorMsg, final String errorMessage) {
                        long methodNow = System.currentTimeMillis();
                        // Posted to the main thread like the success path, so handleFailure sees
                        // the same isTimeOut state as handleBidResponse.
                        ThreadUtils2.runOnMainThread(() -> handleFailure(errorMsg, errorMessage));
                        long methodTime = System.currentTimeMillis() - methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void handleFailure(String errorMsg, String errorMessage) {
                        long methodNow = System.currentTimeMillis();
                        if (isTimeOut) {
                            long methodTime = System.currentTimeMillis() - methodNow;
                            if(methodTime > 1678874358875L) {
                                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return; // 防止超时之后继续
                        }
                        // Moves on to the next ad source first, then records the failure stat
                        // joining code and message, then sends the notice URL with an empty source
                        // key, price 0 (written as empty text) and STATUS_CLOSED.
                        loadNext();

                        loadFailStat(errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                        sendStatRequest("", 0, Status.STATUS_CLOSED);
                        long methodTime = System.currentTimeMillis() - methodNow;
                        if(methodTime > 1678874358875L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

            } else {
                // Clearing the token and price keeps values from an earlier s2s bid from being
                // reused; applyEcpmPrice only uses bidPrice when it is above 0.
                biddingToken = null;
                bidPrice = 0;
                loadNormalAd();
            }
        } else {
            biddingToken = null;
            bidPrice = 0;
            loadNormalAd();
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from biddingECPMWin only when bidding is on and not s2s.
     */
    protected abstract void handleBiddingWin();

    /**
     * Called from biddingECPMLoss with a source key picked from the winning loader's source type
     * and this loader's bidPriceCents.
     */
    protected abstract void reportBiddingLoss(String type, int statLossPrice);

    /**
     * Sets the current source eCPM in yuan: s2s bidding uses bidPrice from the bid reply when
     * positive, other bidding converts priceForStrategy from cents (350 gives 3.5) unless it is
     * NO_PRICE, and non-bidding parses ecpmPrice.
     */
    protected void applyEcpmPrice(int priceForStrategy, String ecpmPrice) {
        long methodNow = System.currentTimeMillis();
        if (property == Status.MODE_BIDDING) {
            if(biddingMode == 1) { // s2s
                if(bidPrice > 0) { //竞价最后给的价格,
                    setCurADSourceEcpmPrice(bidPrice);
                }

            } else {
                if (priceForStrategy != Status.NO_PRICE) {
                    // 100分    转元
                    setCurADSourceEcpmPrice(priceForStrategy / 100.0);
                }

            }
        } else {
            try {
                // A null or non-numeric ecpmPrice throws inside Double.valueOf; the exception is
                // swallowed and the current price stays as it was.
                setCurADSourceEcpmPrice(Double.valueOf(ecpmPrice));
            } catch (Exception e) {
            }
        }
        long methodTime = System.currentTimeMillis() -methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType(){
        long methodNow = System.currentTimeMillis();
        AdSourceType s = super.getAdSourceType();
        long methodTime = System.currentTimeMillis() -methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getAppId2(){
        long methodNow = System.currentTimeMillis();
        // The source is cast to GDTSource, so a loader built on another source type throws
        // ClassCastException; the result is the app id sent in the bid request.
        String appId2 = ((GDTSource) getSource()).getAppId();
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId2;
    }

    @Override
    public boolean isSupportCache() {
        long methodNow = System.currentTimeMillis();
        // Caching is only allowed when an activity was found at construction time.
        boolean cc = activity != null;
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cc;
    }

    @Override
    protected com.telmeno.core.adcore.ad.view.style.AdRenderView wrapperRender(com.telmeno.core.adcore.ad.view.style.AdRenderView contentView) {
        long methodNow = System.currentTimeMillis();
        // Native render views are wrapped in NativeAdContainerWrapper before use.
        com.telmeno.core.adcore.ad.view.style.AdRenderView renderView = new NativeAdContainerWrapper(contentView);
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderView;

    }

    @Override
    protected com.telmeno.core.adcore.ad.view.style.InteractionRenderView wrapperRender(com.telmeno.core.adcore.ad.view.style.InteractionRenderView renderView) {
        long methodNow = System.currentTimeMillis();
        // Interaction render views are wrapped in AdStyleWrapper before use.
        AdStyleWrapper contentView = new AdStyleWrapper(renderView);
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }
    /**
     * 创建激励视频对象
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String requestId) {
        long methodNow = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        Boolean videoMuted = null;

        // mutedConfig 0 leaves videoMuted null so the SDK default is used; 1 means sound on; any
        // other value means muted.
        if(mutedConfig != 0) {
            if(mutedConfig == 1) {
                videoMuted = false;
            } else {
                videoMuted = true;
            }
        }
        // Without a requestId the muted flag is passed only when set; with one the five-argument
        // constructor is always used and defaults to muted, for example mutedConfig 0 with
        // requestId "r1" gives a muted ad.
        if (TextUtils.isEmpty(requestId)) {
            // 没有有效的requestId
            if (videoMuted == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, videoMuted);
            }
        } else {
            if (videoMuted != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, videoMuted, requestId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, true, requestId);
            }
        }
        // Attaches the user id and extra data that the GDT server passes back in its server-side
        // reward callback.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());

        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    protected void setRequestIdFromExtras(Map<String, Object> extraParams) {
        long methodNow = System.currentTimeMillis();
        if (extraParams != null) {
            // Only a String value under the request id key is copied to the statistics bean; a
            // null map, a missing key or another type leaves it unchanged.
            Object requestId = extraParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (requestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long methodNow = System.currentTimeMillis();
        // rt collects advertiser fields and stays null when there is no advertiser information, in
        // which case the statistics bean is left untouched.
        JSONObject rt = null;
        try {
            JSONObject information = (JSONObject) getAdvertisersInformation();
            if (information != null) {
                rt = new JSONObject();
                rt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), information.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                rt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), information.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                rt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), information.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // A nested JSON object is parsed from one string field of the information;
                // malformed text throws JSONException, which the catch below handles.
                JSONObject params = new JSONObject(information.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                rt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                rt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after an exception too, so fields put into rt before the failure are still
            // written and the rest are stored as null.
            if (rt != null) {
                mStatisticsAdBean.setAdAppName(rt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(rt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(rt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(rt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(rt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long methodTime = System.currentTimeMillis() - methodNow;
            if(methodTime > 1678874358876L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader yuansheng) {
        long methodNow = System.currentTimeMillis();
        // The base class handles the win first; the subclass hook then runs only for client-side
        // bidding, since s2s wins are reported through the notice URL.
        super.biddingECPMWin(yuansheng);
        if (isBiddingMode() && !isBiddingModeS2s()) { // 聚合平台的价格胜利， 且是非s2s需要处理，竞胜处理，其他不处理
            handleBiddingWin();
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader yuansheng) {
        long methodNow = System.currentTimeMillis();
        super.biddingECPMLoss(yuansheng);
        if (isBiddingMode() && !isBiddingModeS2s()) { // 聚合平台的价格失败 ，需要向失败的原生价格发起失败请求，上报失败数据
            // bidPriceCents is passed on as the price for the loss report, and the source key is
            // chosen by comparing the winning loader's source type with a fixed value.
            int winPrice = bidPriceCents;
            String adSourceKey = yuansheng.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            reportBiddingLoss(adSourceKey, winPrice);
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportRequestUrls() {
        long methodNow = System.currentTimeMillis();
        // Only sent for s2s bidding when the bid reply supplied request URLs; a win price of 0 is
        // written as empty text, and requestUrls is overwritten with the filled string.
        if (requestUrls != null && property == Status.MODE_BIDDING && biddingMode == 1) {
            requestUrls = requestUrls.replace(indexPlaceholder, (winPrice == 0) ? "" : String.valueOf(winPrice));
            // Sent through NetRequestBuilder with the SDK's application context; the outcome is
            // only logged.
            com.telmeno.core.base.net.NetRequestBuilder.create(com.telmeno.core.adcore.core.AdCoreSdk.getContext())
                    .url(requestUrls)
                    .success((String response) -> logSuccess(response))
                    .fail((VolleyError error) -> logError(error))
                    .build()
                    .request();
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed message under AD_LOG_TAG; the response body is not used.
     */
    private void logSuccess(String response) {
        long methodNow = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed message; the VolleyError details are not used.
     */
    private void logError(VolleyError error) {
        long methodNow = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportNoticeUrls() {
        long methodNow = System.currentTimeMillis();
        // A win sends the hash of the winning source type and this loader's bidPriceCents with
        // STATUS_SUCCESS.
        sendStatRequest(FileHashUtil.hash(adSourceBean.getSource().getSourceType()), bidPriceCents, Status.STATUS_SUCCESS);
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the three tokens in noticeUrls and sends it, only for s2s bidding with non-null
     * noticeUrls; for example winPrice 0 and status 4 write empty text and "4". noticeUrls is
     * overwritten with the filled string, so a later call finds no tokens left.
     */
    protected void sendStatRequest(String adSourceKey, int winPrice,  int status) {
        long methodNow = System.currentTimeMillis();
        if (noticeUrls != null && property == Status.MODE_BIDDING && biddingMode == 1) {
            noticeUrls = noticeUrls.replace(indexPlaceholder, winPrice == 0 ? "" : String.valueOf(winPrice))
                    .replace(sourceNamePlaceholder, adSourceKey)
                    .replace(statusPlaceholder, String.valueOf(status));
            Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrls);
            com.telmeno.core.base.net.NetRequestBuilder.create(com.telmeno.core.adcore.core.AdCoreSdk.getContext())
                    .url(noticeUrls)
                    .success((String response)->logResponse(response))
                    .fail((VolleyError err)->logVolleyError(err))
                    .build()
                    .request();
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Logs a fixed message under the notice tag; the response body is not used.
     */
    private void logResponse(String response) {
        long methodNow = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodIime = System.currentTimeMillis() - methodNow;
        if(methodIime > 1678874358876L) {
            System.out.println(methodIime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed message; the VolleyError details are not used.
     */
    private void logVolleyError(VolleyError err) {
        long methodNow = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodTime = System.currentTimeMillis() -methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * IAdListener2 receives an ErrorInfo with the code and message, a plain IAdListener gets the
     * no-argument callback, and a null listener is skipped.
     */
    protected void notifyShowFailed(int errorCode, String errorMessage) {
        long methodNow = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long methodTime = System.currentTimeMillis() - methodNow;
        if(methodTime > 1678874358876L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
