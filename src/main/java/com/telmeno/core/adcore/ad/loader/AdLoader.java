package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.AdBeanCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle;
import com.telmeno.core.adcore.ad.view.style.InteractionRenderView;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

import java.util.Random;

import unnamed.AdClickItem;
import unnamed.AdInstallChecker;
import unnamed.AdReportManager;
import unnamed.BaseAdView;
import unnamed.CompositeAdListener;
import unnamed.Logger;
import unnamed.StatisticsReporter;
import unnamed.ThreadUtils2;

/**
 * Loads and shows one ad of one ad source (a network slot) for an ad position. {@link #load()} runs
 * {@link #loadAfterInit()}: a bidding loader first gets its bid ({@link #setBiddingResult}), then the network load
 * ({@link #loadAd()}). A loaded ad calls adListener.onAdLoaded(); a failed one calls {@link #loadNext()}, which hands
 * the failure to the listener so the worker goes on to the next source. Each step is reported to the ad funnel
 * ({@link StatisticsReporter}); a show also to the revenue reporters, a click of an app's ad to the install check.
 */
public abstract class AdLoader {
    /** Ad source property: the source bids. */
    private static final int PROPERTY_BIDDING = 5;
    /**
     * One Random shared by all loaders; nextInt(Integer.MAX_VALUE) gives each loader a seq id in 0
     * to Integer.MAX_VALUE - 1, never negative.
     */
    private static final Random RANDOM = new Random();

    protected final String AD_LOG_TAG = "AdLoader";
    protected final Context context;
    protected final Application application;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdWorkerParams params;
    /** The network's slot id. */
    protected final String positionId;
    /** The app's ad position the loader serves. */
    protected final String sceneAdId;
    protected final int property;
    protected final int mutedConfig;
    /** The ad's render style (the config's, or what the loaded ad turned out to be). */
    protected int adStyle;
    /** The listener the loader reports to; the caller behind it can be swapped ({@link #setAdListener}). */
    protected final IAdListener adListener;
    /**
     * Written by setTimeOut and read in load callbacks that may run on another thread; volatile
     * makes the write visible there.
     */
    protected volatile boolean isTimeOut;
    protected BaseAdView<?> nativeAdData;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    /** The bid's price (yuan) and its win and loss notice urls (JSON lists, or one url). */
    protected double bidPrice;
    protected String requestUrls;
    protected String noticeUrls;
    /** The other loader of a bidding round (the runner-up for the winner, the winner for the others) and its price. */
    protected AdLoader adSourceBean;
    /**
     * The other loader's eCPM in cents from getEcpmByProperty; 0 when a winner has no runner-up.
     */
    protected int bidPriceCents;
    /** Whether the current show was clicked / its show reported. */
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;
    protected final String targetCSJPrimeId;
    protected final int randomCsjSeqId;

    private double ecpm;
    private String failMessage;
    /**
     * Set by the first loadNext, so the listener hears onAdFailed at most once however many
     * failure paths call it.
     */
    private boolean failed;
    /**
     * Set at the start of show() and kept true even if the show then fails.
     */
    private boolean shown;
    private SceneAdRequest sceneAdRequest;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        // The cast expects the application context to be the Application; any other kind throws
        // ClassCastException here.
        this.application = (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.params = params;
        this.positionId = positionConfigItem.getAdId();
        this.sceneAdId = sceneAdId;
        this.property = positionConfigItem.getProperty();
        this.mutedConfig = positionConfigItem.getMutedConfig();
        this.adStyle = positionConfigItem.getAdStyle();
        // Every callback passes the stats first. adListener is always this StatListener, which is
        // why setAdListener can cast it to CompositeAdListener.
        this.adListener = new StatListener(adListener);
        this.targetCSJPrimeId = positionId;
        this.randomCsjSeqId = RANDOM.nextInt(Integer.MAX_VALUE);
        // The bean is filled before any load, so even an immediate failure report carries
        // position, placement, source and type.
        mStatisticsAdBean.setAdPosId(sceneAdId);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(source.getSourceType());
        mStatisticsAdBean.setAdType(positionConfigItem.getAdType());
    }

