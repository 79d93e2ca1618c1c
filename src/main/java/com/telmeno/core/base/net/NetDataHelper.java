package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONException;
import org.json.JSONObject;

/** The bodies of the core's server: requests carry the common params head; answers come as plain JSON. */
public final class NetDataHelper {

    /** A head that can't be built stops the request here, as the app's own requests stop. */
    public static JSONObject wrap(JSONObject data) {
        // Example: wrap({"a":1}) gives {"phead":{...},"data":{"a":1}}.
        JSONObject body = new JSONObject();
        try {
            body.put("phead", CommonParams.getPhead(AdCoreContext.getContext()));
            body.put("data", data);
        } catch (JSONException ignored) {
            // only a null name or a non-finite number is refused
        }
        return body;
    }

    /** The data of a server answer. */
    public static JSONObject convert(JSONObject answer) {
        // Answers pass through unchanged; the same object comes back.
        return answer;
    }
}
