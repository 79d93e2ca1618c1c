/*
 * Request with a JSON answer that its builder fills before send. builder(context) uses the shared
 * queue, while create takes any queue, as BaseNetClient passes its own.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/** A request with a JSON answer. */
public class NetRequest extends AbstractNetRequest {

    private NetRequest(RequestQueue queue) {
        super(queue, false);
    }

    public static Builder<JSONObject, NetRequest> builder(Context context) {
        return create(NetRequestQueue.get(context));
    }

    public static Builder<JSONObject, NetRequest> create(RequestQueue queue) {
        return new Builder<>(new NetRequest(queue));
    }
}
