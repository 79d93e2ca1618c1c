package com.syvetor.business.crashreport;

/**
 * How the user is asked before a crash report is sent.
 */
public enum ReportingInteractionMode {
    /** A notification opens CrashReportDialog, whose "send" posts the report. */
    NOTIFICATION
}
