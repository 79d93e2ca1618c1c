/*
 * Sends one usage report: figures fixed at construction are wrapped with the common head and
 * POSTed to host/sdk/usage, and the answer or error is logged under the tag.
 */
package com.telmeno.core.common;

import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

import unnamed.Logger;

/** Reports the time spent and the ads shown since the last report. */
public class UsageReportTask implements Runnable {
    private static final String TAG = "UsageReportTask";
    private final long elapsedMillis;
    private final int showCount;

    public UsageReportTask(long elapsedMillis, int showCount) {
        this.elapsedMillis = elapsedMillis;
        this.showCount = showCount;
    }

    @Override
    public void run() {
        JSONObject body = new JSONObject();
        // Putting a long and an int cannot fail here, so the catch stays empty.
        try {
            body.put("elapsedMillis", elapsedMillis);
            body.put("showCount", showCount);
        } catch (Exception ignored) {
        }
        // send only enqueues, so run returns before the answer arrives; String.valueOf turns a
        // missing error message into the text null.
        NetRequest.builder(AdCoreContext.getContext()).url(NetUrlUtils.coreUrl("usage"))
                .json(NetDataHelper.wrap(body)).method(Request.Method.POST)
                .success(response -> Logger.debug(TAG, response.toString()))
                .fail(error -> Logger.error(TAG, String.valueOf(error.getMessage()))).build().send();
    }
}
