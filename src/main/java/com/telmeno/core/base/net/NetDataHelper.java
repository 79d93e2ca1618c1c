package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;

/** Puts data with the common params head into the body the core's server takes. */
public final class NetDataHelper {

    public static JSONObject convert(JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put("phead", i.a(AdCoreContext.getContext()));
            body.put("data", data);
        } catch (Exception ignored) {
        }
        return body;
    }
}
