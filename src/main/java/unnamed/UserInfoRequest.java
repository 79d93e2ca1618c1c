package unnamed;

import com.android.volley.Response;
import com.syvetor.business.net.BaseRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.SignedJsonRequest;
import com.syvetor.business.utils.AppHelper;

import org.json.JSONObject;

/**
 * Requests of the debug menu: the user's basic info (with its uuid) and the test log id of this device.
 */
public class UserInfoRequest extends BaseRequestManager {
    private static volatile UserInfoRequest instance;

    private UserInfoRequest() {
        super(AppHelper.getApplication());
    }

    public static UserInfoRequest getInstance() {
        if (instance == null) {
            synchronized (UserInfoRequest.class) {
                if (instance == null) {
                    instance = new UserInfoRequest();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getTagName() {
        // The group name of these requests, handed on through getTag with each path.
        return "user/";
    }

    /**
     * Declares Exception because building the parameters can throw; the caller has to handle it.
     */
    public RequestHandle fetchUserInfoBasic(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        return post("info", NetRequestParams.getBaseParams(context), listener, errorListener);
    }

    public RequestHandle send(int logTestId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject params = NetRequestParams.getBaseParams(context);
        // The test log id travels next to the base parameters in the same body.
        params.put("logTestId", logTestId);
        return post("test-log", params, listener, errorListener);
    }

    private RequestHandle post(String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Both the URL and the body are built with the SwitchStore debug switch passed in.
        String url = NetRequestParams.getUrl(path, getTag(), SwitchStore.getEnabled());
        SignedJsonRequest request = new SignedJsonRequest(url, NetRequestParams.getRequestBody(params, SwitchStore.getEnabled()), listener, errorListener);
        request.setEnabled(true);
        // The request is only queued here; the answer arrives on the listeners, and the returned
        // handle refers to the queued request.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
