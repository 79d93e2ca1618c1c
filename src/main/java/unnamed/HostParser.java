package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Test host entry of the debug menu: parse turns what was typed into a host url, format shows a host url.
 */
public class HostParser {

    /** "scheme://host[:port]/" of the input (http if no scheme is given), or "" if it names no host. */
    public static String parse(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String text = input.trim();
        Uri uri = Uri.parse(text.contains("://") ? text : "http://" + text);
        return TextUtils.isEmpty(uri.getHost()) ? "" : uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    /** The host[:port] part of a host url. */
    public static String format(String hostUrl) {
        if (TextUtils.isEmpty(hostUrl)) {
            return "";
        }
        String authority = Uri.parse(hostUrl).getEncodedAuthority();
        // Input without an authority is shown as it was given.
        return authority == null ? hostUrl : authority;
    }
}
