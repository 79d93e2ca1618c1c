package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;

import lombok.Data;

/**
 * Result code and message of a support-function request.
 */
@Data
public class CommonResp {
    private int code;
    private String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The HTTP status of the failed request (-1 when there was no response) and the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new CommonResp(code, error == null ? null : error.getMessage());
    }
}
