/*
 * Sends a bid request for one ad position and returns the parsed reply through a NetCallback.
 * requestBid fills the BidRequest2 model, serializes it with fastjson and posts it as an org.json
 * body. onBidResponse maps replies back into BidResponse2, and onBidError turns network errors
 * into a message. The shared instance comes from getInstance, and getHost points the controller at
 * the secondary host.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.JsonRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUrlUtils;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KsBidClient extends BaseNetController {
    /**
     * Holder idiom: the client is created once, on first access through getInstance, under JVM
     * class-initialization locking.
     */
    private static class InstanceHolder {
        private static final KsBidClient instance =  new KsBidClient();
    }

    public static KsBidClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        KsBidClient ksBidClient = InstanceHolder.instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return ksBidClient;
    }

    /**
     * Protected so callers use the shared instance; the base controller receives the application
     * context.
     */
    protected KsBidClient() {
        super(AdCoreContext.getApplication());
    }

    /**
     * Posts a bid request carrying the token and one impression entry for posId. The callback gets
     * either a parsed BidResponse2 or a failure message. A JSONException while building the body
     * calls onFail synchronously, before any request is sent.
     */
    public final void requestBid(String sdkToken, String posId, final NetCallback<BidResponse2> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The URL comes from the inherited getUrl with a decoded path, because this class does
            // not override getUrl.
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BidRequest2 bidRequest = new BidRequest2();
            bidRequest.sdkToken = sdkToken;
            BidRequest2.AdImpInfo impInfo = new BidRequest2.AdImpInfo();
            impInfo.posId = posId;
            // The model takes a list, but each call adds a single entry.
            List<BidRequest2.AdImpInfo> impInfoList = new ArrayList<>();
            impInfoList.add(impInfo);
            bidRequest.adImpInfo = impInfoList;
            // fastjson writes the model using the annotated names, and the string is reparsed into
            // an org.json object because the request builder's json step takes that type.
            JSONObject requestBody = new JSONObject(JSON.toJSONString(bidRequest));
            ((JsonRequest) JsonRequest.builder(context).url(url).json(requestBody).method(1)
                    .success((Response.Listener<JSONObject>) response -> onBidResponse(callback, response))
                    .fail((Response.ErrorListener) error -> onBidError(callback, error)).build()).send();
        } catch (JSONException e) {
            // Only the JSONException from reparsing is caught; other exceptions thrown in the try
            // propagate to the caller.
            callback.onFail(e.getMessage());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Converts the reply into BidResponse2 by round-tripping through its string form. A parse
     * failure is not caught here, so the callback is not called on that path.
     */
    private static void onBidResponse(NetCallback callback, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();

        // Chuyển đổi từ JSONObject -> BidResponse2
        callback.onSuccess((BidResponse2) JSON.parseObject(response.toString(), BidResponse2.class));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Passes only the Volley error message to onFail; it may be null when the error carries no
     * message.
     */
    private static void onBidError(NetCallback callback, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.onFail(volleyError.getMessage());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Service name segment for bid URLs, decoded on every call.
     */
    @Override
    protected String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return serviceName;
    }

    /**
     * Overrides the base controller's host with the secondary host, while EventReportClient builds
     * its URLs on the main host.
     */
    @Override
    protected String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = NetUrlUtils.getSecondaryHost();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874356861L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return host;
    }
}
