// Replacement for Volley's NetworkError: the connection failed before an answer came.
package com.android.volley;

public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
