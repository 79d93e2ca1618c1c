/*
 * Runs rounds of ad loading for one position and keeps the round's winner as the shown ad. A round
 * either adopts a cached loader and finishes on a later main-thread turn, or fetches the position
 * config, starts every bidding loader together and the waterfall loaders one at a time, each under
 * a timeout. Each loader's LoaderListener feeds onLoaderLoaded or onLoaderFailed, which move it
 * out of pending. finish acts only once pending is empty: it picks the winner, tells bidders the
 * outcome and notifies the listener. The loading and destroyed flags keep rounds from overlapping
 * or starting after destroy.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceCache;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.bean.AdInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.gdtcore.GDTSource;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderFactory4;
import unnamed.AdLoaderFactory5;
import unnamed.AdPositionCallback;
import unnamed.Logger;
import unnamed.SceneAdCache;
import unnamed.StatisticsReporter;
import unnamed.ThreadUtils2;

/**
 * Loads and shows the ad of one ad position. {@link #load()} takes a preloaded loader from {@link SceneAdCache}, or
 * asks the core server for the position's config and loads its ad sources: the bidding ones all at once, the others
 * one after another (waterfall), each within {@link #LOAD_TIMEOUT}. Of the loaded ones the highest eCPM wins; the
 * listener hears onAdLoaded (or onAdFailed), then the winner's show, click and close.
 */
