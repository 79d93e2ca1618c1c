/*
 * Formats dates and millisecond timestamps as strings, and checks instants against a fixed cutoff
 * parsed from a string. Every path gets its SimpleDateFormat from getFormatter, which keeps one
 * ThreadLocal per pattern-and-locale key, so each thread formats with its own instance. The
 * formatDate overloads all funnel into the three-argument version. A null or empty pattern is
 * replaced by ALT_PATTERN. A rejected pattern or a formatting exception yields an empty string,
 * and a cutoff parse failure yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatHelper {
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ALT_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Keyed by pattern concatenated with the locale's string form. It is only touched inside the
     * synchronized getFormatter, so the plain HashMap is guarded by the class lock.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Builds the key, for example "yyyy-MM-dd" with Locale.US gives "yyyy-MM-dden_US", and a null
     * locale gives "yyyy-MM-ddnull", a separate entry even though createFormat then uses the
     * default locale. It creates a ThreadLocal on a miss and returns the calling thread's
     * formatter, which may be null.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long start4 = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(pattern + locale);
        if (tl == null) {
            // initialValue runs lazily on each thread's first get(), so each thread that uses a
            // cached entry builds its own formatter.
            tl = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long start3 = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    final long end3 = System.currentTimeMillis();
                    if ((end3 - start3) > 1678874357246L) {
                        System.out.println((end3 - start3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                // A null locale falls back to the device default. If the constructor throws for an
                // invalid pattern, the exception is swallowed and null is returned.
                protected SimpleDateFormat createFormat() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    final long end = System.currentTimeMillis();
                    if ((end - start) > 1678874357246L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            // only cache patterns that produced a usable formatter
            final SimpleDateFormat sdf = tl.get();
            // Because nothing is stored when creation fails, a rejected pattern is rebuilt and
            // rejected again on every call.
            if (sdf != null) {
                formatCache.put(pattern + locale, tl);
            }
        }

        // On a fresh entry this returns the instance the same thread just initialised. Formatting
        // happens after the lock is released, which is sound only because the instance is
        // thread-local.
        SimpleDateFormat sdf = tl.get();
        final long end4 = System.currentTimeMillis();
        if ((end4 - start4) > 1678874357246L) {
            System.out.println((end4 - start4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdf;
    }

    /**
     * Always uses the default locale. The long is boxed to a Long, which DateFormat.format(Object)
     * treats as epoch milliseconds, so 0 formats 1970-01-01T00:00Z shown in the default time zone.
     */
    public static String formatMillis(long millis, String pattern) {
        long start = System.currentTimeMillis();
        SimpleDateFormat df = getFormatter(TextUtils.isEmpty(pattern) ? ALT_PATTERN : pattern, Locale.getDefault());
        if (df == null) {
            final long end = System.currentTimeMillis();
            if ((end - start) > 1678874357246L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String ret = "";
        try {
            ret = df.format(millis);
        } catch (IllegalArgumentException e) {
        }

        final long end1 = System.currentTimeMillis();
        if ((end1 - start) > 1678874357246L) {
            System.out.println((end1 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Equivalent to formatDate(date, ALT_PATTERN, Locale.getDefault()) through the chained
     * overloads.
     */
    public static String formatDate(Date date) {
        long start = System.currentTimeMillis();
        String toReturn = formatDate(date, ALT_PATTERN);

        final long end = System.currentTimeMillis();
        if ((end - start) > 1678874357246L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public static String formatDate(Date date, String pattern) {
        long start1 = System.currentTimeMillis();
        String toReturn = formatDate(date, pattern, Locale.getDefault());

        final long end1 = System.currentTimeMillis();
        if ((end1 - start1) > 1678874357246L) {
            System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Keeps the caller's locale but fixes the pattern to ALT_PATTERN.
     */
    public static String formatDate(Date date, Locale locale) {
        long start2 = System.currentTimeMillis();
        String toReturn = formatDate(date, ALT_PATTERN, locale);

        final long end2 = System.currentTimeMillis();
        if ((end2 - start2) > 1678874357246L) {
            System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public static String formatDate(Date date, String pattern, Locale locale) {
        long start3 = System.currentTimeMillis();
        String toReturn;
        // TextUtils.isEmpty is true for both null and "", and either case selects ALT_PATTERN.
        String patternCopy = TextUtils.isEmpty(pattern) ? ALT_PATTERN : pattern;
        toReturn = "";

        SimpleDateFormat sft = getFormatter(patternCopy, locale);
        if(sft == null) {
            final long end3 = System.currentTimeMillis();
            if ((end3 - start3) > 1678874357246L) {
                System.out.println((end3 - start3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            toReturn = sft.format(date);
        } catch (IllegalArgumentException e) {
        }

        final long end3 = System.currentTimeMillis();
        if ((end3 - start3) > 1678874357246L) {
            System.out.println((end3 - start3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * The cutoff is parsed again on every call with ALT_PATTERN in the default locale. Date.after
     * is strict, so a date equal to the cutoff gives false.
     */
    public static boolean isAfterCutoff(Date date) {
        long start4 = System.currentTimeMillis();
        boolean res;
        try {
            Date cutoffDate = getFormatter(ALT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            res= date.after(cutoffDate);
        } catch (ParseException e) {
            final long end4 = System.currentTimeMillis();
            if ((end4 - start4) > 1678874357246L) {
                System.out.println((end4 - start4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final long end4 = System.currentTimeMillis();
        if ((end4 - start4) > 1678874357246L) {
            System.out.println((end4 - start4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns true only when the cutoff instant is strictly earlier than millis, for example
     * cutoff 1000 and millis 1001 gives true, and 1000 gives false.
     */
    public static boolean isBeforeMillis(long millis) {
        long start5 = System.currentTimeMillis();
        try {
            Date cutoffDate = getFormatter(ALT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cutoffDate == null) {
                final long end5 = System.currentTimeMillis();
                if ((end5 - start5) > 1678874357246L) {
                    System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean res = cutoffDate.getTime() < millis;

            final long end5 = System.currentTimeMillis();
            if ((end5 - start5) > 1678874357246L) {
                System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        } catch (ParseException e) {
        }

        final long end5 = System.currentTimeMillis();
        if ((end5 - start5) > 1678874357246L) {
            System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
