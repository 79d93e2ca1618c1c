/*
 * Sends a JSON object as an encrypted HTTP POST through a shared OkHttp client and passes the
 * decoded reply to Volley-style listeners on the main thread. postJson builds a signed header from
 * the common parameters, wraps the payload under a single key, encrypts it and enqueues the call.
 * The OkHttp callback decrypts the body and checks a result code. It then calls the success
 * listener with a nested object, or the error listener with a StarbabaServerError, ParseError or
 * VolleyError. When Logger is enabled, logRequest or logError prints the request details on the
 * main thread just before each listener call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.business.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    /**
     * Created lazily by getClient and then reused by every postJson, so all calls share its
     * connections and timing listener.
     */
    private static OkHttpClient client;
    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void postJson(Context context, String url, final JSONObject param, final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {
        final String headerJson;
        long j = System.currentTimeMillis();
        // A timestamp is added first and the signature second, because the signature is computed
        // over the object that already holds the timestamp. Reversing the order would leave the
        // timestamp outside the signature.
        JSONObject struinfo = com.telmeno.core.base.net.CommonParams.getPhead(context);
        try {
            struinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String b = EncodeUtils.sign(struinfo);
            struinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (JSONException e) {
        }
        // The header is serialized even if a put threw. A JSONException therefore sends the
        // request with a header missing the timestamp, the signature or both, instead of aborting.
        headerJson = struinfo.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the JSON text, which the regular add
        // would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headerBuilder.build());
        // When param is null no body is set, so the builder's default GET is sent to the same URL
        // with the same header.
        if (param != null) {
            JSONObject subParam = new JSONObject();
            try {
                // The payload is nested under one key. If the put fails, the error is only
                // printed, and the empty wrapper is still encrypted and sent.
                subParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The body is the encrypted string of the wrapper, not plain JSON. The decoded media
            // type is what the server sees.
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), EncodeUtils.encrypt(subParam.toString())));
        }
        final Request request = requestBuilder.build();
        // enqueue returns at once, so postJson finishes before any callback. Replies arrive on an
        // OkHttp worker thread and are moved to the main thread before any listener is called.
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                long j = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener callback = errorListener;
                if (callback != null) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        public void run() {
                            long j = System.currentTimeMillis();
                            // Logging runs on the main thread right before the listener, so the
                            // log lines come just before the listener call.
                            JsonHttpClient.logError(call, headerJson, param, e);
                            callback.onErrorResponse(new VolleyError(e.getMessage()));
                            long elapsed = System.currentTimeMillis() - j;
                            if (elapsed > 1678874356902L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1678874356902L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                long j = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body and closes it. A failure to read,
                        // decrypt or parse it goes to the catch below as a ParseError.
                        final JSONObject dataJson = new JSONObject(EncodeUtils.decrypt(body.string()));
                        // optInt returns 0 when the key is missing or not numeric, so a reply
                        // without a result code counts as success. For example, a decrypted
                        // {"x":1} yields 0.
                        int resultCode = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (resultCode == 0) {
                            final com.android.volley.Response.Listener callback = listener;
                            if (callback != null) {
                                ThreadUtils2.runOnMainThread(new Runnable() {
                                    public void run() {
                                        long j = System.currentTimeMillis();
                                        JsonHttpClient.logRequest(call, headerJson, param, dataJson);
                                        // The success listener receives only one nested object.
                                        // optJSONObject gives null when that key is absent or not
                                        // an object, so listeners must handle null.
                                        callback.onResponse(dataJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                        long elapsed = System.currentTimeMillis() - j;
                                        if (elapsed > 1678874356902L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                            }
                        } else {
                            // A non-zero code, for example 2, becomes a StarbabaServerError with
                            // error code 2. Its message is "" when the message key is missing,
                            // because optString returns "" in that case.
                            final String message = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final StarbabaServerError tError = new StarbabaServerError();
                            tError.setErrorCode(resultCode);
                            tError.setMessage(message);
                            final com.android.volley.Response.ErrorListener callback = errorListener;
                            if (callback != null) {
                                ThreadUtils2.runOnMainThread(new Runnable() {
                                    public void run() {
                                        long j = System.currentTimeMillis();
                                        JsonHttpClient.logRequest(call, headerJson, param, dataJson);
                                        callback.onErrorResponse(tError);
                                        long elapsed = System.currentTimeMillis() - j;
                                        if (elapsed > 1678874356902L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError that wraps a
                        // NullPointerException and takes its stack trace. logError receives the
                        // NullPointerException itself.
                        final NullPointerException npe = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(npe);
                        error.setStackTrace(npe.getStackTrace());
                        final com.android.volley.Response.ErrorListener callback = errorListener;
                        if (callback != null) {
                            ThreadUtils2.runOnMainThread(new Runnable() {
                                public void run() {
                                    long j = System.currentTimeMillis();
                                    JsonHttpClient.logError(call, headerJson, param, npe);
                                    callback.onErrorResponse(error);
                                    long elapsed = System.currentTimeMillis() - j;
                                    if (elapsed > 1678874356902L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only when logging is enabled. The listener still
                    // receives the ParseError either way.
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                    // The ParseError wraps the original exception and copies its stack trace, so
                    // the trace the listener sees points at the original failure.
                    final VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    final com.android.volley.Response.ErrorListener callback = errorListener;
                    if (callback != null) {
                        ThreadUtils2.runOnMainThread(new Runnable() {
                            public void run() {
                                long j = System.currentTimeMillis();
                                JsonHttpClient.logError(call, headerJson, param, e);
                                callback.onErrorResponse(volleyError);
                                long elapsed = System.currentTimeMillis() - j;
                                if (elapsed > 1678874356902L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1678874356902L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on first use with a 30 second connect timeout, retries on connection
     * failure, and a RequestTimingListener factory for every call. Read and write timeouts stay at
     * OkHttp's defaults.
     */
    public static OkHttpClient getClient() {
        long j = System.currentTimeMillis();
        // A check-then-create without a lock. Later calls get the same instance.
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(RequestTimingListener.newFactory()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing when Logger is disabled. Otherwise it logs two fixed lines, then the method,
     * URL, parameters ("" when param is null), signed header and decrypted reply, and finally one
     * fixed line.
     */
    private static void logRequest(Call call, String headerJson, JSONObject param, JSONObject dataJson) {
        long j = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (param == null ? "" : param.toString()));
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + dataJson);
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logRequest, except that the last field is the exception message. String
     * concatenation prints a null message as "null".
     */
    private static void logError(Call call, String json, JSONObject param, Exception e) {
        long j = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (param == null ? "" : param.toString()));
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
