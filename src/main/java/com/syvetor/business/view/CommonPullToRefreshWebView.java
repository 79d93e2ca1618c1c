/*
 * A pull-to-refresh layout holding one BaseWebView, which it creates itself and lets callers swap;
 * refresh completion and the web view's screen position are passed through to it.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syvetor.business.view.refreshlayout.VipgiftRefreshLayout;

/**
 * 可下拉刷新的网页：刷新布局里放一个 BaseWebView
 */
public class CommonPullToRefreshWebView extends VipgiftRefreshLayout {

    private BaseWebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshContent(new BaseWebView(context));
    }

    public BaseWebView getRefreshableView() {
        return webView;
    }

    /**
     * 换掉刷新布局里的网页
     */
    public void setRefreshContent(BaseWebView content) {
        // Removing the old web view first keeps one content child added by this method, so
        // getRefreshableView names the view on screen.
        if (webView != null) {
            removeView(webView);
        }
        webView = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onRefreshComplete() {
        finishRefresh();
    }

    public int[] getWebViewLocationOnScreen() {
        // Stays {0, 0} when no web view is set.
        int[] location = {0, 0};
        if (webView != null) {
            webView.getLocationOnScreen(location);
        }
        return location;
    }
}
