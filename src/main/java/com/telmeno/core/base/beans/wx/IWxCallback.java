/*
 * Callback for WeChat outcomes: the authorization result, the server login answer and raw SDK
 * responses.
 */
package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWxCallback {
    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);
}
