/*
 * Posts two kinds of JSON request through BaseNetModel's requestBuilder(), and Volley listeners
 * receive the result. postWithTimestamp sends a type, a timestamp and a return-field type to the
 * fixed path, and postKeyed sends a single key. An exception while building or sending is logged
 * under logTag and is not reported to the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetModel;

import org.json.JSONObject;

public class GiftRequest extends BaseNetModel {

    /**
     * Both values are decoded once when the class is initialized and shared by all instances; path
     * is used only by postWithTimestamp, while postKeyed decodes its own endpoint.
     */
    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String path = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    protected GiftRequest(Context context) {
        super(context);

    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();

        String serviceName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return serviceName;
    }


    /**
     * Package-private, so only classes in this package can call it; all three values go out as
     * JSON numbers in one request sent with method code 1, Volley's value for POST.
     */
    void postWithTimestamp(long timestamp, int type, int returnFieldType, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(path);
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), returnFieldType);
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            // The exception is both logged under logTag and printed, and the listener is not told
            // about it.
            Logger.errorWithThrowable(logTag, e);
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 根据key上报
     */
    void postKeyed(String key, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            // Unlike postWithTimestamp, this catch only logs through Logger.errorWithThrowable and
            // does not print the stack trace.
            Logger.errorWithThrowable(logTag, e);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
