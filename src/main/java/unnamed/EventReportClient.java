/*
 * Talks to a backend service through the base network controller for two jobs: fetching a config
 * object and posting event reports. Both build URLs through getUrl from the main host, the name
 * returned by getServiceName and a path. Config replies are unwrapped to one nested object before
 * reaching the caller's listener, while report replies are only logged. A single shared instance
 * is reached through getInstance, and every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequestBuilder;
import com.telmeno.core.base.net.NetUrlUtils;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportClient extends BaseNetController {

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single client, on
     * the first getInstance call, and class-initialization locking makes that creation happen
     * once.
     */
    private static class InstanceHolder {
        private static final EventReportClient instance = new EventReportClient();
    }

    /**
     * Returns the shared client; the timing around the field read prints only when the elapsed
     * milliseconds exceed the constant below.
     */
    public static EventReportClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        EventReportClient eventReportClient = InstanceHolder.instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return eventReportClient;
    }

    /**
     * Protected so the shared instance is normally obtained through getInstance; the base
     * controller receives the application context from AdCoreContext.
     */
    protected EventReportClient() {
        super(AdCoreContext.getApplication());
    }

    /**
     * Builds absolute URLs from the main host, joining host, service name and path in that order.
     */
    @Override
    protected String getUrl(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = NetUrlUtils.joinUrl(NetUrlUtils.getMainHost(), getServiceName(), path);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return url;
    }

    /**
     * Fetches config for the current parameter, optionally narrowed by subKey. The listener
     * receives only the nested data object; a missing object, an unparsable body or a network
     * failure all reach errorListener instead.
     */
    public void fetchConfig(String subKey, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The preferred parameter wins when non-empty; for example, an empty preferred value makes
        // the fallback parameter the last segment of the base path.
        String param = !TextUtils.isEmpty(AdCoreContext.getPreferredParam()) ? AdCoreContext.getPreferredParam() : AdCoreContext.getFallbackParam();
        StringBuilder sb = new StringBuilder();
        // The base path is a decoded prefix, the configured request parameter, a decoded separator
        // and the chosen parameter, in that order.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(AdCoreContext.getConfig().getRequestParam());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(param);
        String basePath = sb.toString();
        String path = basePath;
        // A null or empty subKey leaves the base path unchanged; otherwise a separator and the
        // subKey are appended before the URL is built and the request is sent.
        if (!TextUtils.isEmpty(subKey)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(basePath);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(subKey);
            path = sb3.toString();
        }
        ((NetRequestBuilder) NetRequestBuilder.builder(AdCoreContext.getApplication()).url(getUrl(path))
                .success((Response.Listener<String>) response -> onConfigResponse(listener, errorListener, response))
                .fail((Response.ErrorListener) error -> onConfigError(errorListener, error)).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(currentTimeMillis2);
            sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb4.toString());
        }
    }

    /**
     * Success path of fetchConfig: parses the raw string body and forwards one nested object, so
     * callers never see the outer envelope.
     */
    private static void onConfigResponse(Response.Listener listener, Response.ErrorListener errorListener, String response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optJSONObject returns null when the key is absent or holds a non-object, and that
            // routes to the error branch below.
            JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                listener.onResponse(data);
            } else {
                // Absent data is reported as a VolleyError with a fixed message, so callers handle
                // it the same way as a network failure.
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1678874357241L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis2);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(sb.toString());
                    return;
                }
                return;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1678874357241L) {
                PrintStream printStream2 = System.out;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(currentTimeMillis3);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream2.println(sb2.toString());
            }
        } catch (JSONException e) {
            // A body that is not valid JSON also becomes a VolleyError, and the original
            // JSONException is dropped.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1678874357241L) {
                PrintStream printStream3 = System.out;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(currentTimeMillis4);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream3.println(sb3.toString());
            }
        }
    }

    /**
     * Forwards network failures unchanged to the caller's error listener.
     */
    private static void onConfigError(Response.ErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        errorListener.onErrorResponse(volleyError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Posts one event as a JSON body. Nothing is returned to the caller, and outcomes are only
     * logged by onReportSuccess and onReportError.
     */
    public void reportEvent(String eventKey, String eventValue, String eventData) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // With org.json, putting a null value removes the key, so a null eventKey or eventData
            // leaves that field out of the body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            // eventValue is optional: a null or empty value is omitted rather than sent as an
            // empty string.
            if (!TextUtils.isEmpty(eventValue)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            // Method 1 is Volley's POST constant; the request comes from the base controller's
            // requestBuilder.
            requestBuilder().url(url).json(body)
                    .success((Response.Listener<JSONObject>) response -> onReportSuccess(response))
                    .fail((Response.ErrorListener) error -> onReportError(error)).method(1).build().execute();
        } catch (Exception e) {
            // Exceptions thrown inside the try are printed and swallowed, so the caller gets no
            // failure signal.
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Logs a fixed debug message; the response body is ignored.
     */
    private static void onReportSuccess(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Logs the failure message after a decoded prefix; StringBuilder appends a null message as the
     * text null.
     */
    private static void onReportError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(volleyError.getMessage());
        Logger.debug(tag, sb.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb2.toString());
        }
    }

    /**
     * Supplies the middle URL segment that getUrl places between host and path, for both config
     * and report requests.
     */
    @Override
    protected String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357241L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return serviceName;
    }
}
