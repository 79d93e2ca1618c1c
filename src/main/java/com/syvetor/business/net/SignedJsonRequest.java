/*
 * Volley JSON request that sends a JSON body and parses the reply bytes into a JSONObject. It then
 * checks an inner result object before delivering. deliverResponse routes every parsed reply
 * through handleResponse. handleResponse calls the listener only when status is 1 and error code
 * is 0; otherwise it builds a StarbabaServerError and delivers it as an error. Each request has a
 * 10 second timeout and no retries. Replies and errors are written to CrashLogWriter. The
 * useAltUrl flag, set by create or setEnabled, only picks between two decoded content-type
 * prefixes.
 */
package com.syvetor.business.net;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.crashreport.CrashLogWriter;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.LogUtil;

public class SignedJsonRequest extends JsonObjectRequest {

    public static final int FLAG_DEFAULT = 0x00000001;

    /**
     * Read only by getBodyContentType; false unless create, setAltUrl or setEnabled turns it on.
     */
    private boolean useAltUrl = false;
    private String url;
    /**
     * String copy of the sent JSON, used in logs and error reports; a null body is stored as the
     * text of an empty object.
     */
    private String requestBody;

    @Override
    protected void deliverResponse(JSONObject response) {
        // Overridden so the listener is not called directly; handleResponse chooses between
        // success and error delivery.
        handleResponse(response);
    }

    public SignedJsonRequest(final int method, final String url, final JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        // The stored string comes from an empty JSONObject when the body is null, while the
        // JSONObject passed to super stays null.
        this.requestBody = (jsonRequest == null ? new JSONObject() : jsonRequest).toString();
        applyRetryPolicy();
    }

    public SignedJsonRequest(final String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley's short constructor picks GET for a null body and POST otherwise. super receives
        // the original argument, so a null body still makes a GET even though jsonRequest is
        // replaced below.
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        LogUtils.log(jsonRequest.toString());
        applyRetryPolicy();
    }

    public static SignedJsonRequest create(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        SignedJsonRequest request = new SignedJsonRequest(url, jsonRequest, listener, errorListener);
        // Requests built through create use the alternative content-type prefix.
        request.setAltUrl(true);
        return request;
    }

    private void applyRetryPolicy() {
        // 10000 ms timeout, zero retries and zero backoff multiplier, so a slow request fails once
        // after 10 s.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
    }

    public void setAltUrl(boolean isAltUrl) {
        this.useAltUrl = isAltUrl;
    }

    /**
     * Same effect as setAltUrl, under another name.
     */
    public void setEnabled(boolean isAltUrl) {
        setAltUrl(isAltUrl);
    }

    @Override
    public String getBodyContentType() {
        if (useAltUrl) {
            // The decoded prefix is joined to getParamsEncoding, which Volley defaults to UTF-8.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception from text decoding or JSON parsing becomes a ParseError for the error
            // listener. Cache headers are parsed so Volley can cache a successful result.
            String jsonString = FileUtils.decodeTextMaybeGzip(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Reads the error code and message from the inner result object and returns an error carrying
     * status, code and message. When called from handleResponse, jsonData is the inner object
     * while jsonRequest holds the full reply.
     */
    public static StarbabaServerError buildServerError(String url, String request, JSONObject jsonRequest, JSONObject jsonData, int status) {
        // optInt returns 0 for a missing or non-numeric key, so a missing code reads as 0.
        int errorCode = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 is shown to the user as a toast.
        if (errorCode== 0x0004) {
            ToastUtils.show(AppHelper.getApplication(), errorMsg);
        }
        // The exception text carries the whole inner object, while getMessage returns only
        // errorMsg because StarbabaServerError overrides it.
        String detailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData.toString();
        StarbabaServerError serverError = new StarbabaServerError(detailMsg);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMsg);
        if (ApiConfig.isLogEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMsg + "   " + url
            );
        }
        // Written whether or not logging is enabled.
        CrashLogWriter.getInstance().writeDetail(url, request, jsonRequest);
        return serverError;
    }

    /**
     * A reply without the inner object makes getJSONObject throw, and it is delivered as a
     * ParseError.
     */
    protected void handleResponse(JSONObject jsonResponse) {
        try {
            LogUtils.log(jsonResponse.toString());
            JSONObject jsonRet = jsonResponse.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = jsonRet.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing status also reads as 0, so such a reply takes the error path. Example:
            // status 1 with code 0 succeeds; status 1 with code 4 becomes a server error and shows
            // a toast.
            int errorCode = jsonRet.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (status == 0x0001 && errorCode == 0x0000) {
                // Calls super so this class's deliverResponse, which routes back here, is not
                // re-entered.
                super.deliverResponse(jsonResponse);
            } else {
                // super.deliverError bypasses this class's override, so server errors are not
                // logged there.
                super.deliverError(buildServerError(url, requestBody, jsonResponse, jsonRet, status));
            }
            // 打印时间
            if (ApiConfig.isLogEnabled()) {
                int time = jsonResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Logs only when the reply's time field exceeds 0x01F4, which is 500.
                if (time > 0x01F4) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + time
                                    + "   " + getUrl()
                    );
                }
            }
            // Runs after both success and error delivery, so every reply with a valid inner object
            // is written as a warning.
            CrashLogWriter.getInstance().writeWarning(url, requestBody, jsonResponse);
        } catch (JSONException je) {
            je.printStackTrace();
            // Parse failures also go to super.deliverError, bypassing the logging in this class's
            // deliverError.
            super.deliverError(new ParseError(je));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley-side failures such as timeouts and ParseErrors from parseNetworkResponse arrive
        // here. When logging is on, they are logged with url and body; errors raised in
        // handleResponse use super and are not logged here.
        super.deliverError(error);
        if (ApiConfig.isLogEnabled()) {
            String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());

            LogUtil.log(msg);
            CrashLogWriter.getInstance().writeError(url, msg);
        }
    }


}
