package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

class BaseWebInterface$21 extends BaseWebInterface.AdResultHandler {
    final BaseWebInterface webInterface;

    BaseWebInterface$21(BaseWebInterface webInterface) {
        webInterface.super();
        this.webInterface = webInterface;
    }

    public void call(String str) {
        DWebView dWebView = webInterface.getWebView();
        if (dWebView != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                fillAdInfo(jSONObject);
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                dWebView.loadUrl(str);
                SensorsDataAutoTrackHelper.loadUrl2(dWebView, str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
