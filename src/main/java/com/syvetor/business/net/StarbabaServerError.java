/*
 * Volley error that carries the server's status, error code and message, filled in by
 * SignedJsonRequest.buildServerError. getMessage is overridden to return only the stored message,
 * so an instance built without setMessage reports null even when a message was passed to the
 * constructor.
 */
package com.syvetor.business.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    /**
     * Status and error code stay 0 until their setters are called.
     */
    private int mStatus;
    private int mErrorCode;
    private String mMessage;

    public StarbabaServerError() {
    }

    public StarbabaServerError(NetworkResponse response) {
        super(response);
    }

    public StarbabaServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public StarbabaServerError(Throwable cause) {
        super(cause);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
