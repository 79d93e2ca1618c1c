/*
 * Loads ads through a bidding-capable ad SDK, either after a server-to-server bid or, outside
 * bidding mode, through the normal inherited load. In bidding mode loadAfterInit sends the
 * subclass's bid token. The response is handled on the main thread: it either stores the markup
 * and price through setBiddingResult, or goes through postLoadFailure and handleLoadFailure, which
 * advance to the next loader and fire notice URLs. createAdSlot turns the stored markup, screen or
 * container size and prime parameters into an AdSlot for subclasses. URL lists are kept as JSON
 * string arrays, and each entry is sent as its own network request whose result is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequestBuilder;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支持穿山甲bidding模式的adloader基类
 */
public abstract class TtBiddingAdLoader extends AdLoader {

    /**
     * Bid markup from the last S2S response, assigned in handleResponse and passed to withBid in
     * createAdSlot. loadBiddingAd calls replace on it directly, so it must already be non-null
     * when that method runs.
     */
    protected String adMarkup;


    /**
     * Defaults to false. When a subclass sets it before createAdSlot, the built slot also calls
     * supportRenderControl().
     */
    protected boolean supportRenderControl = false;


    /**
     * Passes every argument unchanged to AdLoader; this class adds no state beyond the two fields
     * above.
     */
    protected TtBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }


    @Override
    protected void loadBiddingAd() {
        long startTime = System.currentTimeMillis();
        // Divides in double arithmetic, so fractions are kept. For example, a bidPrice of 250000
        // gives 250000 / 1000.0 / 100 = 2.5.
        double ecpm = bidPrice / 1000.0 / 100;
        // Unless the global config disables it, a placeholder token in the markup is replaced with
        // the ecpm text, for example "2.5". This runs before super.loadBiddingAd(), so anything
        // that reads adMarkup during the inherited load sees the substituted value.
        if (!AdLoaderConfig.getInstance().isBidPriceReplaceDisabled()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.loadBiddingAd();
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; most methods
        // below end with the same check.
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // The app screen size is the default accepted image size, and it stays in effect unless
        // the splash branch below replaces it.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Requests a single vertical ad with deep links enabled. The user id and media extra come
        // from the inherited reward-callback helpers.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(TTAdConstant.VERTICAL);



        // Runs before withBid and render control, and subclasses may override it to add further
        // bidding fields to the same builder.
        applyBiddingParams(builder);
        if (supportRenderControl){
            builder.supportRenderControl();
        }
        // Only non-empty markup is attached, so a load without a bid result builds a plain slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Splash ads prefer the size of their container. For example, a container laid out at
        // 1080x1920 gives that accepted size. A container not yet measured (width or height 0)
        // falls back to the screen size. A null params or container leaves the default set above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            if (params != null) {
                ViewGroup parent = params.getBannerContainer();
                if (parent != null) {
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();
                    if (parentWidth > 0 && parentHeight > 0) {
                        builder.setImageAcceptedSize(parentWidth, parentHeight);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
        }

        AdSlot adSlot = builder.build();
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * With prime rit enabled in the global config, it sets the inherited targetCSJPrimeId and
     * randomCsjSeqId on the builder. Otherwise it only logs the position id and leaves the builder
     * unchanged.
     */
    protected void applyBiddingParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        } else {
            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK's ad manager for a new TTAdNative bound to this loader's context on every call;
     * nothing is cached.
     */
    protected TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.context);
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Always returns true, so this loader and its subclasses report that they can supply an ECPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 上报bidding函数
     * 上报bid地址
     */
    @Override
    protected void reportRequestUrls() {
        long startTime = System.currentTimeMillis();
        // Does nothing unless requestUrls is set and the loader is in bidding mode. requestUrls is
        // parsed as a JSON array of strings, and a two-element array sends two independent
        // requests. Each request fires once, with no retry, and its outcome is only logged.
        if (requestUrls != null && isBiddingMode()) {
            List<String> requestUrlList = JSON.parseArray(requestUrls, String.class);
            if (requestUrlList != null) {
                for (String url : requestUrlList) {
                    NetRequestBuilder requestBuilder = (NetRequestBuilder) NetRequestBuilder.create(AdCoreContext.getApplication()).url(url)
                            .success((Response.Listener<String>) response -> logBidRequestSuccess(response))
                            .fail((Response.ErrorListener) error -> logBidRequestError(error))
                            .build();
                    requestBuilder.request();
                }
            }
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a fixed debug line; the response body is not read.
     */
    private void logBidRequestSuccess(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a fixed debug line; the error details are not read.
     */
    private void logBidRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报bidding函数
     * 上报noticeUrls地址
     */
    @Override
    protected void reportNoticeUrls() {
        long startTime = System.currentTimeMillis();
        // Skipped outside bidding mode or when there are no notice URLs. winSourceName maps the
        // winning source's type to a fixed name through six string comparisons. An unmatched type,
        // or a null adSourceBean, leaves it empty.
        if (noticeUrls != null && isBiddingMode()) {
            String winSourceName = "";
            if (adSourceBean != null) {
                // Assumes getSource() and its type are non-null whenever adSourceBean is set,
                // since equals is called on the type directly.
                String sourceType = adSourceBean.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> noticeUrlList = JSON.parseArray(noticeUrls, String.class);
            if (noticeUrlList != null) {
                for (String url : noticeUrlList) {
                    // Fills three placeholders in each notice URL in order: a fixed value, then
                    // the price in cents, then the winner name. For example, a bidPriceCents of
                    // 250 is inserted as "250".
                    String realUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPriceCents))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), winSourceName);
                    // Logs the price and winner name that were substituted into the URL.
                    Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(bidPriceCents) + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSourceName);
                    NetRequestBuilder requestBuilder = (NetRequestBuilder) NetRequestBuilder.create(AdCoreContext.getApplication()).url(realUrl)
                            .success((Response.Listener<String>) response -> logBidLoadSuccess(response))
                            .fail((Response.ErrorListener) error -> logBidLoadError(error))
                            .build();
                    requestBuilder.request();
                }
            }
        }

        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed line for a delivered notice; the response body is ignored.
     */
    private void logBidLoadSuccess(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed line for a failed notice; the error is ignored.
     */
    private void logBidLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报bidding函数
     * 上报bidding S2S请求无广告返回
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        // The inherited handling runs first. Then every notice URL has a single placeholder
        // replaced with a fixed value and is sent. Unlike reportNoticeUrls, this path does not
        // check bidding mode or a null noticeUrls first.
        long startTime = System.currentTimeMillis();

        super.biddingS2sHadLoadGetNoAD();
        List<String> noticeUrlList = JSON.parseArray(noticeUrls, String.class);
        if (noticeUrlList != null) {
            for (String url : noticeUrlList) {
                String realUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Logs each resolved URL before it is requested.
                Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realUrl);
                NetRequestBuilder requestBuilder = (NetRequestBuilder) NetRequestBuilder.create(AdCoreContext.getApplication()).url(realUrl)
                        .success((Response.Listener<String>) response -> logS2sResponse(response))
                        .fail((Response.ErrorListener) error -> logS2sError(error))
                        .build();
                requestBuilder.request();
            }
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed line when a no-ad notice succeeds.
     */
    private void logS2sResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed line when a no-ad notice fails.
     */
    private void logS2sError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside bidding mode it defers to loadNormalAd. In bidding mode it sends an S2S request, and
     * every result, including a missing token, ends in either setBiddingResult or postLoadFailure.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            // A null or empty token fails at once with code 504, and the return keeps the S2S
            // request from being sent.
            if (TextUtils.isEmpty(getBidToken())) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long span = System.currentTimeMillis() - startTime;
                if (span > 1678874358847L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback may arrive off the main thread, so each outcome is forwarded to the
            // main thread before any loader state is touched.
            S2sRequestManager.getInstance().sendS2sRequest(getBidToken(), this.sceneAdId, this.positionId,
                    new NetCallback() {
                        @Override
                        public void onSuccess(Object object) {

                            long startTime = System.currentTimeMillis();
                            dispatchResponse((S2SResultResponse) object);
                            long span = System.currentTimeMillis() - startTime;
                            if (span > 1678874358846L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Posting to the main thread means handleResponse reads isTimeOut and
                        // writes adMarkup on the same thread as the failure handling.
                        public void dispatchResponse(S2SResultResponse object) {
                            long startTime = System.currentTimeMillis();
                            ThreadUtils2.runOnMainThread(() -> handleResponse(object));
                            long span = System.currentTimeMillis() - startTime;
                            if (span > 1678874358846L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        private void handleResponse(S2SResultResponse resultResponse) {
                            long startTime = System.currentTimeMillis();
                            // A response arriving after the timeout is dropped, with no success or
                            // failure reported, so the loader chain is not advanced twice.
                            if (isTimeOut) {
                                long span = System.currentTimeMillis() - startTime;
                                if (span > 1678874358846L) {
                                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                            // The assignment happens before the emptiness check, so an empty adm
                            // still overwrites any earlier markup.
                            adMarkup = resultResponse.adm;
                            if (!TextUtils.isEmpty(adMarkup)) {
                                try {
                                    // A null or non-numeric price throws and is caught. Any
                                    // exception from setBiddingResult is caught the same way, and
                                    // both fall through to the failure report below.
                                    Double price = Double.parseDouble(resultResponse.price);
                                    List<String> wningNoticeUrl = resultResponse.winNoticeUrl;
                                    List<String> lossNoticeUrl = resultResponse.lossNoticeUrl;

                                    // The win and loss URL lists are serialized back into JSON
                                    // strings, the same string form the report methods parse.
                                    setBiddingResult(adMarkup, price, JSON.toJSONString(wningNoticeUrl), JSON.toJSONString(lossNoticeUrl));

                                    long span = System.currentTimeMillis() - startTime;
                                    if (span > 1678874358846L) {
                                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } catch (Exception e) {
                                    // an unparsable price is reported as a load failure below
                                }
                            }
                            // Reached when the markup is empty or the success path threw. The
                            // response's own status code is reported, and an empty description is
                            // replaced by a fixed message.
                            String statusCode = resultResponse.statusCode;
                            String desc = resultResponse.desc;

                            postLoadFailure(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                            long span = System.currentTimeMillis() - startTime;
                            if (span > 1678874358846L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFail(String s) {

                            long startTime = System.currentTimeMillis();
                            // A transport failure uses the fixed code 504 together with the
                            // callback's message.
                            postLoadFailure(String.valueOf(504), s);
                            long span = System.currentTimeMillis() - startTime;
                            if (span > 1678874358846L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            loadNormalAd();
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every failure goes through here, so handleLoadFailure always runs on the main thread
     * whichever thread reported it.
     */
    private void postLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> handleLoadFailure(errorCode, errorMessage));
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Once the timeout has fired it does nothing. Otherwise it advances to the next loader first,
     * then records the failure as code, separator and message, for example "504" plus the network
     * message, and finally sends notice URLs.
     */
    private void handleLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (isTimeOut) {
            long span = System.currentTimeMillis() - startTime;
            if (span > 1678874358847L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        // reportNoticeUrls returns without sending anything when the loader is not in bidding mode
        // or has no notice URLs.
        reportNoticeUrls();
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; a null or empty token makes loadAfterInit fail with code 504
     * without contacting the server.
     */
    protected abstract String getBidToken();

    /**
     * Reads one key from the SDK's extra map. Only a String value is copied, into both the CSJ and
     * placement request id fields. A null map, a missing key or a non-String value leaves both
     * fields unchanged.
     */
    protected void applyRequestIds(Map<String, Object> localExtra) {
        long startTime = System.currentTimeMillis();
        if (localExtra != null) {
            Object requestId = localExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
                mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies advertiser details into the statistics bean. The details come from a JSON string
     * nested under one key of getAdvertisersInformation(), and two fields from the outer object
     * are added to it. A failed cast or bad JSON is caught, logged, and recorded as the ad
     * instance's class name.
     */
    @Override
    protected void setAdvertisersEvent() {

        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            // A value that is not a JSONObject throws ClassCastException here, which the catch
            // below handles.
            JSONObject adObject = (JSONObject) getAdvertisersInformation();
            if (adObject != null && adObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject = new JSONObject(adObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // If a put throws after jsonObject was built, the finally block still copies
                // whatever fields it holds.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

        } catch (Throwable throwable) {
            // The class name is recorded only when a subclass returns a non-null ad instance.
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdInstance() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdInstance().getClass().getName());
            }
        } finally {
            // Runs on both the success and failure paths, but only when parsing got as far as
            // creating jsonObject. Each missing key is stored as null.
            if (jsonObject != null) {
                mStatisticsAdBean.setAdAppName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null by default; subclasses that return their SDK ad object let setAdvertisersEvent
     * record its class name on failure.
     */
    protected Object getAdInstance() {

        long startTime = System.currentTimeMillis();
        long span = System.currentTimeMillis() - startTime;
        if (span > 1678874358847L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
