/*
 * Loads reward ads through the KsAdSDK, either directly or after a server-side bid, depending on
 * isBiddingMode(). In bidding mode, loadAfterInit builds a scene with createSceneBuilder and asks
 * the SDK load manager for a bid token. It sends that token through KsBidClient, and on a usable
 * bid it stores the serialized response in bidResponse and reports the price with
 * setBiddingResult. Later scenes built by subclasses then carry bidResponse. Every failure goes
 * through postFailure, which hands off to handleFailure on the main thread; that method moves on
 * with loadNext, records a failure statistic, then calls onFinishLoad.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract so that subclasses provide the non-bidding load path and build their own requests with
 * createSceneBuilder and runWhenSdkReady.
 */
public abstract class KuaishouRewardLoader extends com.telmeno.core.adcore.ad.loader.AdLoader {
    /**
     * JSON of the winning origin response; it stays null until a bid succeeds, and
     * createSceneBuilder only attaches it when non-empty.
     */
    protected String bidResponse;

    public KuaishouRewardLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String userId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, userId);
    }

    @Override
    protected void loadAfterInit() {
        long start_time = System.currentTimeMillis();
        if (isBiddingMode()) {

            // getBidToken returns null when the SDK load manager is absent, so an uninitialized
            // SDK fails here with code 504 and never reaches the bid client.
            String token = getBidToken();
            if (TextUtils.isEmpty(token)) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end_time = System.currentTimeMillis();
                if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
                return;
            }
            // The bid request is asynchronous, and its callbacks may arrive on another thread,
            // which is why failures are routed through postFailure instead of being handled
            // inline.
            KsBidClient.getInstance().requestBid(token, this.positionId, new NetCallback() {
                @Override
                public void onSuccess(Object adPlatRequestInfo) {
                    long start_time = System.currentTimeMillis();
                    // The result is cast to BidResponse2 outside any try block, so a result of
                    // another type throws here rather than becoming a 504 failure.
                    onBidResponse((BidResponse2) adPlatRequestInfo);
                    long end_time = System.currentTimeMillis();
                    if(end_time - start_time > 1678874356849L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

                }

                // Only the first entry in adBids is used; any further bids are ignored.
                public void onBidResponse(BidResponse2 response) {
                    long start_time = System.currentTimeMillis();
                    BidResponse2.OriginResponse ksOriginResponse = response.ksOriginResponse;
                    try {
                        // A null response, null or empty bid list, or empty ecpm skips this block
                        // and falls to the 504 failure below.
                        if (ksOriginResponse != null && ksOriginResponse.adBids != null && !ksOriginResponse.adBids.isEmpty()) {
                            BidResponse2.OriginResponse.BidAdInfo bidAdInfo = ksOriginResponse.adBids.get(0);
                            if (!TextUtils.isEmpty(bidAdInfo.ecpm)) {
                                // The price is copied into bidEcpm first, because that field is
                                // what gets substituted into the placeholder of the win notice
                                // URL.
                                bidAdInfo.bidEcpm = bidAdInfo.ecpm;
                                if (bidAdInfo.winNoticeUrl != null) {
                                    bidAdInfo.winNoticeUrl = bidAdInfo.winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), bidAdInfo.bidEcpm);
                                }

                                // The price is scaled down by 100, e.g. an ecpm of "1250" gives a
                                // multiple of 12.5; a non-numeric ecpm throws
                                // NumberFormatException, is caught and ends in the 504 failure.
                                Double multiple = Double.parseDouble(bidAdInfo.ecpm) / 100.0;
                                // The whole origin response is serialized, not just the chosen
                                // bid, and is kept for later scene building.
                                bidResponse = JSON.toJSONString(ksOriginResponse);
                                setBiddingResult(bidResponse, multiple, bidAdInfo.winNoticeUrl, null);
                                long end_time = System.currentTimeMillis();
                                if(end_time - start_time > 1678874356849L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
                                // Returning here is what keeps a successful bid from also being
                                // reported as a failure.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // falls through to the failure report below
                    }
                    // Reached for every unusable bid and every exception caught above, always with
                    // code 504.
                    postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end_time = System.currentTimeMillis();
                    if(end_time - start_time > 1678874356849L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
                }

                @Override
                public void onFail(String error) {
                    long start_time = System.currentTimeMillis();
                    // Transport errors keep the bid client's message but share the same 504 code
                    // as empty bids.
                    postFailure(String.valueOf(504), error);
                    long end_time = System.currentTimeMillis();
                    if(end_time - start_time > 1678874356849L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

                }
            });
        } else {
            // Outside bidding mode, no token or bid is requested and bidResponse stays unset.
            loadNormalAd();
        }
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    /**
     * Runs the callback synchronously on the caller's thread only when the SDK load manager
     * exists; otherwise the loader moves to the next source and records a failure statistic
     * instead.
     */
    protected void runWhenSdkReady(Runnable callback) {
        long start_time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            callback.run();
        }
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    @Override
    protected void reportRequestUrls() {
        long start_time = System.currentTimeMillis();
        // requestUrls comes from the base loader; when it is null, nothing is reported.
        if (requestUrls != null) {
            // A placeholder in the URL is replaced with the current eCPM from getEcpmByProperty,
            // converted with String.valueOf.
            String url = requestUrls.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty()));
            Logger.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Fire-and-forget request: both outcomes are only logged and nothing is retried or fed
            // back into the load flow.
            NetRequestBuilder netRequest = NetRequestBuilder.create(AdCoreContext.getContext()).url(url).success(response -> logResponse(response))
                    .fail(error -> logError(error)).build();
            netRequest.request();
        }
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }


    private void logResponse(String response) {
        long start_time = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    private void logError(VolleyError error) {
        long start_time = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    /**
     * Does no work here; handleFailure calls it as its final step, so a subclass override runs
     * after each failure that is handled.
     */
    @Override
    protected void onFinishLoad() {
        long start_time = System.currentTimeMillis();
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }
    /**
     * eCPM calculation is supported exactly when the loader is in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long start_time = System.currentTimeMillis();
        boolean result = isBiddingMode();
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    private void postFailure(String errorCode, String errorMsg) {
        long start_time = System.currentTimeMillis();
        // Returns immediately; the failure is handled later on the main thread, so callers on the
        // bid callback thread never touch loader state directly.
        ThreadUtils2.runOnMainThread(() -> handleFailure(errorCode, errorMsg));
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    private void handleFailure(String errorCode, String errorMsg) {
        long start_time = System.currentTimeMillis();
        // Once isTimeOut is set, the failure is dropped entirely, with no loadNext, statistic or
        // onFinishLoad call.
        if (isTimeOut) {
            long end_time = System.currentTimeMillis();
            if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        // Order is fixed: advance to the next source, record code and message joined by a
        // separator, then let the subclass finish.
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        onFinishLoad();
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }


    protected KsScene.Builder createSceneBuilder() {
        long start_time = System.currentTimeMillis();
        // positionId must be a decimal number; otherwise Long.parseLong throws
        // NumberFormatException, which getBidToken and loadAfterInit do not catch.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> callbackExt = new HashMap<>();
        // Two reward callback extras are attached, one from makeRewardCallbackUserid and one from
        // makeRewardCallbackExtraData.
        callbackExt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        callbackExt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(callbackExt);

        // The scene built for the bid token has no bid response yet; only scenes built after a
        // successful bid carry it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return builder;
    }

    /**
     * A null result tells loadAfterInit to fail with 504 rather than request a bid.
     */
    private String getBidToken() {
        long start_time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long end_time = System.currentTimeMillis();
            if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return null;
        }
        // Each call builds a fresh scene, so the token reflects the current callback extras and
        // bidResponse.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return bidRequestToken;
    }

    @Override
    protected void setAdvertisersEvent() {
        long start_time = System.currentTimeMillis();
        AdInfo adInfo;
        try {
            // Any Throwable, including a ClassCastException from a non-AdInfo object, is logged
            // and treated as having no advertiser information.
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null,StringDecoder.decode(new byte[]{},new byte[]{}));
            adInfo = null;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // With an app name, the app name, developer and package are recorded; otherwise the
            // product name stands in as the app name and the developer and package are left
            // unchanged.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            // The description is recorded in both cases, provided adBaseInfo is present.
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
        long end_time = System.currentTimeMillis();
        if(end_time - start_time > 1678874356850L){System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }
}