    public void load() {
        // Must be set before the load starts: finishRequest subtracts it to get adRequestTake.
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        StatisticsReporter.reportRequestStart(mStatisticsAdBean, property);
        loadAfterInit();
    }

    /** The load once the network is ready: by default the normal load. */
    protected void loadAfterInit() {
        loadNormalAd();
    }

    protected void loadNormalAd() {
        loadAd();
    }

    /** The load with the bid's result in hand. */
    protected void loadBiddingAd() {
        loadNormalAd();
    }

    /** The network load. */
    protected void loadAd() {
    }

    /** The bid's answer: the ad markup or token, the price (yuan) and the win and loss notice urls; then the load. */
    protected void setBiddingResult(String adm, Double price, String winUrls, String lossUrls) {
        // price is unboxed, so a null price throws NullPointerException.
        bidPrice = price;
        requestUrls = winUrls;
        noticeUrls = lossUrls;
        // The bid becomes the ecpm, so getEcpm and the stats use it instead of the configured
        // value.
        setCurADSourceEcpmPrice(price);
        // Loads only after the bid fields are stored, so the load can read them.
        loadBiddingAd();
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_BIDDING;
    }

    /** This source failed: the listener hears it (after the failure's stat), once. */
    protected void loadNext() {
        if (failed) {
            return;
        }
        failed = true;
        // Only a bidding loader that got a positive price reports a won bid without an ad.
        if (isBiddingMode() && bidPrice > 0) {
            biddingS2sHadLoadGetNoAD();
        }
        // Posted to the main thread. It carries the message the last loadFailStat stored, or null
        // if none was stored.
        ThreadUtils2.runOnMainThread(() -> adListener.onAdFailed(failMessage));
    }

    /** The bid was won but its ad did not come. */
    protected void biddingS2sHadLoadGetNoAD() {
        Logger.debug(AD_LOG_TAG, "bid without ad: " + sceneAdId + " " + positionId);
    }

    /**
     * Kept for loadNext. Call this before loadNext, or onAdFailed carries an older or null
     * message.
     */
    protected void loadFailStat(String message) {
        failMessage = message;
        finishRequest();
        Logger.error(AD_LOG_TAG, "load failed " + sceneAdId + " " + positionId + ": " + message);
        StatisticsReporter.reportAdLoadFailure(mStatisticsAdBean);
    }

    protected void loadFailStat(int code, String message) {
        // Code and message are joined, e.g. 40020 and "no fill" give "40020-no fill". Both the
        // load failure and the request failure are reported.
        loadFailStat(code + "-" + message);
        StatisticsReporter.reportRequestFailed(mStatisticsAdBean, code);
    }

    protected void showFailStat(String message) {
        Logger.error(AD_LOG_TAG, "show failed " + sceneAdId + " " + positionId + ": " + message);
        StatisticsReporter.reportImpressionDetail(mStatisticsAdBean, null, -1, message);
    }

    private void finishRequest() {
        mStatisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        // Request time in ms: start 1000 and finish 1200 give 200.
        mStatisticsAdBean.setAdRequestTake(mStatisticsAdBean.getFinishRequestTime() - mStatisticsAdBean.getStartRequestTime());
    }

    protected void onFinishLoad() {
    }

    /** The eCPM (yuan) the network gave this ad. */
    protected void setCurADSourceEcpmPrice(double price) {
        ecpm = price;
        mStatisticsAdBean.setAdEcpm(price);
    }

    /** The eCPM (yuan): the network's, else the one the source is configured with. */
    public double getEcpm() {
        // A network price of 0 or less falls back to the configured eCPM.
        return ecpm > 0 ? ecpm : positionConfigItem.getEcpm();
    }

