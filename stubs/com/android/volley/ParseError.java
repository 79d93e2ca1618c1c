// Replacement for Volley's ParseError: the answer could not be parsed.
package com.android.volley;

public class ParseError extends VolleyError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
