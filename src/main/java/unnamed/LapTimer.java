/*
 * Records monotonic timestamps for one timed operation: an overall start and end, seven numbered
 * intervals that each have their own start and end, a fallback end, and a base value supplied from
 * outside. Each mark method overwrites one field with SystemClock.elapsedRealtime(), which counts
 * milliseconds since boot and keeps running in deep sleep, so marks can be compared only with each
 * other, not with wall-clock time. The getters turn pairs of marks into durations clamped at zero,
 * so a pair that was never completed or was marked in reverse reads as 0 rather than a negative
 * span. Nothing synchronizes the fields, and calling a mark again simply replaces its earlier
 * value.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class LapTimer {
    /**
     * Set from outside through setBaseTime and only handed back by getBaseTime; no duration
     * calculation in this class reads it, so its unit is whatever the caller uses.
     */
    private long baseTime;
    /**
     * Origin for getElapsed; it stays 0 until markStart runs, and in that case an end mark minus 0
     * measures from boot.
     */
    private long startMark;
    /**
     * getEndMark treats 0 as unset, while getElapsed switches to fallbackMark whenever this value
     * is not after startMark, which includes the unset case once startMark has been marked.
     */
    private long endMark;
    /**
     * Interval marks come in start/end pairs, and each pair is read only by its own
     * getLapNDuration; any mark that is never set stays 0.
     */
    private long lap1Start;
    private long lap1End;
    private long lap2Start;
    private long lap2End;
    private long lap3Start;
    private long lap3End;
    private long lap4Start;
    private long lap4End;
    private long lap5Start;
    private long lap5End;
    private long lap6Start;

    private long lap6End;
    private long lap7Start;
    private long lap7End;
    private long spare;

    /**
     * Alternative end point, consulted only when endMark is unset (getEndMark) or not after
     * startMark (getElapsed).
     */
    private long fallbackMark;

    /**
     * Stores the value as given, without any check; TimerRegistry.loadRecord passes 0 when it
     * finds no parsable value.
     */
    public void setBaseTime(long baseTime) {
        long __cost_log_start = System.currentTimeMillis();
        this.baseTime = baseTime;
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calling this again restarts the overall measurement from the new reading, while the lap
     * marks keep their values.
     */
    public void markStart() {
        long __cost_log_start = System.currentTimeMillis();
        this.startMark = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each lap mark method writes only its own field, so laps can be marked in any order relative
     * to each other and may overlap or nest inside the overall start and end.
     */
    public void markLap1Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap1Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If this runs before markLap1Start, getLap1Duration reports 0 instead of a negative span:
     * with start 5000 and end 4200, max(0, -800) gives 0.
     */
    public void markLap1End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap1End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap2Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap2Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap3Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap3Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap3End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap3End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared after the lap 3 marks, but it pairs only with lap2Start in getLap2Duration.
     */
    public void markLap2End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap2End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap4Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap4Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap4End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap4End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap5Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap5Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap5End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap5End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap6Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap6Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap6End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap6End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap7Start() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap7Start = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLap7End() {
        long __cost_log_start = System.currentTimeMillis();
        this.lap7End = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the preferred end point; getElapsed uses it only if it lies strictly after startMark.
     */
    public void markEnd() {
        long __cost_log_start = System.currentTimeMillis();
        this.endMark = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recording this never overrides a usable endMark, because both getters look at it only after
     * endMark fails their test.
     */
    public void markFallback() {
        long __cost_log_start = System.currentTimeMillis();
        this.fallbackMark = SystemClock.elapsedRealtime();
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Milliseconds between the lap 1 marks, clamped at 0. With neither mark set the result is 0 -
     * 0 = 0, and a start with no end gives a negative value that also clamps to 0, but an end with
     * no start returns the whole time since boot.
     */
    public long getLap1Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap1End - this.lap1Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getLap2Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap2End - this.lap2Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getLap3Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap3End - this.lap3Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356900L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getLap4Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap4End - this.lap4Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getLap5Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap5End - this.lap5Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getLap6Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap6End - this.lap6Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Same clamped difference as the other laps; laps 4 to 7 have no special cases beyond those
     * shown for lap 1.
     */
    public long getLap7Duration() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = Math.max(0L, this.lap7End - this.lap7Start);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Example: start 10000, end unmarked (0), fallback 12500 gives delta = -10000, so the fallback
     * path yields 2500. If end equals start, delta is 0 and the fallback is also used; if the
     * fallback is unset too, delta becomes -10000.
     */
    public long getElapsed() {
        long __cost_log_start = System.currentTimeMillis();
        long delta = this.endMark - this.startMark;
        // No usable end mark: measure up to the fallback mark instead
        if (delta <= 0)
            delta = this.fallbackMark - this.startMark;
        // This clamp covers a fallback mark that is unset or earlier than the start, so the result
        // is never negative.
        long __result = Math.max(0L, delta);
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Raw value, 0 if unmarked; a span that callers compute from this and getEndMark is not
     * clamped as getElapsed is.
     */
    public long getStartMark() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = this.startMark;
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Unlike getElapsed, this decides by endMark being nonzero rather than by comparing it with
     * startMark, so an end mark earlier than the start is still returned here.
     */
    public long getEndMark() {
        long __cost_log_start = System.currentTimeMillis();
        long __result;
        if (this.endMark != 0) {
            __result = this.endMark;
            long __cost_log_end = System.currentTimeMillis();
            if (__cost_log_end - __cost_log_start > 1678874356901L) {
                System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
        // Reached when markEnd never ran; the result is 0 if markFallback never ran either.
        __result = this.fallbackMark;
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Returns the stored value, which is 0 both when setBaseTime was never called and when
     * TimerRegistry.loadRecord could not parse one.
     */
    public long getBaseTime() {
        long __cost_log_start = System.currentTimeMillis();
        long __result = this.baseTime;
        long __cost_log_end = System.currentTimeMillis();
        if (__cost_log_end - __cost_log_start > 1678874356901L) {
            System.out.println((__cost_log_end - __cost_log_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
