/*
 * Holds shared constants for the crash report package: a report key and the notification id.
 */
package com.syvetor.business.crashreport;

import com.syvetor.vipgift.StringDecoder;

public class CrashReportConstants {
    public final static String REPORT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * CrashReportDialog cancels this same value as a literal.
     */
    public static final int NOTIFICATION_ID = 1008;
}
