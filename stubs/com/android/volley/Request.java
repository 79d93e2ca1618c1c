// Replacement for Volley's Request (own code, written from the callers). The code calls it both by Volley's own
// names and by the shortened ones of the build it was made with; each shortened name is the member noted beside it.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
    Object tag;
    volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = listener;
    }

    /** The HTTP method (Method.*). */
    public int a() {
        return method;
    }

    /** The URL. */
    public String f() {
        return url;
    }

    /** The request headers. */
    public Map<String, String> k() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** The timeout of the current attempt in ms. */
    public int x() {
        return retryPolicy.getCurrentTimeout();
    }

    /** The encoding of the body parameters. */
    protected String q() {
        return "UTF-8";
    }

    /** The content type of the body. */
    public String r() {
        return "application/x-www-form-urlencoded; charset=" + q();
    }

    /** The body, null for none. */
    public byte[] s() throws AuthFailureError {
        return null;
    }

    /** The content type of the body for the old GET-or-POST method (-1). */
    public String n() {
        return r();
    }

    /** The body for the old GET-or-POST method (-1). */
    public byte[] o() throws AuthFailureError {
        return s();
    }

    public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
