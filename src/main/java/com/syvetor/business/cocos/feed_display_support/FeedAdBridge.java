/*
 * Connects callers holding a JsCallback to AdWorker ad instances, keyed by an ad id read from each
 * request's JSON. loadAd creates or reuses one worker per id, clears that id's loaded flag, stores
 * the caller's callback and starts a load. The worker's listener then reports each lifecycle event
 * to the callback as a JSON string holding the id and a numeric status. showAd shows only a worker
 * whose flag onAdLoaded has set, and does so on the main thread unless release has been called.
 * The three maps share the ad id as key, so showAd, trackGet and trackPrepare find a worker only
 * after loadAd has run for that id.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;

import com.syvetor.business.statistics.AdStatistics;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadDispatcher;

public class FeedAdBridge {

    private static final String TAG = StringDecoder.a(new byte[]{},
            new byte[]{});
    /**
     * Cached workers, one per ad id. Entries are never removed, so a later loadAd for the same id
     * reuses the same worker and its listener.
     */
    HashMap<String, AdWorker> workers = new HashMap<>();
    /**
     * Ready flag per id. It is set false at the start of each loadAd and true only in onAdLoaded,
     * and showAd checks it.
     */
    HashMap<String, Boolean> loaded = new HashMap<>();
    /**
     * Latest callback per id. The listener looks it up when each event fires, so a repeat loadAd
     * sends the existing worker's events to the newer callback.
     */
    HashMap<String, JsCallback> callbacks = new HashMap<>();
    private Activity activity;
    /**
     * Set by release and read inside the main-thread runnable in showAd, so a show that is already
     * queued is dropped after release.
     */
    private boolean released;

    public FeedAdBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null without loading when the request is null; otherwise returns the worker it
     * started loading. JSONException can come from building the payload.
     */
    public AdWorker loadAd(JSONObject jsonObject, final JsCallback callback) throws JSONException {
        if (jsonObject == null || workers == null) return null;
        // optString returns an empty string when the key is absent, and that empty string is still
        // used as a map key below.
        final String adId = jsonObject.optString(StringDecoder
                .a(new byte[]{}, new byte[]{}));
        // Payload for the events of the worker created in this call: the id plus a status field
        // that each listener method overwrites before serializing.
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder
                .a(new byte[]{},
                        new byte[]{}),
                adId);
        // The flag is cleared and the callback replaced before the load starts, so a true left
        // over from an earlier load cannot let showAd display an ad that is still loading.
        AdWorker adWorker = workers.get(adId);
        loaded.put(adId, false);
        callbacks.put(adId, callback);
        if (adWorker == null) {
            // Each listener method logs the event, then sends a status code: loaded 1, failed 2,
            // clicked 3, showed 4, show failed 5, closed 6, video finish 7, stimulate success 8,
            // reward finish 9, skipped video 10.
            adWorker = new AdWorker(activity, new SceneAdRequest(adId), null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Marks the id ready before notifying, so a showAd issued from inside the
                    // callback already sees true.
                    loaded.put(adId, true);
                    LogUtils.logEvent(
                            StringDecoder.a(
                                    new byte[]{},
                                    new byte[]{}),
                            StringDecoder.a(
                                    new byte[]{},
                                    new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 1);
                        // The callback is read from the map when the event fires, not captured, so
                        // it is whichever one the last loadAd for this id stored.
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}) + s);
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 2);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 3);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The worker is fetched from the map, and it is this listener's own worker
                    // because the entry is written only once per id.
                    AdStatistics.Companion.getInstance().countClick(workers.get(adId));
                }

                @Override
                public void onAdShowed() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 4);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 广告统计
                    AdStatistics.Companion.getInstance().countShow(workers.get(adId));
                    // After the show is counted, a report for this worker and id is scheduled.
                    AdStatistics.Companion.getInstance().scheduleAdReport(workers.get(adId),adId);
                }

                @Override
                public void onAdShowFailed() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 5);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 6);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 广告信息上报
                    AdStatistics.Companion.getInstance().reportAdInfo(workers.get(adId),adId);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 10);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 7);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 8);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    LogUtils.logEvent(StringDecoder.a(new byte[]{}, new byte[]{}),
                            StringDecoder.a(new byte[]{}, new byte[]{}));
                    try {
                        payload.put(StringDecoder.a(
                                new byte[]{},
                                new byte[]{}), 9);
                        callbacks.get(adId).call(payload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Logged only when a new worker is built, not when a cached one is reused.
            LogUtils.log(TAG, StringDecoder
                    .a(new byte[]{},
                            new byte[]{}) + adId);
            // Stored only after construction, so the first load of an id creates the single worker
            // that later calls reuse.
            workers.put(adId, adWorker);
        }
        // Load runs on every call, for a new or a cached worker, and starts the cycle again from
        // the flag cleared above.
        adWorker.load();
        return adWorker;
    }

    public void showAd(JSONObject jsonObject) throws JSONException {
        if (workers == null) {
            return;
        }
        // Unlike the track methods, this method does not check the request for null before reading
        // it.
        final String adId = jsonObject.optString(StringDecoder
                .a(
                        new byte[]{},
                        new byte[]{}));
        final AdWorker worker = workers.get(adId);
        // Skips silently when no worker exists for the id or its flag is still false.
        if (worker != null && loaded.get(adId)) {
            // Show is posted to the main thread instead of running on the caller's thread.
            ThreadDispatcher.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable runs, not when it is posted, so a release
                            // in between still cancels the show.
                            if (released) {
                                return;
                            }
                            worker.show(activity);
                        }
                    }, false);
        }
    }

    /**
     * Returns true only when the request names an id that has a cached worker, after calling
     * trackMGet on it. A null request, an empty id or an unknown id returns false.
     */
    public boolean trackGet(JSONObject jsonObject) {

        if (jsonObject == null) {
            return false;
        }
        String adId =
                jsonObject.optString(StringDecoder
                        .a(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdWorker worker = workers.get(adId);
            if (worker != null) {
                worker.trackMGet();
                LogUtils.log(TAG, StringDecoder.a(
                        new byte[]{},
                        new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as trackGet, but calls trackMPrepare. It returns true only for a non-empty id
     * with a cached worker.
     */
    public boolean trackPrepare(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adId =
                jsonObject.optString(StringDecoder
                        .a(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdWorker worker = workers.get(adId);
            if (worker != null) {
                worker.trackMPrepare();
                LogUtils.log(TAG, StringDecoder.a(
                        new byte[]{},
                        new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /**
     * Only sets the flag. Workers, flags and callbacks stay in the maps, and listeners still
     * forward events to the callbacks.
     */
    public void release() {
        released = true;
    }
}