public class AdWorker {
    private static final String TAG = "AdWorker";
    /**
     * Milliseconds each started loader gets before start treats it as failed with "timeout".
     */
    private static final long LOAD_TIMEOUT = 5000;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    /**
     * bidders and waterfall hold the round's loaders by mode; pending holds those started but not
     * yet answered, and loaded holds those that answered with an ad. release clears all four.
     */
    private final List<AdLoader> bidders = new ArrayList<>();
    private final List<AdLoader> waterfall = new ArrayList<>();
    private final List<AdLoader> pending = new ArrayList<>();
    private final List<AdLoader> loaded = new ArrayList<>();
    private String lastError;
    /**
     * The kept winner: release spares it, and only its show, click and close callbacks reach the
     * listener.
     */
    private AdLoader adLoader;
    /**
     * True from the start of a round until finish acts; load is ignored meanwhile.
     */
    private boolean loading;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        // A null params becomes defaults, so params is never null afterwards.
        this.params = params == null ? new AdWorkerParams() : params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // A second load during a round is dropped rather than queued, and nothing loads after
        // destroy.
        if (destroyed || loading) {
            return;
        }
        // Clears the previous round's loaders while sparing the kept winner.
        release();
        AdLoader cached = params.isUseCache() ? null : SceneAdCache.getInstance().takeLoader(request.getAdPositionId());
        if (cached != null) {
            StatisticsReporter.reportAdCacheHit(cached.getStatisticsAdBean());
            // The cached loader gets a fresh LoaderListener so its later callbacks route through
            // this worker.
            cached.setAdListener(new LoaderListener(cached));
            loaded.add(cached);
            // loading must be true before the posted finish runs, or finish would return early;
            // with pending empty and only the cached loader in loaded, that loader becomes the
            // winner.
            loading = true;
            ThreadUtils2.runOnMainThread(this::finish);
            return;
        }
        loading = true;
        requestPositionConfig(new AdPositionCallback() {
            @Override
            public void onPositionConfig(PositionConfigBean config) {
                startLoaders(config);
            }

            @Override
            public void onAdError(int code, String message) {
                // Kept as code, dash, message; a failed config request arrives with code -1,
                // giving "-1-" followed by the error message.
                lastError = code + "-" + message;
                // No loaders are pending, so finish ends the round at once and reports this as the
                // failure.
                finish();
            }
        });
    }

    /** Shows the loaded ad; without one the listener hears the show failed. */
    public void show(Activity activity) {
        if (adLoader != null) {
            adLoader.show(activity);
        } else if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(-1, "no ad loaded"));
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    /** Resumes the shown ad (shown again on the page). */
    public void resume() {
        if (adLoader != null) {
            adLoader.resume();
        }
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    /** The params. */
    public AdWorkerParams getParams() {
        return params;
    }

    /** What the loaded ad is, or null. */
    public AdInfo getAdInfo() {
        return adLoader == null ? null : adLoader.getAdInfo();
    }

    /** Destroys the loaders; the worker loads no more. */
    public void destroy() {
        // Set first so that a config answer arriving later is ignored by startLoaders.
        destroyed = true;
        release();
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        // Later callbacks and finish then have no one to notify.
        listener = null;
    }

    /** The page tells it took the ad (m-get) ... */
    public void trackMGet() {
        track("ad_m_get");
    }

    /** ... and is preparing its place (m-prepare). */
    public void trackMPrepare() {
        track("ad_m_prepare");
    }

    /**
     * The position id is always sent, and the source and placement only once an ad is kept. A JSON
     * error only drops the remaining properties; the event is still uploaded.
     */
    private void track(String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_pos_id", request.getAdPositionId());
            if (adLoader != null) {
                properties.put("source_id", adLoader.getSource().getSourceType());
                properties.put("placement_id", adLoader.getPositionId());
            }
        } catch (Exception ignored) {
        }
        StatisticsController.getInstance(context).uploadEvent(event, properties);
    }

    /** POSTs the position id to the core server, which answers the position's config. */
    private void requestPositionConfig(AdPositionCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("positionId", request.getAdPositionId());
        } catch (Exception ignored) {
        }
        NetRequest.builder(context).url(NetUrlUtils.coreUrl("ad/position"))
                .json(NetDataHelper.wrap(data))
                .success(answer -> callback.onPositionConfig(
                        JSON.parseObject(NetDataHelper.convert(answer).toString(), PositionConfigBean.class)))
                .fail(error -> callback.onAdError(-1, String.valueOf(error.getMessage())))
                .build().send();
    }

    private void startLoaders(PositionConfigBean config) {
        // The worker may have been destroyed while the config request was in flight.
        if (destroyed) {
            return;
        }
        // The global config is applied before any loader is created.
        AdLoaderConfig.getInstance().setConfig(config.getGlobalConfig());
        if (config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                AdLoader loader = createLoader(item);
                if (loader == null) {
                    Logger.warn(TAG, "no loader for " + item.getSourceType() + " type " + item.getAdType());
                    continue;
                }
                loader.setSceneAdRequest(request);
                loader.getStatisticsAdBean().setAdPositionType(config.getPositionType());
                StatisticsReporter.applyPositionConfig(loader.getStatisticsAdBean(), config);
                (loader.isBiddingMode() ? bidders : waterfall).add(loader);
            }
        }
        // Set after the loaders are built, so a round in which no loader reports a failure, such
        // as one with no usable source, ends with this message.
        lastError = "no ad source";
        // Iterates over a copy because a loader that answers synchronously can reach finish and
        // release, which clears bidders.
        for (AdLoader bidder : new ArrayList<>(bidders)) {
            start(bidder);
        }
        // Only the first waterfall loader starts here; onLoaderFailed starts each next one.
        if (!waterfall.isEmpty()) {
            start(waterfall.get(0));
        }
        // Ends the round at once when nothing was started; otherwise it returns, because pending
        // is not empty.
        finish();
    }

    /** The loader of the first network whose factory makes one for the source's type and ad type. */
    private AdLoader createLoader(PositionConfigBean.PositionConfigItem item) {
        // A null source type becomes empty, so the cache entry and the sources get a non-null
        // type.
        String type = item.getSourceType() == null ? "" : item.getSourceType();
        // Registers the type and app id in AdSourceCache, whose entries the debug panel lists.
        AdSourceCache.put(new AdSourceIDConfig(type, item.getAppId()));
        String positionId = request.getAdPositionId();
        // Factories are tried in a fixed order and the first non-null loader wins; only the first
        // factory gets a GDTSource carrying the app id.
        AdLoader loader = AdLoaderFactory4.createAdLoader(context, new GDTSource(type, item.getAppId()), item,
                null, params, positionId);
        if (loader == null) {
            loader = AdLoaderFactory5.createLoader(context, new AdSource(type), item, null, params, positionId);
        }
        if (loader == null) {
            loader = AdLoaderFactory2.createLoader(context, new AdSource(type), item, null, params, positionId);
        }
        if (loader == null) {
            loader = AdLoaderFactory3.createLoader(context, new AdSource(type), item, null, params, positionId);
        }
        if (loader != null) {
            // The listener is attached before any load, so no result is missed.
            loader.setAdListener(new LoaderListener(loader));
        }
        return loader;
    }

    private void start(AdLoader loader) {
        // Added to pending before load, so that a synchronous result is still counted.
        pending.add(loader);
        ThreadUtils2.postMainThreadDelayed(() -> {
            // Acts only if the loader is still pending after LOAD_TIMEOUT; the loader is marked
            // timed out and treated as failed, so a later result is ignored.
            if (pending.contains(loader)) {
                loader.setTimeOut();
                onLoaderFailed(loader, "timeout");
            }
        }, LOAD_TIMEOUT);
        loader.load();
    }

    private void onLoaderLoaded(AdLoader loader) {
        // remove returns false for a loader no longer pending, for example after a timeout, so its
        // late success changes nothing.
        if (pending.remove(loader)) {
            loaded.add(loader);
            finish();
        }
    }

    /** A failed waterfall source makes way for the next one. */
    private void onLoaderFailed(AdLoader loader, String message) {
        if (!pending.remove(loader)) {
            return;
        }
        lastError = message;
        // Bidders are not in waterfall, so indexOf gives -1, next is 0 and nothing follows.
        // Example: with waterfall [A, B, C], a failing B gives next 2, so C starts.
        int next = waterfall.indexOf(loader) + 1;
        if (next > 0 && next < waterfall.size()) {
            start(waterfall.get(next));
        }
        // Any next loader is already in pending, so finish returns unless this was the last loader
        // outstanding.
        finish();
    }

    /** Once no source is loading: the highest eCPM wins, the bidders hear the result, the listener the outcome. */
    private void finish() {
        // Acts once per round: loading is false after the first pass, and finish waits while any
        // loader is pending.
        if (!loading || !pending.isEmpty()) {
            return;
        }
        loading = false;
        AdLoader winner = null;
        AdLoader second = null;
        // Tracks the top two by eCPM in one pass. Example: with eCPMs 3, 7, 5, the 3 becomes
        // winner; 7 displaces it and 3 becomes second; 5 loses to 7 but beats 3, so the winner is
        // 7 and the second is 5. Ties keep the earlier loader.
        for (AdLoader loader : loaded) {
            if (winner == null || loader.getEcpm() > winner.getEcpm()) {
                second = winner;
                winner = loader;
            } else if (second == null || loader.getEcpm() > second.getEcpm()) {
                second = loader;
            }
        }
        // Losing bidders learn the winner; a winning bidder learns the runner-up, which is null
        // when it loaded alone.
        for (AdLoader loader : loaded) {
            if (loader != winner && bidders.contains(loader)) {
                loader.onBiddingRound(false, winner);
            }
        }
        if (winner != null && bidders.contains(winner)) {
            winner.onBiddingRound(true, second);
        }
        // A previous ad is replaced only when this round produced one; otherwise the old ad stays
        // kept.
        if (adLoader != null && winner != null) {
            adLoader.destroy();
        }
        if (winner != null) {
            adLoader = winner;
        }
        // Runs after adLoader is set, so the winner is spared while the rest of the round's
        // loaders are destroyed.
        release();
        if (listener == null) {
            return;
        }
        if (winner != null) {
            listener.onAdLoaded();
        } else {
            // lastError holds the most recent failure message, or "no ad source" if no loader
            // failed.
            listener.onAdFailed(lastError);
        }
    }

    /** Destroys the loaders of the last round but the loaded ad's. */
    private void release() {
        for (List<AdLoader> loaders : Arrays.asList(bidders, waterfall)) {
            for (AdLoader loader : loaders) {
                if (loader != adLoader) {
                    loader.destroy();
                }
            }
            loaders.clear();
        }
        loaded.clear();
        pending.clear();
    }

    /** One loader's callbacks: its load result goes to the round, the rest to the caller once it is the shown one. */
    private class LoaderListener implements IAdListener2 {
        private final AdLoader loader;

        LoaderListener(AdLoader loader) {
            this.loader = loader;
        }

        /**
         * Events from any loader other than the kept one get null here and are dropped.
         */
        private IAdListener target() {
            return loader == adLoader ? listener : null;
        }

        @Override
        public void onAdLoaded() {
            // Load results go to the round even before a winner is chosen.
            onLoaderLoaded(loader);
        }

        @Override
        public void onAdFailed(String msg) {
            onLoaderFailed(loader, msg);
        }

        @Override
        public void onAdClicked() {
            IAdListener target = target();
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            IAdListener target = target();
            if (target != null) {
                target.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            IAdListener target = target();
            if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            IAdListener target = target();
            // The cause is forwarded only to an IAdListener2; a plain IAdListener gets the
            // no-argument form.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdShowFailed(errorInfo);
            } else if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            IAdListener target = target();
            if (target != null) {
                target.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            IAdListener target = target();
            if (target != null) {
                target.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            IAdListener target = target();
            if (target != null) {
                target.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            IAdListener target = target();
            if (target != null) {
                target.onStimulateSuccess();
            }
        }

        @Override
        public void onRewardFinish() {
            IAdListener target = target();
            if (target != null) {
                target.onRewardFinish();
            }
        }

        @Override
        public void onAdExtraReward(com.telmeno.core.adcore.core.bean.IExtraRewardInfo extraRewardInfo) {
            IAdListener target = target();
            // Extra rewards have no IAdListener form, so they are dropped unless the listener is
            // an IAdListener2.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdExtraReward(extraRewardInfo);
            }
        }
    }
}
