/*
 * Keeps one process-wide cache of preloaded ad loaders, keyed by ad position id, each stamped with
 * its load time and treated as fresh for a shared duration. loadAdCached is the single place that
 * starts a load: it skips keys that are fresh or already in flight, parks the request in a FIFO
 * queue once five loads are running, and otherwise hands it to an AdWorker. The worker's callbacks
 * cache the result, free the slot, start the next queued request and may sweep stale entries for
 * reload. Callers read results through getLoader, or take ownership with takeLoader and
 * removeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SceneAdCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile SceneAdCache instance;

    // 缓存的loader
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    // 最近加载成功的时间戳
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Compared against activeRequests.size(), so a request that arrives while five loads are in
     * flight goes to pendingRequests instead of starting.
     */
    private static final int MAX_REQUESTS = 5; // 最大同时申请的最多加载器数量
    /**
     * Holds the in-flight requests; every add and remove happens under the write lock and
     * containsRequest scans under the read lock, because HashSet itself is not synchronized.
     */
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();


    /**
     * Static, so setCacheDuration changes the freshness window for every entry at once; the
     * default is 45 minutes, or 2,700,000 ms.
     */
    private static long cacheDuration = TimeUnit.MINUTES.toMillis(45);

    /**
     * Starts at zero, so the first refreshCache call always passes its time check.
     */
    private volatile long lastCheckTime;

    /**
     * FIFO queue of requests that arrived while the in-flight limit was reached; loadNextPending
     * drains it one request at a time.
     */
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    private SceneAdCache() {
    }


    /**
     * The unsynchronized null check avoids taking the class lock once the instance exists, and the
     * second check inside the lock stops two racing threads from each building one.
     */
    public static SceneAdCache getInstance() {
    long ctpl = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SceneAdCache.class) {
                if (instance == null) {
                    instance = new SceneAdCache();
                }
            }
        }
        SceneAdCache retsb = instance;
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
    }

    /**
     * Converts whole minutes to milliseconds without re-stamping existing entries, so their age is
     * judged against the new window from the next check on; setting 10 makes a loader cached 15
     * minutes ago expired at once.
     */
    public void setCacheDuration(int min) {
    long ctpl = System.currentTimeMillis();
        cacheDuration = TimeUnit.MINUTES.toMillis(min);
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * A missing timestamp counts as expired; otherwise an entry loaded at time t is expired once
     * now minus t reaches cacheDuration, so with 45 minutes it is fresh at t + 2,699,999 ms and
     * expired at t + 2,700,000 ms.
     */
    private boolean isExpired(String requestId) {
    long ctpl = System.currentTimeMillis();
        Long time = loadTimes.get(requestId);
        boolean retsb = time == null || System.currentTimeMillis() - time >= cacheDuration;

if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
    }

    /**
     * Matches on ad position id rather than on request identity, so a second request object for
     * the same position counts as already in flight.
     */
    private boolean containsRequest(SceneAdRequest request) {
    long ctpl = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (SceneAdRequest activeRequest : activeRequests) {
                if (activeRequest.getAdPositionId().equals(request.getAdPositionId())) {
boolean retsb = true;
                    
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
                }
            }
boolean retsb = false;
            
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
        } finally {
            lock.readLock().unlock();
        }
    }

    private void addRequest(SceneAdRequest request) {
    long ctpl = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Matches are gathered first and removed after the loop, because removing from a HashSet while
     * iterating it throws ConcurrentModificationException; every request with that position id is
     * dropped.
     */
    private void removeRequests(String adRequestId) {
    long ctpl = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<SceneAdRequest> toRemove = new ArrayList<>();
            for (SceneAdRequest request : activeRequests) {
                if (request.getAdPositionId().equals(adRequestId)) {
                    toRemove.add(request);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Queued and swept requests also come through here, so their loads never carry forceCache.
     */
    public void loadAd(Activity activity, SceneAdRequest request) {
    long ctpl = System.currentTimeMillis();
        loadAdCached(activity, request, false);
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * The request must be non-null, since its position id is read right after the activity check;
     * a null activity or application context only logs a warning.
     */
    public void loadAdCached(Activity activity, SceneAdRequest request, boolean forceCache) {
    long ctpl = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        final String key = request.getAdPositionId();
        // 检查是否有可用的缓存
        AdLoader loader = loaders.get(key);
        // An expired loader does not stop a new load; it stays in loaders until the new result
        // overwrites it under the same key.
        if (loader != null && !isExpired(key)) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        // A duplicate of an in-flight position is dropped rather than queued, since the running
        // load will fill the cache for that key.
        if (containsRequest(request)) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        // 超过最大加载数量,加入队列
        if (activeRequests.size() >= MAX_REQUESTS) {
            enqueue(request);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        params.setForceCache(forceCache);
        // 加载广告
        final AdWorker worker = new AdWorker(activity, request, params);
        // Both callbacks remove the key from activeRequests before calling loadNextPending, so the
        // freed slot counts when the queued request reaches the limit check.
        worker.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
    long ctpl = System.currentTimeMillis();
                AdLoader loader = worker.getAdLoader();
                // Caching, slot release and queue advance happen only when the worker returns a
                // loader.
                if (loader != null) {
                    // 缓存加载的loader
                    loaders.put(key, loader.toCache());
                    // This timestamp is what isExpired measures, and the cached form stored just
                    // above is what getLoader later hands out.
                    loadTimes.put(key, System.currentTimeMillis());
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    removeRequests(key);

                    // 加载下一个请求
                    loadNextPending();

                    refreshCache();
                }
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
            }
            @Override
            public void onAdFailed(String error) {
    long ctpl = System.currentTimeMillis();
                // No timestamp is written on failure, so any older entry for this key keeps its
                // previous age.
                removeRequests(key);

                // 加载下一个请求
                loadNextPending();

                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                refreshCache();
if (System.currentTimeMillis() - ctpl > 1678874356999L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
            }
        });
        // Registered before load starts, so a callback that arrives before load returns still
        // finds and removes the entry, and a concurrent call for the same key already sees it as
        // in flight.
        addRequest(request);


        worker.load();
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    private void enqueue(SceneAdRequest request) {
    long ctpl = System.currentTimeMillis();
        pendingRequests.add(request);
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Without a current activity the queue is left untouched; otherwise exactly one request is
     * taken, and one with an empty position id is discarded without loading.
     */
    private void loadNextPending() {
    long ctpl = System.currentTimeMillis();
        Activity activity = AdCoreContext.getCurrentActivity();
        if (activity != null) {
            SceneAdRequest next = pendingRequests.poll();
            if (next != null && !TextUtils.isEmpty(next.getAdPositionId())) {
                loadAd(activity, next);
            }
        }
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Each id becomes a new request run through loadAd, so the in-flight limit applies: with seven
     * distinct uncached ids and nothing running, five start and two are queued.
     */
    public void preloadAll(Activity activity, List<String> adRequestIds) {
    long ctpl = System.currentTimeMillis();
        if (adRequestIds == null || adRequestIds.isEmpty()) {
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }

        for (String adRequestId : adRequestIds) {
            SceneAdRequest request = new SceneAdRequest(adRequestId);
            loadAd(activity, request);
        }
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * An expired loader yields null but is not removed here.
     */
    public AdLoader getLoader(String requestId) {
    long ctpl = System.currentTimeMillis();
        AdLoader loader = loaders.get(requestId);
        if (loader != null && !isExpired(requestId)) {
AdLoader retsb = loader;
            
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
        }
        
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
        
    }

    /**
     * The early null return matters because ConcurrentHashMap rejects null keys. A fresh loader is
     * removed so the caller owns it; its timestamp stays, but with the loader gone the next loadAd
     * for this id starts a new load.
     */
    public AdLoader takeLoader(String requestId) {
    long ctpl = System.currentTimeMillis();
        if (requestId == null) {
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
        }
        if (getLoader(requestId) != null) {
AdLoader retsb = loaders.remove(requestId);
            
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
        }
        
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
        
    }

    /**
     * Compares by reference, so if a newer loader has been cached under the same key since the
     * caller got theirs, the newer one is kept.
     */
    public void removeLoader(String requestId, AdLoader loader) {
    long ctpl = System.currentTimeMillis();
        if (loaders.get(requestId) == loader) {
            loaders.remove(requestId);
        }
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Sweeps only when cacheDuration has passed since the last sweep and nothing is running or
     * queued, so a burst of load completions triggers at most one sweep per window.
     */
    private void refreshCache() {
        long currentTime = System.currentTimeMillis();
        long ctpl = System.currentTimeMillis();
        if (currentTime - lastCheckTime >= cacheDuration && activeRequests.size() == 0 && pendingRequests.size() == 0) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before the loop, so the callbacks of the reloads started below fail the time
            // check.
            lastCheckTime = currentTime;
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity activity = AdCoreContext.getCurrentActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            // Each reload goes through loadAd with the request stored in the
                            // loader, so the in-flight limit and the queue apply to a sweep too.
                            loadAd(activity, loader.getSceneAdRequest());
                        }
                    }
                }
            }
        }
if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }




}
