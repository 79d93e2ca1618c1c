// Replacement for Volley's TimeoutError: the request timed out on its last attempt.
package com.android.volley;

public class TimeoutError extends VolleyError {
}
