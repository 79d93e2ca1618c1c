/*
 * Keeps the last login answer in a volatile field: loginByAdHead replaces it on success, logout
 * clears it, and the getters read it with a null default.
 */
package com.telmeno.core.base.services;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

/** {@link IUserService}: the user the core's server answered at the last login, until logout. */
class UserService implements IUserService {
    private volatile WxUserLoginResult user;

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return user;
    }

    @Override
    public long getUserAttributionTime() {
        // Reading the field once keeps the null check and the read on the same object, even if
        // logout runs in between.
        WxUserLoginResult current = user;
        return current == null ? 0 : current.getAttributionTime();
    }

    @Override
    public boolean hasBindWxInfo() {
        WxUserLoginResult current = user;
        return current != null && current.isBindWx();
    }

    @Override
    public boolean hasBindAliInfo() {
        WxUserLoginResult current = user;
        return current != null && current.isBindAli();
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // POSTs the common head with empty data to host/sdk/user/login; on failure the stored user
        // stays as it was.
        NetRequest.builder(AdCoreContext.getContext()).url(NetUrlUtils.coreUrl("user/login"))
                .json(NetDataHelper.wrap(new JSONObject())).method(Request.Method.POST)
                .success(response -> {
                    // The whole answer is parsed as the user and stored before the listener runs,
                    // so the listener also sees it through getWxUserInfo.
                    user = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    listener.onResponse(user);
                })
                .fail(errorListener).build().send();
    }

    @Override
    public void logout() {
        user = null;
    }
}
