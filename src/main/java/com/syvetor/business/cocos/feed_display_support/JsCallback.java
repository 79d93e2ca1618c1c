/*
 * Receives ad results: a string result, an error code and message, or stage events.
 */
package com.syvetor.business.cocos.feed_display_support;

/**
 * 广告结果回给网页：call 带上事件 JSON，其余为各阶段通知
 */
public interface JsCallback {
    void call(String result);

    void onError(int errCode, String errMsg);

    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
