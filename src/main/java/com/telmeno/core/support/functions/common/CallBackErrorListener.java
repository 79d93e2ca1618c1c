package com.telmeno.core.support.functions.common;

public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
