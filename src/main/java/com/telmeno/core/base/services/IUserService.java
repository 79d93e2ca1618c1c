package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The user as the core's server knows it. */
public interface IUserService {
    /**
     * In the core's implementation, null until a login succeeds and again after logout.
     */
    WxUserLoginResult getWxUserInfo();

    long getUserAttributionTime();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    /** Logs in with the device (no account needed) and keeps the answer. */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void logout();
}
