/*
 * A DWebView that registers a JS bridge object and forwards each scroll change to one optional
 * listener, after the WebView's own handling has run.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 应用网页用的 DWebView：挂 JS 桥对象，回报滚动
 */
public class BaseWebView extends DWebView {

    private ScrollListener scrollListener;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 桥对象挂在默认命名空间下，网页按方法名调用
     */
    public void setJavascriptInterface(Object javascriptInterface) {
        addJavascriptObject(javascriptInterface, null);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        // Only one listener is kept: a later call replaces it, and null stops the callbacks.
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
