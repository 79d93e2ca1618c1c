package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

import unnamed.BatchListener;
import unnamed.Logger;
import unnamed.StatBatcher;
import unnamed.StatSink;

/**
 * Caches the events in StatBatcher's table and uploads each batch it hands over to the core's server;
 * the server's answer tells the batcher which cached events are done.
 */
public class StatCacheNetController extends BaseNetModel implements StatSink, BatchListener {

    private final StatBatcher batcher;

    public StatCacheNetController(Context context) {
        super(context);
        batcher = new StatBatcher(this);
    }

    @Override
    public void report(String category, JSONObject data) {
        batcher.report(category, data);
    }

    @Override
    public void flush() {
        batcher.flush();
    }

    @Override
    public void onBatch(JSONObject payload) {
        requestBuilder().url(NetUrlUtils.coreUrl("statistics/upload"))
                .json(NetDataHelper.wrap(payload))
                .method(Request.Method.POST)
                .success(response -> batcher.addJson(response))
                .fail(error -> Logger.errorWithThrowable("StatCacheNet", error))
                .build().send();
    }
}
