/*
 * Keeps one LapTimer per parameter string in a static map shared across the process and forwards
 * mark calls to that timer by the same string. loadRecord must run first for a given string: it
 * creates a fresh timer, takes a base value from one prefixed token of the string, and stores the
 * timer under the whole string. Every mark method looks the timer up and does nothing when no
 * record exists. Loading the same string again replaces its timer and drops all earlier marks;
 * entries are never removed, and the HashMap is used without locking.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {
    /**
     * Keyed by the exact parameter string, so two strings that differ in any character get
     * separate timers.
     */
    private static Map<String, LapTimer> records = new HashMap<String, LapTimer>();

    /**
     * A null string makes the StringTokenizer constructor throw before anything is stored, so no
     * null key is ever added.
     */
    public static void loadRecord(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer recordInfo = new LapTimer();
        // Splits on the delimiter characters that StringDecoder.decode returns; the false flag
        // keeps the delimiters out of the tokens, so only the pieces between them are scanned.
        StringTokenizer strToken = new StringTokenizer(tcpParams, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Base time comes from the first token with the prefix; 0 if missing or unparsable
        long timeStamp = 0L;
        while (strToken.hasMoreTokens()) {
            String paramString = strToken.nextToken();
            // Only the first token that starts with the prefix is used; the break ends the scan
            // even when parsing that token fails, so a later well-formed token is ignored.
            if (paramString != null && paramString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix text in the token, not just
                    // the leading one. Anything Long.parseLong then rejects, such as leftover
                    // letters, an empty remainder or a number outside long range, throws and is
                    // turned into 0.
                    timeStamp = Long.parseLong(paramString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e) {
                    timeStamp = 0;
                }
                break;
            }
        }
        // A missing prefixed token, an empty remainder and a parse error all give 0, so later
        // readers cannot tell these cases from a real value of 0.
        recordInfo.setBaseTime(timeStamp);
        // put overwrites any existing entry for the same string and discards that timer's marks;
        // the key is the full original string, not the extracted value.
        records.put(tcpParams, recordInfo);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live timer, so later marks are visible through it; the result is null when
     * loadRecord has not run for this exact string.
     */
    public static LapTimer getRecord(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer __result = records.get(tcpParams);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * The lookup and the mark are separate steps with no locking, and a missing record makes the
     * call a silent no-op.
     */
    public static void markStart(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markStart();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap1Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap1Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with markLap1Start on the same record; marking an end before its start shows up only
     * as a 0 duration.
     */
    public static void markLap1End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap1End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap2Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap2Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap3Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap3Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap3End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap3End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the lap 2 end mark, which pairs only with markLap2Start in the timer's duration
     * getter.
     */
    public static void markLap2End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap2End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap4Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap4Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap4End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap4End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap5Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap5Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap5End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap5End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap6Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap6Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap6End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap6End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap7Start(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap7Start();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLap7End(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markLap7End();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Once this is set on a record, getElapsed prefers it over the fallback, provided it lies
     * after that record's start.
     */
    public static void markEnd(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markEnd();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A fallback sent for a string that has no record is lost, and a later loadRecord does not
     * recover it because it creates a new timer.
     */
    public static void markFallback(String tcpParams) {
        long __cost_log_start = System.currentTimeMillis();
        LapTimer info = records.get(tcpParams);
        if (info != null) {
            info.markFallback();
        }
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
