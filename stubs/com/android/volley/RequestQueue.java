// Replacement for Volley's RequestQueue: worker threads take the added requests, answer them from the cache while
// fresh or else through the network, parse them and hand the result to the delivery.
package com.android.volley;

import com.android.volley.toolbox.BasicNetwork;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {
    private final Cache cache;
    private final BasicNetwork network;
    private final int threadPoolSize;
    private final ExecutorDelivery delivery;
    private final BlockingQueue<Request<?>> waiting = new LinkedBlockingQueue<>();
    private final Set<Request<?>> current = ConcurrentHashMap.newKeySet();

    public RequestQueue(Cache cache, BasicNetwork network, int threadPoolSize, ExecutorDelivery delivery) {
        this.cache = cache;
        this.network = network;
        this.threadPoolSize = threadPoolSize;
        this.delivery = delivery;
    }

    public void start() {
        for (int i = 0; i < Math.max(1, threadPoolSize); i++) {
            Thread worker = new Thread(this::work, "volley-worker-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public <T> Request<T> add(Request<T> request) {
        current.add(request);
        waiting.add(request);
        return request;
    }

    public void cancelAll(Object tag) {
        for (Request<?> request : current) {
            if (request.tag == tag) {
                request.cancel();
            }
        }
    }

    private void work() {
        while (true) {
            Request<?> request;
            try {
                request = waiting.take();
            } catch (InterruptedException e) {
                return;
            }
            process(request);
        }
    }

    private <T> void process(Request<T> request) {
        try {
            if (request.canceled) {
                return;
            }
            String key = request.a() + "-" + request.f();
            Cache.Entry cached = cache.get(key);
            NetworkResponse networkResponse = cached != null
                    ? new NetworkResponse(200, cached.data, cached.responseHeaders)
                    : network.performRequest(request);
            Response<T> response = request.parseNetworkResponse(networkResponse);
            if (cached == null && response.cacheEntry != null && !response.cacheEntry.isExpired()) {
                cache.put(key, response.cacheEntry);
            }
            delivery.post(request, response);
        } catch (VolleyError e) {
            delivery.post(request, Response.<T>error(e));
        } catch (RuntimeException e) {
            delivery.post(request, Response.<T>error(new VolleyError(e)));
        } finally {
            current.remove(request);
        }
    }
}
