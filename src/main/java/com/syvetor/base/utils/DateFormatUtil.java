/*
 * Formats and parses dates with SimpleDateFormat patterns that StringDecoder decodes on every
 * call, and does a little millisecond arithmetic for durations and day counts. Each method builds
 * its own formatter, so no formatter instance is shared between calls or threads. The server-time
 * methods take their clock value from the ServerClock singleton instead of the device clock.
 */
package com.syvetor.base.utils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.syvetor.vipgift.StringDecoder;

public class DateFormatUtil {
    public static String formatNow() {
        Date curDate = new Date();
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(curDate);
    }

    /**
     * Formats the ServerClock singleton's millisecond value rather than new Date();
     * DateFormat.format accepts the boxed long as a Number.
     */
    public static String formatServerTime() {
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(ServerClock.getInstance().getCurrentTimeMillis());
    }

    public static String formatServerDateTime() {
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(ServerClock.getInstance().getCurrentTimeMillis());
    }

    public static String formatDate(Date date) {
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(date);
    }

    public static String formatDateWithPattern(Date date) {
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(date);
    }

    public static String formatCurrentDate() {
        Date curDate = new Date();
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(curDate);
    }

    public static String formatCurrentTime() {
        Date curDate = new Date();
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(curDate);
    }

    /**
     * Two instants count as the same day when their strings under the decoded pattern are equal,
     * so the result follows that pattern and the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat dateFormate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormate.format(time1).equals(dateFormate.format(time2));
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * the pattern.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat dateFormate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormate.parse(date, new ParsePosition(0));
    }

    public static long parseTimeMillis(String date) {
        SimpleDateFormat dateFormate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date parsed = dateFormate.parse(date, new ParsePosition(0));
        // A failed parse yields 0, which callers cannot tell apart from the epoch itself.
        return parsed != null ? parsed.getTime() : 0;
    }

    public static String formatTimestamp(long stamp) {
        SimpleDateFormat dateFormate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date(stamp);
        return dateFormate.format(date);
    }

    /**
     * Strips whole days, then whole hours, and returns the leftover minutes as text: 90,061,000 ms
     * (1 day, 1 hour, 1 minute, 1 second) gives "1".
     */
    public static String formatMinuteOfHour(long elapsedRealtime) {
        long days = elapsedRealtime / (1000 * 60 * 60 * 24);
        elapsedRealtime -= (days * (1000 * 60 * 60 * 24));
        long hours = elapsedRealtime / (1000 * 60 * 60);
        elapsedRealtime -= (hours * (1000 * 60 * 60));
        long minutes = elapsedRealtime / (1000 * 60);
        return "" + minutes;
    }

    public static int daysBetween(Date smdate, Date bdate){
        long time1 = smdate.getTime();
        long time2 = bdate.getTime();
        // The divisor 86,400,000 fits in int; the long difference is divided with truncation
        // toward zero, so instants 36 hours apart give 1, and a bdate before smdate gives a
        // negative count.
        long between_days = (time2 - time1) / (1000*3600*24);
        return (int) between_days;
    }
}
