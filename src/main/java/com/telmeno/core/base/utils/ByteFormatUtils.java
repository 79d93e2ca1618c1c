/*
 * Turns byte counts into short readable sizes.
 */
package com.telmeno.core.base.utils;

import java.util.Locale;

public final class ByteFormatUtils {

    /** A byte count as B, KB, MB or GB. */
    public static String formatSize(long bytes) {
        // Below 1024 the raw count is kept, so 1023 gives 1023B, and negative counts stay raw as
        // well.
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Divides until the size is under 1024 or the unit is GB: 1536 gives 1.5KB, and the US
        // locale keeps a decimal point.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}
