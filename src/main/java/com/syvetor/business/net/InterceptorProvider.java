/*
 * Supplies one OkHttp interceptor that logs the method, URL, status code and elapsed milliseconds
 * of each call. getInstance ignores its context and returns the shared instance.
 */
package com.syvetor.business.net;

import android.content.Context;

import com.syvetor.business.utils.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The debug interceptor of the request queues: logs every call with its status and time.
 */
public class InterceptorProvider {
    private static final String TAG = "Http";
    private static final InterceptorProvider INSTANCE = new InterceptorProvider();

    public static InterceptorProvider getInstance(Context context) {
        return INSTANCE;
    }

    public Interceptor getInterceptor() {
        return chain -> {
            Request request = chain.request();
            long start = System.currentTimeMillis();
            // The timing spans proceed, so it covers the rest of the chain and the network. An
            // exception from proceed passes through unlogged.
            Response response = chain.proceed(request);
            LogUtils.log(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.currentTimeMillis() - start) + " ms)");
            return response;
        };
    }
}
