package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The core server's withdraw endpoints: ranking, records, and WeChat/Alipay withdrawal.
 */
public class WithdrawNetController extends BaseNetModel {

    public WithdrawNetController(Context context) {
        super(context);
    }

    public void requestRankList(String type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("withdraw/rank-list", errorListener, listener, "type", type);
    }

    public void requestRecordList(String accountNo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("withdraw/record-list", errorListener, listener, "accountNo", accountNo);
    }

    public void requestWechatWithdraw(String appId, String positionId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("withdraw/wechat", errorListener, listener, "appId", appId, "positionId", positionId);
    }

    public void requestWithdraw(int type, String appId, String positionId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("withdraw/apply", errorListener, listener, "type", type, "appId", appId, "positionId", positionId);
    }

    private void post(String path, Response.ErrorListener errorListener, Response.Listener<JSONObject> listener, Object... keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder().url(NetUrlUtils.coreUrl(path))
                .json(NetDataHelper.wrap(params))
                .method(Request.Method.POST)
                .success(listener)
                .fail(errorListener)
                .build().send();
    }
}
