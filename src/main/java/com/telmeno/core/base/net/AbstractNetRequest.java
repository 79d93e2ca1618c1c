/*
 * Keeps a request's settings until send turns them into a Volley request: the subclass's text flag
 * picks a string or a JSON request, and Builder writes the private fields of the one instance it
 * returns.
 */
package com.telmeno.core.base.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A request of the core, made with a {@link Builder}: a JSON answer ({@link NetRequest}, {@link JsonRequest}) or a
 * text answer ({@link NetRequestBuilder}). Without a method it is a GET, or a POST when it has a body.
 * send(), sendDirect(), request() and execute() all put it on the queue.
 */
public abstract class AbstractNetRequest {
    private final RequestQueue queue;
    private final boolean text;
    private String url;
    private JSONObject body;
    /**
     * -1 means unset, so send chooses the method from the body instead.
     */
    private int method = -1;
    private Response.Listener listener;
    private Response.ErrorListener errorListener;

    AbstractNetRequest(RequestQueue queue, boolean text) {
        this.queue = queue;
        this.text = text;
    }

    /**
     * The listener is stored raw, so passing it to either Volley request type needs an unchecked
     * conversion.
     */
    @SuppressWarnings("unchecked")
    public void send() {
        // An explicit method wins; otherwise a null body gives GET and any body gives POST, so
        // json(x) alone sends a POST.
        int m = method >= 0 ? method : (body == null ? Request.Method.GET : Request.Method.POST);
        if (text) {
            queue.add(new StringRequest(m, url, listener, errorListener));
        } else {
            queue.add(new JsonObjectRequest(m, url, body, listener, errorListener));
        }
    }

    /**
     * Like request and execute, this just calls send; each call enqueues a fresh Volley request,
     * so two calls send twice.
     */
    public void sendDirect() {
        send();
    }

    public void request() {
        send();
    }

    public void execute() {
        send();
    }

    /**
     * T is the answer type the listener gets; the factories pair it with the text flag. build
     * returns the same instance the setters changed.
     */
    public static class Builder<T, R extends AbstractNetRequest> {
        private final R request;

        Builder(R request) {
            this.request = request;
        }

        /**
         * The cast is needed because private fields of AbstractNetRequest are not members of the
         * type variable R.
         */
        public Builder<T, R> url(String url) {
            ((AbstractNetRequest) request).url = url;
            return this;
        }

        public Builder<T, R> json(JSONObject body) {
            ((AbstractNetRequest) request).body = body;
            return this;
        }

        public Builder<T, R> method(int method) {
            ((AbstractNetRequest) request).method = method;
            return this;
        }

        public Builder<T, R> success(Response.Listener<T> listener) {
            ((AbstractNetRequest) request).listener = listener;
            return this;
        }

        public Builder<T, R> fail(Response.ErrorListener errorListener) {
            ((AbstractNetRequest) request).errorListener = errorListener;
            return this;
        }

        public Builder<T, R> setUrl(String url) {
            return url(url);
        }

        public Builder<T, R> setBody(JSONObject body) {
            return json(body);
        }

        public Builder<T, R> setMethod(int method) {
            return method(method);
        }

        public Builder<T, R> setListener(Response.Listener<T> listener) {
            return success(listener);
        }

        public Builder<T, R> setErrorListener(Response.ErrorListener errorListener) {
            return fail(errorListener);
        }

        public R build() {
            return request;
        }
    }
}
