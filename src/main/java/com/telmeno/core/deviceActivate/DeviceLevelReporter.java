/*
 * Posts one report id and its value to the device-level endpoint, with the body wrapped by
 * NetDataHelper. It is fire-and-forget: the outcome is only logged, and nothing is retried or
 * returned to the caller.
 */
package com.telmeno.core.deviceActivate;

import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

import unnamed.Logger;

/** Sends the device-level values (daily ad count, ECPM, ARPU ...) the reporters work out to the server. */
public final class DeviceLevelReporter {
    private static final DeviceLevelReporter INSTANCE = new DeviceLevelReporter();
    private static final String TAG = "DeviceLevelReporter";

    public static DeviceLevelReporter getInstance() {
        return INSTANCE;
    }

    public void report(int reportId, String value) {
        JSONObject body = new JSONObject();
        try {
            // For example, report(3, "12") posts reportId 3 and value "12". A null value removes
            // the "value" key, so the body then holds only reportId.
            body.put("reportId", reportId);
            body.put("value", value);
        } catch (Exception ignored) {
        }
        NetRequest.builder(AdCoreContext.getContext()).url(NetUrlUtils.coreUrl("device/level"))
                .json(NetDataHelper.wrap(body)).method(Request.Method.POST)
                .success(response -> Logger.debug(TAG, response.toString()))
                .fail(error -> Logger.error(TAG, String.valueOf(error.getMessage()))).build().send();
    }
}
