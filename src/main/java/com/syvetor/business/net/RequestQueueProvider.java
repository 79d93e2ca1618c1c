/*
 * Lazily creates and caches three Volley request queues backed by OkHttp with the Stetho network
 * interceptor. The getters are synchronized, so concurrent first calls create one instance of each
 * queue. The default queue uses Volley's own setup. The large and small queues go through
 * createQueue, with a thread count derived from the processor count.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import okhttp3.OkHttpClient;

import unnamed.OkHttpStack;
import unnamed.SwitchStore;

public class RequestQueueProvider {

    private static RequestQueue defaultQueue;
    private static RequestQueue largeQueue;
    private static RequestQueue smallQueue;

    private RequestQueueProvider() {}

    public static synchronized RequestQueue getDefaultQueue(Context context) {
        if (defaultQueue == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();

            defaultQueue = Volley.newRequestQueue(context, new OkHttpStack(okHttpClient));
        }
        return defaultQueue;
    }

    public static synchronized RequestQueue getLargeQueue(Context context) {
        int caliber = Runtime.getRuntime().availableProcessors();
        if (largeQueue == null) {
            // Example: 8 processors gives max(6, 7) = 7 threads, and 4 processors gives 6. The
            // count is fixed by the first call.
            largeQueue = createQueue(context, Math.max(6, caliber - 1));
        }
        return largeQueue;
    }

    public static synchronized RequestQueue getSmallQueue() {
        int caliber = Runtime.getRuntime().availableProcessors();
        if (smallQueue == null) {
            // Example: 8 processors gives min(4, 7) = 4 threads, and 1 processor gives max(1, 0) =
            // 1. The application context is used because no context is passed in.
            smallQueue = createQueue(AppHelper.getApplication(), Math.min(4, Math.max(1, caliber - 1)));
        }
        return smallQueue;
    }

    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor());
        if (SwitchStore.getEnabled()) {
            // The extra application interceptor is added only while the switch is on; the Stetho
            // network interceptor is always present.
            builder.addInterceptor(InterceptorProvider.getInstance(context.getApplicationContext()).getInterceptor());
        }
        OkHttpClient okHttpClient = builder.build();
        OkHttpStack httpStack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(httpStack);
        // Responses are delivered through AsyncTask.SERIAL_EXECUTOR, so callbacks run one at a
        // time on a background executor rather than the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Each call builds and starts a new queue; only the getters above cache one.
        queue.start();
        return queue;
    }
}
