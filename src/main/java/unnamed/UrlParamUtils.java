/*
 * Merges query parameters into a URL. Keys already present with a non-empty value are rewritten in
 * place by a regex, and the rest are appended through Uri.Builder in one pass at the end. The Uri
 * parsed at the start decides whether each key counts as present or absent, so earlier rewrites do
 * not change which branch a later key takes.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {
    public static String mergeQueryParams(String url, Map<String, String> queryParams) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> paramsToAppend = new HashMap<>();

        // A key present with an empty value, like "a=" in "?a=&b=1", counts as absent and is
        // appended, leaving two "a" entries.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            String existingValue = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(existingValue)) {
                // 参数不存在, 将参数添加到 URL 末尾
                paramsToAppend.put(key, entry.getValue());
            } else {
                // 参数已存在, 替换参数值
                url = replaceQueryParamValue(url, key, entry.getValue());
            }
        }

        // 将未添加的参数附加到 URL 末尾
        if (paramsToAppend.size() > 0) {
            // Re-parses the possibly rewritten URL so appended parameters follow the replacements;
            // HashMap iteration gives the appended keys no fixed order.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : paramsToAppend.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            // appendQueryParameter encodes keys and values, while replaced values are inserted as
            // given.
            url = builder.toString();
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceQueryParamValue(String url, String paramName, String newValue) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // Pattern.quote makes the name match literally, so a key such as "a.b" cannot match
            // "axb".
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // quoteReplacement keeps '$' and '\' in the name and value literal, and String.valueOf
            // turns a null value into "null".
            String replacementString = Matcher.quoteReplacement(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue));
            // replaceAll rewrites every match of the pattern, not only the first.
            url = url.replaceAll(regex, replacementString);
        }
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
