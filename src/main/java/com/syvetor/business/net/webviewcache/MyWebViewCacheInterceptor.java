/*
 * Built through Builder, whose setters override defaults. The constructor derives two OkHttp
 * clients that share timeouts but write separate disk caches. interceptRequest screens a URL by
 * scheme and extension, replays it with the page's headers on the matching client, and wraps a
 * usable response as a WebResourceResponse. A null return at any step leaves the web view to fetch
 * the resource itself.
 */
package com.syvetor.business.net.webviewcache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.syvetor.business.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * Serves the web view's GET requests for cacheable resources through an OkHttp disk cache: pages (html or
 * no extension) in the dynamic cache dir, other files with a cacheable extension in the cache dir. FORCE
 * takes a cached copy even when stale; anything else is left to the web view.
 */
public class MyWebViewCacheInterceptor {
    private static final String TAG = "WebViewCache";
    private final OkHttpClient staticClient;
    private final OkHttpClient dynamicClient;
    private final CacheType cacheType;
    private final CacheExtensionConfig extensionConfig;
    private final boolean debug;

    private MyWebViewCacheInterceptor(Builder builder) {
        OkHttpClient base = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS)
                .build();
        // newBuilder keeps the base client's pool and timeouts. Each Cache is capped at cacheSize,
        // so the two together can use 200 MiB by default.
        staticClient = base.newBuilder().cache(new Cache(builder.cachePath, builder.cacheSize)).build();
        dynamicClient = base.newBuilder().cache(new Cache(builder.dynamicCachePath, builder.cacheSize)).build();
        cacheType = builder.cacheType;
        extensionConfig = builder.extensionConfig;
        debug = builder.debug;
    }

    public WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.US);
        boolean page = extension.isEmpty() || extension.equals("html") || extension.equals("htm");
        if (!page && !extensionConfig.canCache(extension)) {
            return null;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            // The page's headers, such as cookies, are copied onto the replayed request.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        if (cacheType == CacheType.FORCE) {
            // A max-stale of Integer.MAX_VALUE seconds accepts a cached copy of any age. Without
            // it, normal HTTP freshness rules decide.
            request.cacheControl(new CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build());
        }
        try {
            // Blocks the calling thread for up to the connect and read timeouts.
            Response response = (page ? dynamicClient : staticClient).newCall(request.build()).execute();
            if (debug) {
                LogUtils.log(TAG, url + (response.cacheResponse() != null ? " from cache" : " from network"));
            }
            if (response.body() == null || response.code() >= 300) {
                // Closing releases the connection. Errors and redirects are left to the web view.
                response.close();
                return null;
            }
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (TextUtils.isEmpty(mimeType)) {
                // "css" maps to text/css. A page with no known type is served as HTML, and other
                // unknown types as raw bytes.
                mimeType = page ? "text/html" : "application/octet-stream";
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                // One value per name: header(name) yields the last, so a repeated header keeps one
                // value.
                responseHeaders.put(name, response.header(name));
            }
            // WebResourceResponse rejects an empty reason phrase, and HTTP/2 responses carry none.
            String reason = TextUtils.isEmpty(response.message()) ? "OK" : response.message();
            // The response stays open, because the web view reads the body stream after return.
            // The charset is always UTF-8.
            return new WebResourceResponse(mimeType, "UTF-8", response.code(), reason, responseHeaders, response.body().byteStream());
        } catch (Exception e) {
            if (debug) {
                LogUtils.log(TAG, url + " not cached: " + e);
            }
            // Failures such as no network with nothing cached end here as null.
            return null;
        }
    }

    public static class Builder {
        private File cachePath;
        private File dynamicCachePath;
        /**
         * 100 MiB, that is 104857600 bytes, per cache directory.
         */
        private long cacheSize = 100 * 1024 * 1024;
        private long connectTimeoutSecond = 20;
        private long readTimeoutSecond = 20;
        private CacheType cacheType = CacheType.NORMAL;
        private CacheExtensionConfig extensionConfig = new CacheExtensionConfig();
        private boolean debug;

        public Builder(Context context) {
            // The default directories sit under the app cache dir, which the system may clear when
            // storage runs low.
            cachePath = new File(context.getCacheDir(), "web_cache");
            dynamicCachePath = new File(context.getCacheDir(), "web_dynamic_cache");
        }

        public Builder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setDynamicCachePath(File dynamicCachePath) {
            this.dynamicCachePath = dynamicCachePath;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig extensionConfig) {
            this.extensionConfig = extensionConfig;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public MyWebViewCacheInterceptor build() {
            return new MyWebViewCacheInterceptor(this);
        }
    }
}
