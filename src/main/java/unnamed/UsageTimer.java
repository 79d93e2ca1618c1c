/*
 * Accumulates app usage time in preferences: a full minute is banked each time the timer fires,
 * and the remainder is banked when stopped. start records the uptime and schedules this runnable
 * on a private background HandlerThread. Each run banks 60000 ms and restarts. stop banks the
 * partial interval and cancels the pending run. resume and pause simply call start and stop.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;

/**
 * 计时器实现时长统计
 */
public class UsageTimer implements Runnable, TimerLifecycle {

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }

    }

    /**
     * 单例持有容器
     */
    private static class InstanceHolder {

        private static final UsageTimer INSTANCE = new UsageTimer();

    }

    public static UsageTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TimerHandler handler;

    /**
     * Zero means no interval is running; otherwise it holds the uptimeMillis at which the current
     * interval began, a clock that excludes deep sleep.
     */
    private long startTime;

    private static final int TIMEOUT_MS = 1000 * 60;

    private long totalTime = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    private UsageTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    private static final String totalTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取当前累计的使用时长
     */
    public long getTotalTime() {
        long time = 0L;
        if (startTime != 0L) {
            time = SystemClock.uptimeMillis() - startTime;
        }
        // Stored total plus the unsaved part of the running interval; for example, 300000 stored
        // and 20000 ms since start gives 320000.
        return PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getLong(totalTimeKey, 0L) + time;
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void start() {
        // 每隔一定时间间隔保存一次
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0L) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0L;
            // Stopping 25 s in saves 25000 ms, while an elapsed time of a minute or more is not
            // saved here.
            if (elapsed < TIMEOUT_MS) {
                // 保存已经运行的时间
                saveElapsed(elapsed);
            }
        }
        // Removes every pending post of this runnable, including extra ones from repeated start
        // calls.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        startTime = 0;
        saveElapsed(TIMEOUT_MS);
        start();
    }

    private void saveElapsed(long elapsed) {
        // 保存已经运行的时间
        PrefsHelper preferences = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
        totalTime += elapsed;
        preferences.putLong(totalTimeKey, totalTime);
        preferences.commit2();
    }

}
