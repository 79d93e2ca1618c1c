package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;

/** The bodies of the core's server: requests carry the common params head; answers come as plain JSON. */
public final class NetDataHelper {

    public static JSONObject wrap(JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put("phead", i.a(AdCoreContext.getContext()));
            body.put("data", data);
        } catch (Exception ignored) {
        }
        return body;
    }

    /** The data of a server answer. */
    public static JSONObject convert(JSONObject answer) {
        return answer;
    }
}
