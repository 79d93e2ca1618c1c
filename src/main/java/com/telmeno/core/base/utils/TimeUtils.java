/*
 * Current wall-clock time in epoch milliseconds.
 */
package com.telmeno.core.base.utils;

public final class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }
}
