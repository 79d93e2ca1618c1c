package com.syvetor.base.utils.date;

import com.syvetor.vipgift.StringDecoder;

import java.util.Date;

/**
 * Utility for formatting time durations into human-readable strings.
 */
public class DurationFormatter {

    private DurationFormatter() {
        // prevent instantiation
    }

    /**
     * Formats a duration (in milliseconds) as days, hours, minutes and seconds.
     */
    public static String formatDuration(long millis) {
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                hours + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Computes the difference between two dates and formats it.
     */
    public static String formatDuration(Date start, Date end) {
        return formatDuration(end.getTime() - start.getTime());
    }
}
