package com.telmeno.core.base.net;

import android.content.Context;

/** A {@link AbstractNetRequest} with a JSON answer, made by its own builder. */
public class JsonRequest extends AbstractNetRequest {

    /**
     * Same as NetRequest; the queue is the shared one from NetRequestQueue.
     */
    private JsonRequest(Context context) {
        super(NetRequestQueue.get(context), false);
    }

    public static Builder<org.json.JSONObject, JsonRequest> builder(Context context) {
        return new Builder<>(new JsonRequest(context));
    }
}
