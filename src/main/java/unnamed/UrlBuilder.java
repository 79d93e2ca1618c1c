/*
 * Builds URL strings for the app and opens routed pages. Most getters join
 * NetRequestParams.getNoValueCode(ApiConfig.getContext()) with one of the decoded path constants
 * and any arguments, URL-encode that whole string, and prepend a decoded prefix. A few getters
 * skip the encoding step or choose their text from a mode check. The decoded constants are set
 * once when the class loads and are the only shared state. The getters read the base code again on
 * every call, so their output follows its current value, and none of them depends on another being
 * called first.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.AppConstants;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds only static members and no mutable state, so callers never create an instance. Getters
 * that share a path constant give equal output for equal input; for example, getRankUrl and
 * getVideoUrl both encode the base code plus rankPath.
 */
public class UrlBuilder {

    /**
     * Each constant is decoded once during class initialisation. If StringDecoder.decode throws
     * here, the class fails to initialise and every later use of UrlBuilder fails too. The public
     * constants can also be read by other classes.
     */
    private static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String signSalt = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String rankPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String commonPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String paramPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String mePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String signPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String itemPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String indexPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String encodePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by buildFlagUrl and buildRangeUrl as the first segment after the base code, so
     * changing it changes both filter URLs at once.
     */
    private static final String filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String devicePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String amountPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tokenSegment = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String vipPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String giftPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sharePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String invitePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String aboutPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String termsPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String privacyPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String contactPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tagPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String messagePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String updatePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String categoryPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String rootPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String shareBasePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String recommendPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String detailPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String agreementPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String policyPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pairPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String homePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String prefixPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Not used as a format string itself: getTimedUrl passes it as the second argument to a
     * separately decoded format string.
     */
    private static final String formatPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns one of two decoded URLs. The choice depends on whether the current base code equals
     * a decoded marker. equals is called on the base code, so a null base code would throw a
     * NullPointerException rather than fall through to the second branch.
     */
    public static String getServiceUrl() {
        String isMode = NetRequestParams.getNoValueCode(ApiConfig.getContext());
        String m0sign = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (isMode.equals(m0sign)){
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Picks between two decoded base URLs from NetRequestParams.isModeA() alone, without reading
     * the base code that the other getters use.
     */
    public static String getBaseUrl() {
        if (NetRequestParams.isModeA()) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Follows the common pattern: prefix + URLEncoder.encode(baseCode + messagePath). The
     * one-argument encode uses the platform default charset and turns spaces into '+'.
     */
    public static String getSpecialUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + messagePath);
    }

    public static String getTokenUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + tokenSegment);
    }

    /**
     * Builds the URL once and also writes it to the error-level log under a decoded tag, prefixed
     * by a decoded message. The logged text and the returned value are encoded separately but from
     * the same inputs.
     */
    public static String getSignedUrl() {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = NetRequestParams.getNoValueCode(ApiConfig.getContext()) + signSalt;
        Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + scheme + URLEncoder.encode(base));
        return scheme + URLEncoder.encode(base);
    }

    public static String getHelpUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + mePath);
    }

    /**
     * The id goes after a decoded separator inside the encoded part. For example, id 42 becomes
     * the text "42" at the end of the string before encoding.
     */
    public static String getItemUrl(int id) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + itemPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + id);
    }

    /**
     * The result holds the URL twice. First comes scheme plus the encoded base. Then comes a
     * decoded marker followed by the encoding of scheme + base taken together. In that second copy
     * the scheme is encoded too, and the id, e.g. 7, appears at the end of both copies.
     */
    public static String getSignedItemUrl(int id) {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = NetRequestParams.getNoValueCode(ApiConfig.getContext()) + signPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + id;
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(scheme + base);
        return scheme + URLEncoder.encode(base) + encoded;
    }

    /**
     * Produces exactly the same string as getSignedItemUrl for the same id, because both use
     * signPath, the same separator layout and the same two-part construction.
     */
    public static String getSignedDetailUrl(int id) {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = NetRequestParams.getNoValueCode(ApiConfig.getContext()) + signPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + id;
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(scheme + base);
        return scheme + URLEncoder.encode(base) + encoded;
    }

    public static String getRankUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + rankPath);
    }

    /**
     * The encoded counterpart of getRawBaseUrl. It wraps that method's output, so both always use
     * indexPath.
     */
    public static String getEncodedBaseUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(getRawBaseUrl());
    }

    /**
     * Returns the base code plus indexPath with no prefix and no encoding, for callers that encode
     * or embed it themselves.
     */
    public static String getRawBaseUrl() {
        return NetRequestParams.getNoValueCode(ApiConfig.getContext()) + indexPath;
    }

    /**
     * Unlike the other getters, passes a decoded charset name to URLEncoder.encode. If that name
     * is unsupported, the exception is printed and encoded stays null. The string concatenation
     * then yields the scheme followed by the literal text "null".
     */
    public static String getEncodedUrlWithCharset() {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String encoded = null;
        try {
            encoded = URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + encodePath, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return scheme + encoded;
    }

    /**
     * Appends AppConstants.separator after listPath before encoding, so the separator is
     * percent-encoded along with the path.
     */
    public static String getJsUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + listPath + AppConstants.separator);
    }

    /**
     * Does not use the base code. The encoded part is two decoded strings joined by
     * AppConstants.separator.
     */
    public static String getJsSuffixUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(StringDecoder.decode(new byte[] {}, new byte[] {}) + AppConstants.separator + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String getDeviceUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + devicePath);
    }

    /**
     * The double goes through Java's default string conversion. For example, 12.5 gives "12.5", 10
     * gives "10.0", and 1.0E7 or larger values appear in exponent form.
     */
    public static String getAmountUrl(double value) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + amountPath + value);
    }

    public static String getOrderUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + commonPath);
    }

    public static String getCouponUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + defaultPath);
    }

    /**
     * The name goes into the URL as given, between two decoded strings, and is not encoded. Only
     * the trailing part, base code + paramPath + id, is URL-encoded.
     */
    public static String buildParamUrl(String name, int id) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(name).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + paramPath + id));
        return sb.toString();
    }

    /**
     * Each of name, a, b and flag is preceded by a decoded separator before the whole inner string
     * is encoded. The boolean appears as "true" or "false", unlike getStatusUrl, which writes 1 or
     * 0.
     */
    public static String buildFlagUrl(String name, int a, int b, boolean flag) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        StringBuffer inner = new StringBuffer(NetRequestParams.getNoValueCode(ApiConfig.getContext()));
        inner.append(filterPrefix).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(name);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(a);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(b);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(flag);
        sb.append(URLEncoder.encode(inner.toString()));
        return sb.toString();
    }

    /**
     * Same layout as buildFlagUrl but with doubles. A bound of 5 is written as "5.0" because
     * StringBuffer.append(double) uses Double.toString.
     */
    public static String buildRangeUrl(String name, double a, double b, boolean flag) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        StringBuffer inner = new StringBuffer(NetRequestParams.getNoValueCode(ApiConfig.getContext()));
        inner.append(filterPrefix).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(name);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(a);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(b);
        inner.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(flag);
        sb.append(URLEncoder.encode(inner.toString()));
        return sb.toString();
    }

    /**
     * Encodes the base code plus vipPath.
     */
    public static String getPrivacyUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + vipPath);
    }

    /**
     * Encodes the base code plus giftPath.
     */
    public static String getVipUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + giftPath);
    }

    /**
     * Encodes the base code plus sharePath.
     */
    public static String getGiftUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + sharePath);
    }

    /**
     * Encodes the base code plus invitePath. getKeywordUrl extends this same path with a separator
     * and a keyword.
     */
    public static String getShareUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + invitePath);
    }

    /**
     * The keyword is placed raw into the inner string and then encoded once with the rest, so its
     * spaces become '+'.
     */
    public static String getKeywordUrl(String keyword) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + invitePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + keyword);
    }

    public static String getFeedbackUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + tagPath);
    }

    /**
     * Extends getFeedbackUrl's tagPath with a decoded separator and the given tag before encoding.
     */
    public static String getTaggedUrl(String tag) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + tagPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + tag);
    }

    public static String getAboutUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + aboutPath);
    }

    public static String getTermsUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + termsPath);
    }

    public static String getPrivacyUrlAlias() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + privacyPath);
    }

    public static String getContactUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + contactPath);
    }

    /**
     * The flag is written as 1 or 0. For example, id 3 with true ends the inner string with "3", a
     * separator and "1".
     */
    public static String getStatusUrl(int id, boolean flag) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + statusPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + id + StringDecoder.decode(new byte[] {}, new byte[] {}) + (flag ? 1 : 0));
    }

    public static String getUpdateUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + updatePath);
    }

    public static String getPageUrl(int id) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + pagePath + id);
    }

    /**
     * The keyword is appended directly after searchPath with no separator, then encoded together
     * with the path.
     */
    public static String getSearchUrl(String keyword) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + searchPath + keyword);
    }

    public static String getCategoryUrl(String category) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + categoryPath + category);
    }

    /**
     * The path is decoded text chosen by isModeA() and never includes the base code. The initial
     * "" is always overwritten by one of the branches.
     */
    public static String getCommonUrl() {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});

        boolean hasMode = NetRequestParams.isModeA();
        String path = "";
            if (hasMode){
                path = StringDecoder.decode(new byte[] {}, new byte[] {});
            }else {
                path = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        return scheme + URLEncoder.encode(path);

    }

    /**
     * Passing null takes the empty-keyword branch of getShareUrlWithKeyword, so no keyword segment
     * is added.
     */
    public static String getDefaultShareUrl() {
        return getShareUrlWithKeyword(null);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and in that case the separator and
     * keyword are left out. The encoded inner URL is put into a decoded format string, and that
     * formatted string is returned with a marker and its own encoding appended. A keyword
     * therefore appears encoded once in the first half and twice in the second.
     */
    public static String getShareUrlWithKeyword(String keyword) {
        String encodedKey = TextUtils.isEmpty(keyword) ? URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + shareBasePath) : URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + shareBasePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + keyword);
        String formatted = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), encodedKey);
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(formatted);
        return formatted + encoded;
    }

    public static String getRecommendUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + recommendPath);
    }

    /**
     * Opens a decoded ARouter route with two int extras. navigation() is called without a Context,
     * so ARouter uses its own application context.
     */
    public static void navigateToPage(int target, int source) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[] {}, new byte[] {})).withInt(StringDecoder.decode(new byte[] {}, new byte[] {}), target).withInt(StringDecoder.decode(new byte[] {}, new byte[] {}), source).navigation();
    }

    public static String getMineUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + detailPath);
    }

    public static String getAgreementUrl() {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = NetRequestParams.getNoValueCode(ApiConfig.getContext()) + agreementPath;
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(scheme + base);
        return scheme + URLEncoder.encode(base) + encoded;
    }

    public static String getPolicyUrl() {
        String scheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = NetRequestParams.getNoValueCode(ApiConfig.getContext()) + policyPath;
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(scheme + base);
        return scheme + URLEncoder.encode(base) + encoded;
    }

    public static String buildPairUrl(String name, String value) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + pairPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + value + StringDecoder.decode(new byte[] {}, new byte[] {}) + name);
    }

    public static String getHomeUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + homePath);
    }

    /**
     * Opens a decoded route with three fixed boolean extras and the given url as a string extra.
     * The url is passed as given, so callers supply an already built URL, such as one from this
     * class.
     */
    public static void navigateToWeb(String url) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true)
                .withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false)
                .withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true)
                .withString(StringDecoder.decode(new byte[] {}, new byte[] {}), url).navigation();
    }

    /**
     * True when the url contains recommendPath anywhere. A null url throws a NullPointerException
     * from contains.
     */
    public static boolean isMatchingUrl(String url) {
        return  url.contains(recommendPath);
    }

    /**
     * Returns plain text with no prefix or encoding: the base code, prefixPath and then the name.
     */
    public static String getPrefixedUrl(String name) {
        return NetRequestParams.getNoValueCode(ApiConfig.getContext()) + prefixPath + name;
    }

    /**
     * Uses Uri.encode, which writes spaces as %20 instead of '+' and leaves some punctuation
     * unencoded. The format string gets five arguments in a fixed order: base code, formatPattern,
     * a, b, then the timestamp. Placeholders beyond five throw MissingFormatArgumentException.
     */
    public static String getTimedUrl(String a, String b, long ts) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + Uri.encode(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), NetRequestParams.getNoValueCode(ApiConfig.getContext()), formatPattern, a, b, ts));
    }

    public static String getVideoUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + rankPath);
    }

    /**
     * The path after the base code is decoded inline instead of taken from a field, so no other
     * getter shares it.
     */
    public static String getNoticeUrl() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(NetRequestParams.getNoValueCode(ApiConfig.getContext()) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
