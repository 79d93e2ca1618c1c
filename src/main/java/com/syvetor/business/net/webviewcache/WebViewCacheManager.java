/*
 * Holds the interceptor set by init and routes web view requests to it. Non-GET requests, and any
 * request before init, return null so the web view loads normally.
 */
package com.syvetor.business.net.webviewcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The app's one web view cache; until init it intercepts nothing.
 */
public class WebViewCacheManager {
    private static final WebViewCacheManager INSTANCE = new WebViewCacheManager();
    /**
     * volatile so a web view thread sees an interceptor assigned by init on another thread.
     */
    private volatile MyWebViewCacheInterceptor interceptor;

    public static WebViewCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(MyWebViewCacheInterceptor.Builder builder) {
        // Calling init again replaces the interceptor; later requests use the new one.
        interceptor = builder.build();
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (interceptor == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptor.interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    public WebResourceResponse interceptRequest(String url) {
        // This URL-only form sends no page headers.
        return interceptor == null ? null : interceptor.interceptRequest(url, null);
    }
}
