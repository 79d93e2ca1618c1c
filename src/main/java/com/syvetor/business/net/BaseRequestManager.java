/*
 * Base for request managers that share a Volley queue from RequestQueueProvider. Subclasses supply
 * a tag name so their requests can be cancelled as a group.
 */
package com.syvetor.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseRequestManager {
    protected Context context;
    protected RequestQueue requestQueue;

    protected BaseRequestManager(Context context) {
        // The application context is kept so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueProvider.getLargeQueue(this.context);
    }

    protected abstract String getTagName();

    protected String getTag() {
        return getTagName();
    }

    /**
     * After release, cancelRequests does nothing, and subclasses must not use context or
     * requestQueue.
     */
    public void release() {
        if (requestQueue != null) {
            requestQueue = null;
        }
        context = null;
    }

    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
