/*
 * Parses, formats, shifts and compares dates given as Date objects or as strings in any DateStyle
 * pattern. A string's style is found by determineDateStyle, which tries every non-display-only
 * style and uses findClosestTime to choose among those that parse. The string overloads then
 * parse, operate and format back in the same style, so output keeps the input's layout. All
 * parsing and formatting share one SimpleDateFormat per thread, supplied by getFormat. Parse and
 * format failures print a stack trace and yield null, and nulls pass through the chain instead of
 * raising.
 */
package com.syvetor.base.utils.date;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils {
    /**
     * Holds one SimpleDateFormat per thread, because SimpleDateFormat keeps mutable parse state.
     * Each thread reuses its own instance across calls.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
    private static final Object lock = new Object();
    private static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        ThreadLocal<SimpleDateFormat> tl = formatCache;
        SimpleDateFormat sdf = tl.get();
        if (sdf == null) {
            synchronized (lock) {
                sdf = new SimpleDateFormat(pattern);
                // Non-lenient parsing rejects out-of-range fields, such as a thirteenth month,
                // instead of rolling them over.
                sdf.setLenient(false);
                tl.set(sdf);
            }
        }
        // The cached formatter is re-patterned on every call. A returned formatter is therefore
        // only valid until the next getFormat call on the same thread.
        sdf.applyPattern(pattern);
        return sdf;
    }

    private static int getCalendarField(Date date, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        // A null date yields 0 for any field.
        int field = 0;
        if (date != null) {
            calendar.setTime(date);
            field = calendar.get(calendarField);
        }
        return field;
    }

    private static String addFieldToString(String date, int calendarField,
                                           int amount) {
        // The result keeps the input's own style. An unrecognised string yields null, because the
        // null style makes parseDate, addFieldToDate and formatDate each return null in turn.
        DateStyle dateStyle = determineDateStyle(date);
        Date myDate = parseDate(date, dateStyle);
        myDate = addFieldToDate(myDate, calendarField, amount);
        return formatDate(myDate, dateStyle);
    }

    private static Date addFieldToDate(Date date, int calendarField, int amount) {
        Date myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries overflow into larger fields. For example, adding 1 month to the
            // 31st of a 31-day month lands on the last day of the next month when that month is
            // shorter.
            calendar.add(calendarField, amount);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    // Picks the pair of times that lie closest together and returns the one with the larger absolute value.
    private static Date findClosestTime(List<Long> times) {
        Map<Long, long[]> map = new HashMap<Long, long[]>();
        List<Long> absolutes = new ArrayList<Long>();
        long time = 0;
        if (times != null && times.size() > 0) {
            // A single candidate is returned directly with no pairing.
            if (times.size() <= 1) {
                time = times.get(0);
            } else {
                for (int i = 0; i < times.size(); i++) {
                    for (int j = i + 1; j < times.size(); j++) {
                        long first = times.get(i);
                        long next = times.get(j);
                        long absoluteValue = Math.abs(first - next);
                        absolutes.add(absoluteValue);
                        long[] timePair = new long[]{first, next};
                        // The map is keyed by the difference between two times. When two pairs
                        // share a difference, the later pair overwrites the earlier one.
                        map.put(absoluteValue, timePair);
                    }
                }
                // find min
                long minAbsolute = absolutes.isEmpty() ? -1 : absolutes.get(0);
                // The smallest difference is found by a linear scan. -1 marks "no pairs", which
                // cannot happen once there are at least two times.
                for (int i = 1; i < absolutes.size(); i++) {
                    if (minAbsolute > absolutes.get(i)) {
                        minAbsolute = absolutes.get(i);
                    }
                }
                if (minAbsolute != -1) {
                    long[] nearest = map.get(minAbsolute);
                    // From the closest pair, the time with the larger absolute value wins, and
                    // ties go to the second element.
                    if (Math.abs(nearest[0]) > Math.abs(nearest[1])) {
                        time = nearest[0];
                    } else {
                        time = nearest[1];
                    }
                }
            }
        }
        // A chosen time of exactly 0 (the epoch) is reported as null, the same as "no match".
        return time != 0 ? new Date(time) : null;
    }

    public static boolean isValidDate(String dateStr) {
        return dateStr != null && determineDateStyle(dateStr) != null;
    }

    public static DateStyle determineDateStyle(String dateStr) {
        Map<Long, DateStyle> map = new HashMap<Long, DateStyle>();
        List<Long> times = new ArrayList<Long>();
        for (DateStyle dateStyle : DateStyle.values()) {
            // Display-only styles are never tried for parsing.
            if (dateStyle.isShowOnly()) {
                continue;
            }
            Date date = null;
            if (dateStr != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    // parse(String, ParsePosition) returns null instead of throwing on failure.
                    // The position check then rejects partial parses, so a pattern matching only a
                    // prefix of the string does not count.
                    date = getFormat(dateStyle.getValue()).parse(dateStr, pos);
                    if (pos.getIndex() != dateStr.length()) {
                        date = null; // the whole string must be parsed, otherwise null
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date != null) {
                times.add(date.getTime());
                // Two styles that parse to the same instant share one map key, and the later style
                // in enum order is kept.
                map.put(date.getTime(), dateStyle);
            }
        }
        DateStyle dateStyle = null;
        Date date = findClosestTime(times);
        if (date != null) {
            dateStyle = map.get(date.getTime());
        }
        return dateStyle;
    }

    public static Date parseDateAuto(String dateStr) {
        return parseDate(dateStr, determineDateStyle(dateStr));
    }

    public static Date parseDate(String dateStr, String pattern) {
        Date myDate = null;
        if (dateStr != null) {
            try {
                // parse(String) accepts a match at the start of the text even when characters
                // follow it. This is looser than the full-length check in determineDateStyle.
                myDate = getFormat(pattern).parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return myDate;
    }

    public static Date parseDate(String dateStr, DateStyle dateStyle) {
        Date myDate = null;
        if (dateStyle != null) {
            myDate = parseDate(dateStr, dateStyle.getValue());
        }
        return myDate;
    }

    public static String formatDate(Date date, String pattern) {
        String dateString = null;
        if (date != null) {
            try {
                dateString = getFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }

    public static String formatDate(Date date, DateStyle dateStyle) {
        String dateString = null;
        // A null style gives null without formatting.
        if (dateStyle != null) {
            dateString = formatDate(date, dateStyle.getValue());
        }
        return dateString;
    }

    public static String convertDateFormat(String dateStr, String newPattern) {
        return convertDateStyleToPattern(dateStr, determineDateStyle(dateStr), newPattern);
    }

    public static String convertDateStyle(String dateStr, DateStyle newDateStyle) {
        return convertDateBetweenStyles(dateStr, determineDateStyle(dateStr), newDateStyle);
    }

    public static String convertDatePattern(String dateStr, String fromPattern, String toPattern) {
        // Parse and format share the thread's single formatter, so the parse finishes before
        // getFormat re-patterns it for the format step.
        return formatDate(parseDate(dateStr, fromPattern), toPattern);
    }

    public static String convertDateStyleToPattern(String dateStr, DateStyle fromDateStyle, String toPattern) {
        String convertedDateStr = null;
        if (fromDateStyle != null) {
            convertedDateStr = convertDatePattern(dateStr, fromDateStyle.getValue(), toPattern);
        }
        return convertedDateStr;
    }

    public static String convertDatePatternToStyle(String dateStr, String fromPattern, DateStyle toDateStyle) {
        String convertedDateStr = null;
        if (toDateStyle != null) {
            convertedDateStr = convertDatePattern(dateStr, fromPattern, toDateStyle.getValue());
        }
        return convertedDateStr;
    }

    public static String convertDateBetweenStyles(String dateStr, DateStyle fromDateStyle, DateStyle toDateStyle) {
        String convertedDateStr = null;
        // Either style missing yields null.
        if (fromDateStyle != null && toDateStyle != null) {
            convertedDateStr = convertDatePattern(dateStr, fromDateStyle.getValue(), toDateStyle.getValue());
        }
        return convertedDateStr;
    }

    public static String addYears(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.YEAR, amount);
    }

    public static Date addYears(Date date, int amount) {
        return addFieldToDate(date, Calendar.YEAR, amount);
    }

    public static String addMonths(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.MONTH, amount);
    }

    public static Date addMonths(Date date, int amount) {
        return addFieldToDate(date, Calendar.MONTH, amount);
    }

    public static String addDays(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.DATE, amount);
    }

    public static Date addDays(Date date, int amount) {
        return addFieldToDate(date, Calendar.DATE, amount);
    }

    public static String addHours(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.HOUR_OF_DAY, amount);
    }

    public static Date addHours(Date date, int amount) {
        return addFieldToDate(date, Calendar.HOUR_OF_DAY, amount);
    }

    public static String addMinutes(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.MINUTE, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addFieldToDate(date, Calendar.MINUTE, amount);
    }

    public static String addSeconds(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.SECOND, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addFieldToDate(date, Calendar.SECOND, amount);
    }

    public static int getYear(String dateStr) {
        return getYear(parseDateAuto(dateStr));
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    public static int getMonth(String dateStr) {
        return getMonth(parseDateAuto(dateStr));
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so 1 is added. A null date therefore reports month 1,
        // while the other getters report 0.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static int getDay(String dateStr) {
        return getDay(parseDateAuto(dateStr));
    }

    public static int getDay(Date date) {
        return getCalendarField(date, Calendar.DATE);
    }

    public static int getHour(String dateStr) {
        return getHour(parseDateAuto(dateStr));
    }

    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(String dateStr) {
        return getMinute(parseDateAuto(dateStr));
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    public static int getSecond(String dateStr) {
        return getSecond(parseDateAuto(dateStr));
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    public static String normalizeDate(String dateStr) {
        // Output is null when the input's style cannot be determined.
        return convertDateStyle(dateStr, DateStyle.YYYY_MM_DD);
    }

    public static String formatAsDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String normalizeTime(String dateStr) {
        return convertDateStyle(dateStr, DateStyle.HH_MM_SS);
    }

    public static String reformatDate(String dateStr, DateStyle newDateStyle) {
        return convertDateStyle(dateStr, newDateStyle);
    }

    public static String formatAsTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static Week getWeekday(String dateStr) {
        DateStyle dateStyle = determineDateStyle(dateStr);
        // When no style is recognised, null is returned before any parse happens.
        return dateStyle != null ? getWeekday(parseDate(dateStr, dateStyle)) : null;
    }

    public static Week getWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps it onto cases 0
        // to 6.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Week result;
        switch (day) {
            case 0:
                result = Week.SUNDAY;
                break;
            case 1:
                result = Week.MONDAY;
                break;
            case 2:
                result = Week.TUESDAY;
                break;
            case 3:
                result = Week.WEDNESDAY;
                break;
            case 4:
                result = Week.THURSDAY;
                break;
            case 5:
                result = Week.FRIDAY;
                break;
            case 6:
                result = Week.SATURDAY;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    public static int daysBetween(String smdate, String bdate) {
        Date sdate = parseDateAuto(smdate);
        Date bbdate = parseDateAuto(bdate);
        return daysBetween(sdate, bbdate);
    }

    public static int daysBetween(Date smdate, Date bdate) {

        // Both dates are cut to midnight by a format and parse round trip. Because of this, 23:00
        // on one day and 01:00 the next count as 1 day rather than the 0 a raw 2-hour gap would
        // give.
        smdate = parseDate(formatAsDate(smdate), DateStyle.YYYY_MM_DD);
        bdate = parseDate(formatAsDate(bdate), DateStyle.YYYY_MM_DD);

        // -1 means either date was missing or could not be normalised.
        if (smdate == null || bdate == null) return -1;

        long time1 = smdate.getTime();
        long time2 = bdate.getTime();

        // 两个零点之间跨过夏令时切换时相差不是整天，四舍五入到整天
        long between_days = Math.round(Math.abs(time1 - time2) / (1000d * 3600 * 24));

        // The result is an absolute count and does not depend on argument order.
        return (int) between_days;
    }

    public static long millisToDays(long millis) {
        // Integer division drops any partial day. For example, 36 hours gives 1.
        return millis / (1000 * 60 * 60 * 24);
    }

    public static long[] millisToParts(long millis) {
        // Splits a duration into day, hour, minute and second parts. For example, 90,061,000 ms
        // gives {1, 1, 1, 1}.
        return new long[]{
                millis / (1000 * 60 * 60 * 24),
                (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60),
                (millis % (1000 * 60 * 60)) / (1000 * 60),
                (millis % (1000 * 60)) / 1000
        };
    }

    public static long truncateToDay(long millis) {
        try {
            // A format and parse round trip through a decoded pattern drops every field that
            // pattern leaves out. Any failure returns the input unchanged.
            SimpleDateFormat fmt = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String dateStr = fmt.format(new Date(millis));
            return fmt.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    public static int daysBetweenMillis(long startMillis, long endMillis) {
        // The result is signed and truncated toward zero. A 36-hour gap gives 1, and the same gap
        // reversed gives -1.
        return (int) ((endMillis - startMillis) / (1000 * 60 * 60 * 24));
    }
}
