/*
 * Wraps android.util.Log behind one global switch and a per-tag mute filter, and shouldLog checks
 * both before any output. Each level method normalizes the tag through buildTag, drops null
 * messages and calls the matching Log method. info, debug and verbose split long messages into
 * chunks of at most 4000 characters. errorToFile and infoToFile can also append a formatted line
 * to a shared log file, and createFileLogger hands out FileLogger instances for separate files.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    private static final String TAG_PREFIX;
    /**
     * This matches the literal chunk size written into info, debug and verbose; changing only this
     * field leaves their splitting unchanged.
     */
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * A global switch read by every logging method; it starts false, so nothing is logged until
     * setEnabled(true) runs.
     */
    private static boolean enabled = false;

    /**
     * Affects every tag at once; tags muted in LogTagFilter stay silent even after enabling.
     */
    public static void setEnabled(boolean value) {
        long startTime = System.currentTimeMillis();
        enabled = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Both conditions must hold: the global switch is on and LogTagFilter does not mute this tag.
     * The filter is consulted only when enabled is true.
     */
    private static boolean shouldLog(String tag) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (enabled) {
            result = !com.telmeno.core.base.log.LogTagFilter.getInstance().isMuted(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356921L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356921L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * A throwable with a message goes through error, which checks shouldLog again; one without a
     * message prints its stack trace to standard error instead of Log. A null throwable throws
     * NullPointerException once logging is enabled.
     */
    public static void errorWithThrowable(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                throwable.printStackTrace();
            } else {
                error(tag, message);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs at error level in one piece, with no chunking. When writeToFile is set, the file gets a
     * decoded prefix, the tag, a decoded separator, the message and CRLF, appended to
     * StorageConsts.Path.LOG_FILE.
     */
    public static void errorToFile(String tag, String message, boolean writeToFile) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            // A null message is dropped entirely, file write included, although the tag has
            // already been built.
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.e(fullTag, message);
            // The file write comes only after the console write and only for a non-null message.
            if (writeToFile) {
                com.telmeno.core.base.utils.CoreFileUtils.appendToFile(com.telmeno.core.base.common.StorageConsts.Path.LOG_FILE, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Console-only shortcut for errorToFile.
     */
    public static void error(String tag, String message) {
        long startTime = System.currentTimeMillis();
        errorToFile(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same flow as errorToFile, but at info level and with chunking for messages longer than 4000
     * characters.
     */
    public static void infoToFile(String tag, String message, boolean writeToFile) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (message.length() > 4000) {
                // Example: a 9000-character message logs 4000 and 4000 inside the loop, then 1000
                // in the call after it. Exactly 8000 gives two calls, the second from the final
                // Log.i, because the loop stops once the remainder is no longer than 4000.
                while(message.length() > 4000) {
                    String chunk = message.substring(0, 4000);
                    Log.i(fullTag, chunk);
                    message = message.substring(4000);
                }
            }

            // Always runs after the loop, so the last piece, or the whole message when it was
            // short enough, is logged here.
            Log.i(fullTag, message);
            if (writeToFile) {
                com.telmeno.core.base.utils.CoreFileUtils.appendToFile(com.telmeno.core.base.common.StorageConsts.Path.LOG_FILE, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Console-only shortcut for infoToFile.
     */
    public static void info(String tag, String message) {
        long startTime = System.currentTimeMillis();
        infoToFile(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Debug level, with the same null check and chunking as infoToFile, but it never writes to a
     * file.
     */
    public static void debug(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (message.length() > 4000) {
                while(message.length() > 4000) {
                    String chunk = message.substring(0, 4000);
                    Log.d(fullTag, chunk);
                    message = message.substring(4000);
                }
            }

            Log.d(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the throwable to Log.d so its stack trace is included. The message is not chunked,
     * and a null message skips the throwable as well.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.d(fullTag, message, throwable);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Warning level, with no chunking and no file output.
     */
    public static void warn(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.w(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Verbose level, chunked the same way as infoToFile, console only.
     */
    public static void verbose(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (message.length() > 4000) {
                while(message.length() > 4000) {
                    String chunk = message.substring(0, 4000);
                    Log.v(fullTag, chunk);
                    message = message.substring(4000);
                }
            }

            Log.v(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a decoded default tag for null or empty input, and the tag unchanged when it already
     * starts with TAG_PREFIX. Any other tag gets a decoded prefix joined in front of it.
     */
    private static String buildTag(String tag) {
        long startTime = System.currentTimeMillis();
        String result;
        if (TextUtils.isEmpty(tag)) {
            result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356922L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (tag.startsWith(TAG_PREFIX)) {
            result = tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356922L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356922L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Public entry for building a FileLogger from outside the package; a null or empty name
     * selects the default file name.
     */
    public static FileLogger createFileLogger(String fileName) {
        long startTime = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fileLogger;
    }

    static {
        // Set once when the class loads; buildTag compares incoming tags against it.
        TAG_PREFIX = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
