// Replacement for Volley's BasicNetwork: performs a request through the HttpStack, reads the whole answer and turns
// failures into Volley errors, retrying time-outs and auth failures as the request's retry policy allows.
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class BasicNetwork {
    private final HttpStack httpStack;

    public BasicNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        while (true) {
            NetworkResponse response;
            try {
                HttpResponse httpResponse = httpStack.performRequest(request, Collections.emptyMap());
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Header header : httpResponse.getAllHeaders()) {
                    headers.put(header.getName(), header.getValue());
                }
                HttpEntity entity = httpResponse.getEntity();
                byte[] data = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
                response = new NetworkResponse(httpResponse.getStatusLine().getStatusCode(), data, headers);
            } catch (SocketTimeoutException e) {
                request.getRetryPolicy().retry(new TimeoutError());
                continue;
            } catch (IOException e) {
                throw new NetworkError(e);
            }
            if (response.statusCode >= 200 && response.statusCode <= 299) {
                return response;
            }
            if (response.statusCode != 401 && response.statusCode != 403) {
                throw new ServerError(response);
            }
            request.getRetryPolicy().retry(new AuthFailureError(response));
        }
    }
}
