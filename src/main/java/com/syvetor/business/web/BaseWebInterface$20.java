package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class BaseWebInterface$20 extends BaseWebInterface.AdResultHandler {
    final BaseWebInterface webInterface;
    final CompletionHandler handler;

    BaseWebInterface$20(BaseWebInterface webInterface, CompletionHandler completionHandler) {
        webInterface.super();
        this.webInterface = webInterface;
        this.handler = completionHandler;
    }

    public void call(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            sendResultToWeb(jSONObject, this.handler);
            switch (jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)) {
                case 4: {
                    if (webInterface.mAdTipView == null) break;
                    webInterface.mAdTipView.setTipText(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                }
                case 6: {
                    webInterface.destoryAdTipView();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
