/*
 * Network client that sends ad requests through the base client's request builder. getServicePath
 * returns a string produced by StringDecoder. postRequest puts another such string in front of the
 * caller's relative url, passes the result through buildUrl, and sends an empty JSON body with the
 * given success and error listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetClient;

import org.json.JSONObject;

public class AdConfigRequest extends BaseNetClient {

    protected AdConfigRequest(Context context) {
        super(context);
    }

    @Override
    protected String getServicePath() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356983l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only builds and dispatches the request and returns nothing; the result arrives later through
     * listener or errorListener.
     */
    protected void postRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String realUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        JSONObject jsonObject = new JSONObject();
        // The body is always an empty JSON object, so every request parameter must travel in url.
        newRequestBuilder().url(realUrl)
                .json(jsonObject)
                .success(listener)
                .fail(errorListener)
                .method(0)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356983l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
