// Replacement for Volley's AuthFailureError: the server answered 401/403 (or the request could not supply its headers/body).
package com.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
