/*
 * Builds and queues POST requests whose caller-supplied JSON gets product, device and time fields
 * added, is encrypted and Base64-encoded, and is then nested as one value inside the shared base
 * parameters. One lazily created instance serves all callers. Both public methods run the caller's
 * object through buildPayload, then hand a SignedJsonRequest to the inherited request queue and
 * return a handle to it. One method first adds a stored integer to the payload; the other limits
 * the request to a single five-second attempt.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.base.utils.CipherUtils;
import com.syvetor.business.net.BaseRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.SignedJsonRequest;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.vipgift.StringDecoder;

public class SignedJsonRequester extends BaseRequestManager {

    /**
     * Volatile so that threads using the double-checked locking in getInstance never see a partly
     * constructed object.
     */
    private static volatile SignedJsonRequester instance;

    private SignedJsonRequester() {
        super(AppHelper.getApplication());
    }

    @Override
    protected String getTagName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    public static SignedJsonRequester getInstance() {
        if (instance == null) {
            synchronized (SignedJsonRequester.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null)
                    instance = new SignedJsonRequester();
            }
        }
        return instance;
    }

    /**
     * Adds three fields to the caller's object in place, encrypts its JSON text with CipherUtils
     * mode 3, and Base64-encodes the result without line breaks. If any step throws, the plain
     * JSON text is returned instead, holding whichever fields were added before the failure.
     */
    private String buildPayload(JSONObject object) {
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ParamConstants.PRODUCT_CODE);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    NetRequestParams.getDeviceIdentifier(context));
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());

            byte[] bytes = CipherUtils.encrypt(object.toString().getBytes(), 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Mutates the caller's object. JSONException from put propagates to the caller, while
     * encryption failures are absorbed by buildPayload.
     */
    public RequestHandle postSigned(JSONObject object, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), SwitchStore.getEnabled());
        JSONObject defaultParams = NetRequestParams.getBaseParams(context);
        int devicePid = ConfigManager.getInstance().readIntPref();
        // Written into the caller's object before buildPayload, so the stored integer ends up
        // inside the encrypted payload rather than among the outer parameters.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devicePid);
        defaultParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(object));

        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(defaultParams, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postSignedWithTimeout(JSONObject object, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), SwitchStore.getEnabled());
        JSONObject defaultParams = NetRequestParams.getBaseParams(context);
        defaultParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(object));

        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(defaultParams, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        // 5 second timeout, no retries
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 0f);
        // With a backoff multiplier of 0 the timeout never grows, and with 0 retries the error
        // listener receives the first timeout directly.
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
