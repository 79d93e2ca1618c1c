// Replacement for CacheWebView's CacheType: NORMAL follows the HTTP cache headers, FORCE serves cached resources first.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}
