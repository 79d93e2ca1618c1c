package com.telmeno.core.base.net;

import android.content.Context;

/** A {@link AbstractNetRequest} whose answer is text (notice and tracking URLs, config). */
public class NetRequestBuilder extends AbstractNetRequest {

    private NetRequestBuilder(Context context) {
        // true selects text mode: send uses a StringRequest and sends no body.
        super(NetRequestQueue.get(context), true);
    }

    public static Builder<String, NetRequestBuilder> create(Context context) {
        return new Builder<>(new NetRequestBuilder(context));
    }

    public static Builder<String, NetRequestBuilder> builder(Context context) {
        return create(context);
    }
}
