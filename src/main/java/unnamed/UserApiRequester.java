/*
 * Keeps one lazily created instance that builds JSON POST requests for several user-related
 * endpoints and queues them on the inherited request queue. Most public methods follow the same
 * order: resolve a URL through NetRequestParams, start from a shared parameter object, add their
 * own fields, wrap the result with getRequestBody, enable the SignedJsonRequest, queue it, and
 * return a RequestHandle. They differ in the starting parameters (getBaseParams, or
 * buildCommonParams with false) and in the fields they add. postDeviceId instead puts a device
 * identifier into the URL and sends no body. SwitchStore.getEnabled() is read separately for the
 * URL and for the body at call time.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.business.router.account.alipay.AlipayAuthBean;

import org.json.JSONObject;

import com.android.volley.Response;
import com.syvetor.base.utils.CipherUtils;
import com.syvetor.business.net.BaseRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.SignedJsonRequest;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;

public class UserApiRequester extends BaseRequestManager {

    /**
     * Volatile so that threads using the double-checked locking in getInstance never see a partly
     * constructed object.
     */
    private static volatile UserApiRequester instance;

    private UserApiRequester() {
        super(AppHelper.getApplication());
    }

    @Override
    protected String getTagName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static UserApiRequester getInstance() {
        if (instance == null) {
            synchronized (UserApiRequester.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null)
                    instance = new UserApiRequester();
            }
        }
        return instance;
    }

    /**
     * Copies all seven values of the ApiRequest into the base parameters under separate keys,
     * unchanged and unencrypted. The URL is resolved with getTagName() here, while most other
     * methods pass getTag().
     */
    public RequestHandle postParams(ApiRequest apiRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                getTagName(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.firstValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.secondValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.thirdValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.fourthValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.fifthValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.sixthValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.seventhValue);
        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        // Queued on the queue inherited from BaseRequestManager; the returned handle wraps this
        // same request object.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters and adds no fields of its own.
     */
    public RequestHandle postDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTagName(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.getBaseParams(context);


        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * Adds the Alipay open id and user id from the bean to the base parameters, unencrypted.
     */
    public RequestHandle postAlipayAuth(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                getTagName(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), alipayAuthBean.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), alipayAuthBean.aliUserId);


        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * Reads only the fourth value of the ApiRequest; its other fields are ignored.
     */
    public RequestHandle postShortParams(ApiRequest apiRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), SwitchStore.getEnabled());
        JSONObject jsonObject = NetRequestParams.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), apiRequest.fourthValue);

        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postDeviceId(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The path is the device identifier placed between two decoded pieces, so the identifier
        // travels in the URL rather than in a body.
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{})
                +NetRequestParams.getDeviceIdentifier(AppHelper.getApplication())
                +StringDecoder.decode(new byte[]{},
                        new byte[]{}), getTag(), SwitchStore.getEnabled());

        // A null body is passed, so no parameters are sent with this request.
        SignedJsonRequest request = new SignedJsonRequest(url, null, listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postWithUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.getBaseParams(context);
        // All three additions share one try block. If any step throws, the later fields are
        // skipped, the error is only printed, and the request is still sent with whatever was
        // added so far.
        try {
            String imei = DeviceUtils.getImei(context);
            // The IMEI field is added only when a non-empty value is read. It is encrypted with
            // CipherUtils mode 3 and Base64-encoded without line breaks, the same way buildPayload
            // treats its payload.
            if (!TextUtils.isEmpty(imei)) {
                byte[] imeiByte = CipherUtils.encrypt(imei.getBytes(), 3);
                // The charset name for this String constructor also comes from StringDecoder. An
                // unknown name throws UnsupportedEncodingException, which the catch below absorbs.
                String deviceImei = new String(Base64.encode(imeiByte, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), deviceImei);
            }

            // If the account service returns null, JSONObject.put removes the key instead of
            // storing a null value.
            String account = RouterServiceManager.getInstance().getAccountService().getUserId();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), account);

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigManager.getInstance().readFlagDefaultFalse());

        } catch (Exception e) {
            e.printStackTrace();
        }

        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);

        return RequestHandle.of(request);
    }

    public RequestHandle postPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), SwitchStore.getEnabled());

        // Starts from buildCommonParams with false rather than getBaseParams, and adds nothing
        // else.
        JSONObject jsonObject = NetRequestParams.buildCommonParams(context, false);
        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postWithValue(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postWithVersion(int curConfigVersion, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The unique id and the caller's config version are added on top of the common parameters
        // built with false.
        String uniqueID = AppHelper.getOrCreateUniqueId();
        String url = NetRequestParams.getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), SwitchStore.getEnabled());

        JSONObject jsonObject = NetRequestParams.buildCommonParams(context, false);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), uniqueID);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), curConfigVersion);
        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(jsonObject, SwitchStore.getEnabled()),
                listener, errorListener);

        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


}
