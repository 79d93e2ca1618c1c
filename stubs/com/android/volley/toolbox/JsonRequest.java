// Replacement for Volley's JsonRequest: a request whose body is a JSON string, answered to a listener.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;

public abstract class JsonRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final String requestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String r() {
        return "application/json; charset=" + q();
    }

    @Override
    public byte[] s() {
        return requestBody == null ? null : requestBody.getBytes(Charset.forName(q()));
    }
}
