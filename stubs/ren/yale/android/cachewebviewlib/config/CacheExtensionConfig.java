// Replacement for CacheWebView's CacheExtensionConfig: the file extensions of the web resources the web-view cache
// keeps. addExtension(String) adds one; canCache tells the cache interceptor whether to keep a resource.
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<>(Arrays.asList(
            "html", "htm", "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "ttf", "woff", "woff2"));

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.toLowerCase(Locale.US));
        return this;
    }

    public boolean canCache(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase(Locale.US));
    }
}
