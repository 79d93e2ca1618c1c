package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;

/** The core's server address comes from the init config ({@link AdCoreParams}) the app hands in; one server serves all. */
public class NetUrlUtils {

    public static String getMainHost() {
        AdCoreParams config = AdCoreContext.getParams();
        return config == null ? null : config.getHost();
    }

    public static String getSecondaryHost() {
        return getMainHost();
    }

    /** The address of one of the core's own endpoints. */
    public static String coreUrl(String path) {
        return joinUrl(getMainHost(), "sdk", path);
    }

    /** Joins the non-empty parts with single slashes. */
    public static String joinUrl(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            // Example: "a/" + "/b" and "a" + "b" both give "a/b"; only one slash is dropped, so
            // "a//" + "/b" gives "a//b".
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = part.startsWith("/");
            if (url.length() > 0 && !slashEnd && !slashStart) {
                url.append('/');
            }
            url.append(slashEnd && slashStart ? part.substring(1) : part);
        }
        return url.toString();
    }
}