    /** The eCPM in cents, as the notice urls carry it. */
    protected int getEcpmByProperty() {
        // Yuan to cents, rounded: 1.5 gives 150, 0.456 gives 46.
        return (int) Math.round(getEcpm() * 100);
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isShow() {
        return shown;
    }

    /** The outcome of the bidding round: won against other (the runner-up), or lost to other (the winner). */
    public void onBiddingRound(boolean won, AdLoader other) {
        if (won) {
            biddingECPMWin(other);
        } else {
            biddingECPMLoss(other);
        }
        // Reported after the win or loss notices, for both outcomes.
        StatisticsReporter.reportAdBidResult(mStatisticsAdBean);
    }

    /** Won the bidding round against second (may be null): sends the win notices. */
    protected void biddingECPMWin(AdLoader second) {
        adSourceBean = second;
        bidPriceCents = second == null ? 0 : second.getEcpmByProperty();
        reportRequestUrls();
    }

    /** Lost the bidding round to winner: sends the loss notices with the winner's price. */
    protected void biddingECPMLoss(AdLoader winner) {
        adSourceBean = winner;
        // winner must not be null, unlike second in biddingECPMWin.
        bidPriceCents = winner.getEcpmByProperty();
        reportNoticeUrls();
    }

    /** Sends the win notice urls. */
    protected void reportRequestUrls() {
    }

    /** Sends the loss notice urls. */
    protected void reportNoticeUrls() {
    }

    public void show(Activity activity) {
        shown = true;
        mStatisticsAdBean.setAdStyle(adStyle);
        // The advertiser is read before the bean is cached, so the cached bean carries it.
        setAdvertisersEvent();
        // Keyed by the ad position, so a later show of the same position replaces this bean.
        AdBeanCache.getInstance().putBean(sceneAdId, mStatisticsAdBean);
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    /** Puts the native ad ({@link #nativeAdData}) into the banner container. */
    protected void renderNativeView() {
        // A null params counts as no container: the show fails through notifyShowFailed instead of
        // throwing.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (nativeAdData == null || container == null) {
            notifyShowFailed("no native ad or container");
            return;
        }
        AdRenderView render = wrapperRender(new NativeAdStyle(context, container));
        render.setNativeAd(nativeAdData);
    }

    /** Shows the native ad ({@link #nativeAdData}) in a dialog over the activity; closing it closes the ad. */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData == null || activity == null) {
            notifyShowFailed("no native ad or activity");
            return;
        }
        // Built on the activity, so the activity must still be alive to show it.
        Dialog dialog = new Dialog(activity);
        FrameLayout root = new FrameLayout(activity);
        dialog.setContentView(root);
        InteractionRenderView render = wrapperRender(new InteractionStyle(activity, root));
        render.setNativeAd(nativeAdData);
        render.getCloseView().setOnClickListener(v -> dialog.dismiss());
        // onAdClosed comes from the dismiss, so closing by the close view or any other dismiss
        // reports it.
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }

    /** Lets a loader wrap or replace the view a native ad is rendered into. */
    protected AdRenderView wrapperRender(AdRenderView render) {
        return render;
    }

    protected InteractionRenderView wrapperRender(InteractionRenderView render) {
        return render;
    }

    private void notifyShowFailed(String message) {
        showFailStat(message);
        // Only an IAdListener2 hears the failure; the show-failure stat is reported either way.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, message));
        }
    }

    /** The ad's info read from the network's ad object (reflection), for the statistics. */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
        try {
            // Any Throwable is logged and the show goes on without an advertiser.
            Object info = getAdvertisersInformation();
            if (info != null) {
                mStatisticsAdBean.setAdvertiser(info.toString());
            }
        } catch (Throwable t) {
            Logger.error(AD_LOG_TAG, "no advertiser info: " + t);
        }
    }

    public String makeRewardCallbackUserid() {
        return AdCoreContext.getIdentifier(context);
    }

    public String makeRewardCallbackExtraData() {
        JSONObject data = new JSONObject();
        // A failed put is ignored and keeps the keys put before it; the result is always a JSON
        // object string.
        try {
            data.put("adPosId", sceneAdId);
            data.put("placementId", positionId);
            data.put("sourceType", source.getSourceType());
        } catch (Exception ignored) {
        }
        return data.toString();
    }

    protected void debugToast(String message) {
        if (AdCoreContext.isShowDebugToast()) {
            Toast.makeText(context, sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
        }
    }

    /** What kind of ad the loader loads: feed (native, banner, draw) unless its loader says another. */
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    public AdInfo getAdInfo() {
        // Uses getEcpm, so the configured eCPM stands in when the network gave none.
        return new AdInfo(getAdSourceType(), source.getSourceType(), getEcpm());
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getAdType() {
        return positionConfigItem.getAdType();
    }

    public int getPositionType() {
        return mStatisticsAdBean.getAdPositionType();
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    /** The caller the loader's callbacks go to from now on. */
    public void setAdListener(IAdListener listener) {
        ((CompositeAdListener) adListener).setDelegate(listener);
    }

    /** The loaded loader, ready to be kept in a cache and handed to another caller later. */
    public AdLoader toCache() {
        // Clears the delegate so the loader is no longer tied to the caller that loaded it; the
        // next owner sets its own.
        setAdListener(null);
        return this;
    }

    public void setTimeOut() {
        isTimeOut = true;
    }

    public void resume() {
        onResume();
    }

    protected void onResume() {
    }

    public void destroy() {
        onDestroy();
    }

    protected void onDestroy() {
        // After this, renderNativeView and renderNativeInteraction fail with "no native ad".
        nativeAdData = null;
    }

    /** The loader's callbacks: first reported to the stats (a show's impression and click once each), then handed on. */
    private class StatListener extends CompositeAdListener {
        StatListener(IAdListener delegate) {
            super(delegate, null);
        }

        @Override
        public void onAdLoaded() {
            // The request time is set before the success stats so they carry it.
            finishRequest();
            StatisticsReporter.reportRequestFinish(mStatisticsAdBean);
            StatisticsReporter.reportAdLoadSuccess(mStatisticsAdBean);
            super.onAdLoaded();
        }

        @Override
        public void onAdShowed() {
            // The impression stat and the revenue dispatch go out once per loader however often
            // the network calls this. The caller still hears every call.
            if (!mIsNotifyShowEvent) {
                mIsNotifyShowEvent = true;
                StatisticsReporter.reportImpression(mStatisticsAdBean, null, 200, null);
                AdReportManager.getInstance().dispatchReport(AdLoader.this);
            }
            super.onAdShowed();
        }

        @Override
        public void onAdClicked() {
            // Only the first click is reported and handed to the install check. Later clicks still
            // reach the caller.
            if (!mIsClick) {
                mIsClick = true;
                StatisticsReporter.reportAdClick(mStatisticsAdBean);
                AdInstallChecker.getInstance().addItem(AdClickItem.create(mStatisticsAdBean));
            }
            super.onAdClicked();
        }

        @Override
        public void onVideoFinish() {
            StatisticsReporter.reportAdRewardVideo(mStatisticsAdBean);
            super.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            StatisticsReporter.reportAdReward(mStatisticsAdBean);
            super.onRewardFinish();
        }

        @Override
        public void onAdClosed() {
            // Reward video closes are reported apart from the other closes.
            if (getAdSourceType() == AdSourceType.REWARD_VIDEO) {
                StatisticsReporter.reportAdRewardClose(mStatisticsAdBean);
            } else {
                StatisticsReporter.reportAdClosed(mStatisticsAdBean);
            }
            super.onAdClosed();
        }
    }

    /** The render of a native ad shown as an interaction (in a dialog). */
    private static class InteractionStyle extends NativeAdStyle implements InteractionRenderView {
        InteractionStyle(Context context, ViewGroup parent) {
            super(context, parent);
        }
    }
}
