// Replacement for Volley's Volley: a started queue over the given HttpStack (by default the project's OkHttpStack
// over a plain OkHttpClient), answering on the main thread.
package com.android.volley.toolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;
import unnamed.OkHttpStack;

public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, new OkHttpStack(new OkHttpClient()));
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(stack), 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())::post));
        queue.start();
        return queue;
    }
}
