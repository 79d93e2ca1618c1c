/*
 * Wraps android.util.Log so that each message is first checked against one shared LogLevelConfig.
 * Each verbose, debug, info, warn and error overload compares its priority with that config,
 * builds the final tag with buildTag, and calls the matching Log method. The Throwable overloads
 * pass the exception on, and the Object overloads put the caller's class and method name into the
 * tag. isLoggable and getStackTraceString go straight to Log and ignore the config.
 */
package com.syvetor.business.crashreport;

import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

public final class LogUtil {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created once when the class loads, and its level decides what every logging method below
     * lets through.
     */
    private static LogLevelConfig sApiLevelConfig = new LogLevelConfig();
    /**
     * These match the android.util.Log priority values, so they can be passed straight to
     * Log.println and compared with the config's level.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    public LogUtil() {
    }

    /**
     * Asks Log about the tag's own system setting. sApiLevelConfig plays no part, so a true result
     * here does not mean that debug or the other methods will write anything.
     */
    public static final boolean isLoggable(String tag, int priority) {
        return Log.isLoggable(tag, priority);
    }

    public static final boolean isTraceEnabled() {
        return sApiLevelConfig.isTraceEnabled();
    }

    public static final boolean isLoggingEnabled() {
        return sApiLevelConfig.isLoggingEnabled();
    }

    /**
     * Returns Log.println's result, or -1 when the config rejects the priority, so a skipped
     * message can be told apart from a written one.
     */
    public static final int println(int priority, String tag, String msg) {
        return sApiLevelConfig.isLoggable(priority) ? Log.println(priority, buildTag(tag, null), msg) : -1;
    }

    public static final String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final void verbose(String tag, String msg) {
        if (sApiLevelConfig.isLoggable(VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }

    }

    /**
     * caller is read only for its class name. The method name comes from the stack, so the method
     * being logged must call this directly.
     */
    public static final void verbose(String tag, String msg, Object caller) {
        if (sApiLevelConfig.isLoggable(VERBOSE)) {
            Log.v(buildTag(tag, caller), msg);
        }

    }

    public static final void verbose(String tag, String msg, Throwable tr) {
        if (sApiLevelConfig.isLoggable(VERBOSE)) {
            Log.v(buildTag(tag, null), msg, tr);
        }

    }

    public static final void debug(String tag, String msg) {
        if (sApiLevelConfig.isLoggable(DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }

    }

    public static final void debug(String tag, String msg, Throwable tr) {
        if (sApiLevelConfig.isLoggable(DEBUG)) {
            Log.d(buildTag(tag, null), msg, tr);
        }

    }

    public static final void debug(String tag, String msg, Object caller) {
        if (sApiLevelConfig.isLoggable(DEBUG)) {
            Log.d(buildTag(tag, caller), msg);
        }

    }

    public static final void info(String tag, String msg) {
        if (sApiLevelConfig.isLoggable(INFO)) {
            Log.i(buildTag(tag, null), msg);
        }

    }

    public static final void info(String tag, String msg, Object caller) {
        if (sApiLevelConfig.isLoggable(INFO)) {
            Log.i(buildTag(tag, caller), msg);
        }

    }

    public static final void info(String tag, String msg, Throwable tr) {
        if (sApiLevelConfig.isLoggable(INFO)) {
            Log.i(buildTag(tag, null), msg, tr);
        }

    }

    public static final void warn(String tag, String msg) {
        if (sApiLevelConfig.isLoggable(WARN)) {
            Log.w(buildTag(tag, null), msg);
        }

    }

    public static final void warn(String tag, String msg, Object caller) {
        if (sApiLevelConfig.isLoggable(WARN)) {
            Log.w(buildTag(tag, caller), msg);
        }

    }

    public static final void warn(String tag, String msg, Throwable tr) {
        if (sApiLevelConfig.isLoggable(WARN)) {
            Log.w(buildTag(tag, null), msg, tr);
        }

    }

    public static final void error(String tag, String msg) {
        if (sApiLevelConfig.isLoggable(ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }

    }

    public static final void error(String tag, String msg, Object caller) {
        if (sApiLevelConfig.isLoggable(ERROR)) {
            Log.e(buildTag(tag, caller), msg);
        }

    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (sApiLevelConfig.isLoggable(ERROR)) {
            Log.e(buildTag(tag, null), msg, tr);
        }

    }

    // prefixes the tag with the caller's class and method name when a caller is given
    private static final String buildTag(String tag, Object caller) {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any exception stops the build and returns the string built so far, possibly without the
        // given tag appended.
        try {
            if (caller != null) {
                result = result + caller.getClass().getName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Stack example: for a call from Foo.run into debug, index 0 is buildTag, index 1
                // is debug and index 2 is run. So index 2 names the method that called the LogUtil
                // method.
                result = result + (new Exception()).getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            result = result + tag;
        } catch (Exception e) {
        }

        return result;
    }
}
