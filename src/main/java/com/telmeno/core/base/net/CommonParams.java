package com.telmeno.core.base.net;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.RequestParamsSupplier;

import org.json.JSONObject;

/** The common request params (head) the app supplies with its init config. */
public final class CommonParams {

    /**
     * The context is not used; the head comes from the configured supplier, or an empty object.
     */
    public static JSONObject getPhead(Context context) {
        RequestParamsSupplier supplier = AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getRequestParams();
        return supplier == null ? new JSONObject() : supplier.getCommonParams();
    }
}
