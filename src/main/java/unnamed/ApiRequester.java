/*
 * Adapts the base network client for this module by supplying a fixed decoded service name and
 * posting JSON bodies to a URL that buildUrl assembles from two decoded parts. postJson takes the
 * body plus Volley success and error listeners, wires them into the inherited request builder and
 * fires the request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetClient;

import org.json.JSONObject;

public class ApiRequester extends BaseNetClient {
    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected ApiRequester(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        // Times the body and prints the elapsed milliseconds with a decoded suffix only when they
        // exceed the fixed threshold. The same pattern closes each method here.
        long startTime = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    protected void postJson(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the url, body, both listeners and method code 1 on one builder, then builds and
        // sends the request in a single chain. The method returns nothing, so the caller sees
        // results only through the listeners.
        this.newRequestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void requestData(int requestType, String first, String second, String third, String fourth,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
