/*
 * A lazily created singleton request manager that posts the launch version to the statistics
 * endpoint. sendVersionRequest builds the url from the tag path and the debug switch, then adds
 * the version to the base params. It wraps them in a signed JSON request, queues that on the
 * inherited request queue and returns a handle the caller can keep.
 */
package com.syvetor.business.statistics;

import com.android.volley.Response;
import com.syvetor.business.net.BaseRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestHandle;
import com.syvetor.business.net.SignedJsonRequest;
import com.syvetor.business.utils.AppHelper;

import org.json.JSONObject;

import unnamed.SwitchStore;

/**
 * Statistics requests to the app server: the launch version record of VersionManager.
 */
public class HttpRequester extends BaseRequestManager {
    /**
     * volatile, so the double-checked getInstance never publishes a partly built instance to
     * another thread.
     */
    private static volatile HttpRequester instance;

    private HttpRequester() {
        super(AppHelper.getApplication());
    }

    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getTagName() {
        return "statistics/";
    }

    /**
     * Throws if putting the version into the params fails. In that case nothing is queued.
     */
    public RequestHandle sendVersionRequest(int version, Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The debug switch is read separately for the url and for the body.
        String url = NetRequestParams.getUrl("version", getTag(), SwitchStore.getEnabled());
        JSONObject params = NetRequestParams.getBaseParams(context);
        params.put("version", version);
        SignedJsonRequest request = new SignedJsonRequest(url, NetRequestParams.getRequestBody(params, SwitchStore.getEnabled()),
                listener::onResponse, errorListener);
        request.setEnabled(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
