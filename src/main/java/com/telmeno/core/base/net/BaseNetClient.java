package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * Base of the core's request clients: url = host / service / path. Subclasses name their service with
 * getServiceName(), getServicePath() or getRequestPath(): all three are the one service path.
 */
public abstract class BaseNetClient {
    protected final Context context;
    protected final RequestQueue queue;

    protected BaseNetClient(Context context) {
        this.context = context;
        // Every client shares the single queue from NetRequestQueue.
        this.queue = NetRequestQueue.get(context);
    }

    protected String getServiceName() {
        return getServicePath();
    }

    protected String getServicePath() {
        return getRequestPath();
    }

    protected String getRequestPath() {
        return "";
    }

    /**
     * Null without an init config; joinUrl then skips it and the URL has no host.
     */
    protected String getHost() {
        return NetUrlUtils.getMainHost();
    }

    protected String getUrl(String path) {
        return NetUrlUtils.joinUrl(getHost(), getServiceName(), path);
    }

    protected String buildUrl(String... paths) {
        return getUrl(NetUrlUtils.joinUrl(paths));
    }

    protected NetRequest.Builder<JSONObject, NetRequest> requestBuilder() {
        return NetRequest.create(queue);
    }

    protected NetRequest.Builder<JSONObject, NetRequest> newRequestBuilder() {
        return requestBuilder();
    }
}
