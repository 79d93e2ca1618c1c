package com.syvetor.business.net;

import com.android.volley.Request;

/**
 * Handle of a queued request, by which it can be cancelled.
 */
public class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    /**
     * A null handle throws.
     */
    public static void cancel(RequestHandle handle) {
        handle.request.cancel();
    }
}
