/*
 * Substitutes an advertising identifier and the app's display name into text, and maps numeric
 * ad-position ids to fixed values by range. getAdId resolves the identifier once from
 * AdCoreManager, preferring a non-empty override from its params, and stores it in cachedAdId.
 * replaceInTextView and replaceInString both go through getAdId, so the first substitution fixes
 * the value for later calls until cachedAdId is reassigned. replacePackageName caches the app name
 * from AppUtils2 in cachedPackageName in the same way. Each method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreManager;

public class AdIdUtils {
    /**
     * App name looked up through AppUtils2 on the first replacePackageName call that has a
     * non-null context and non-empty input; reused afterwards while non-empty.
     */
    private static String cachedPackageName;
    /**
     * Public and mutable, and any non-empty value here short-circuits getAdId, so callers see
     * whatever value other code assigned.
     */
    public static String cachedAdId;

    /**
     * Passed to replaceAll as a regular expression, not a literal, so any metacharacters in it
     * keep their regex meaning.
     */
    public static final String placeholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values that mapAdPositionId returns for the matching id ranges; these are public and
     * mutable, so reassigning one changes every later mapping.
     */
    public static String id17400Value = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String id15100Value = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String id14000Value = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String id15000Value = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returned by mapAdPositionId for ids from -1 to 1499 inclusive.
     */
    public static String defaultIdValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only a plain String text is rewritten; a Spanned or other CharSequence is left as it is,
     * keeping its styling but skipping substitution.
     */
    public static void replaceInTextView(TextView view) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            // Elapsed time is printed only above this fixed threshold; the same check ends most
            // methods below.
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        CharSequence originalText = view.getText();
        if (originalText instanceof String) {
            // The first call may query AdCoreManager through getAdId; the id is also used as a
            // regex replacement, so a '$' or '\' in it is interpreted by replaceAll.
            String modifiedText = ((String) originalText).replaceAll(placeholderPattern, getAdId());
            view.setText(modifiedText);
        }
        
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String replaceInString(String input) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is returned as is (null stays null), before any identifier lookup.
        if (TextUtils.isEmpty(input)) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return input;
        }
        String modifiedString = input.replaceAll(placeholderPattern, getAdId());

        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return modifiedString;
    }

    /**
     * Resolution order: a cached non-empty value wins; otherwise a non-empty override from
     * AdCoreManager params; otherwise a fixed alternative when the SDK id equals one specific
     * decoded value; otherwise the initial decoded default.
     */
    public static String getAdId() {

        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedAdId)) {
            String result = cachedAdId;
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The SDK id is only compared below; it is not itself returned.
        String sdkAdId = AdCoreManager.getAdId();
        String resultAdId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String actualAdId;
        // A null params object is treated the same as an empty override.
        if (AdCoreManager.getParams() != null) {
            actualAdId = AdCoreManager.getParams().getAdIdOverride();
        } else {
            actualAdId = "";
        }
        if (!TextUtils.isEmpty(actualAdId)) {
            resultAdId = actualAdId;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkAdId)) {
            resultAdId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Whatever was chosen is cached, even if empty; an empty cache counts as unset, so the
        // lookup then repeats on the next call.
        cachedAdId = resultAdId;

        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultAdId;
    }

    public static final String packageNamePattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String replacePackageName(Context context, String originalString) {
        long startTime = System.currentTimeMillis();
        // A null context or empty input returns the input unchanged without loading the app name.
        if (context == null || TextUtils.isEmpty(originalString)) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originalString;
        }
        // Looked up once; if the lookup yields an empty name, it is repeated on each call.
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = AppUtils2.getAppName(context, context.getPackageName());
        }
        // Another regex replace, so a '$' in the app name is read as a group reference.
        originalString = originalString.replaceAll(packageNamePattern, cachedPackageName);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalString;
    }

    /**
     * 按广告位id所在区间映射为对应的值
     * @param positionId 广告位id
     * @return 映射后的值, 不在区间内或无法解析时原样返回
     */
    public static String mapAdPositionId(String positionId) {
        // The ranges do not overlap, so their order does not change the result; e.g. "15050"
        // misses 14000–14499, 15100–15999 and -1–1499, then matches 15000–15099 and yields
        // id15000Value. An id outside every range, such as "16000", or an unparsable one comes
        // back unchanged, and blank input skips parsing.
        long startTime = System.currentTimeMillis();
        if (!StringUtils.isTrimEmpty(positionId)) {
            try {
                // Surrounding spaces pass the trim check but make parseInt throw; the exception is
                // printed and the original string returned.
                int finalId = Integer.parseInt(positionId);
                if (14000 <= finalId && finalId <= 14499) {
                    positionId = id14000Value;

                }else if (15100 <= finalId && finalId <= 15999) {
                    positionId = id15100Value;

                } else if (-1 <= finalId && finalId <= 1499) {
                    positionId = defaultIdValue;

                } else if (15000 <= finalId && finalId <= 15099) {
                    positionId = id15000Value;
                } else if (17400 <= finalId && finalId <= 17499) {
                    positionId = id17400Value;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reads the raw SDK id rather than getAdId's cached or overridden value, and tests the same
     * 14000–14499 range mapAdPositionId uses; a null or non-numeric id throws
     * NumberFormatException and yields false.
     */
    public static boolean isAdIdInRange14000() {
        long startTime = System.currentTimeMillis();
        int adId;
        try {
            adId = Integer.valueOf(AdCoreManager.getAdId());
        } catch (NumberFormatException e) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean inRange = 14000 <= adId && adId <= 14499;
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

}
