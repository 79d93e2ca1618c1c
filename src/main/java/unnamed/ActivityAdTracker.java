/*
 * Counts how often one target activity is shown each day and measures how long it stays in the
 * foreground, then reports both values periodically. The constructor loads the saved count and day
 * from a PreferenceStore. onActivityResumed adds a show for the target activity and saves it.
 * onActivityShown starts a RepeatingTimer the first time the target appears and sets startTime. On
 * each tick, TimerTickTask reports the elapsed time and posts onTick to the main thread, which
 * restarts or clears startTime. onActivityHidden runs a tick at once when the last activity is
 * hidden, with pendingReset set so that the tick clears the session.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.Calendar;

public class ActivityAdTracker {

    /**
     * 日志 TAG 值。
     */
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DATE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 不计算在内的 Activity 名称。
     */
    public static final String[] EXCLUDED_ACTIVITIES;


    static {
        // The list is empty, so isExcluded finds no match for any name.
        EXCLUDED_ACTIVITIES = new String[0];
    }


    /**
     * This is compared with the activity's canonical class name, so it must be a fully qualified
     * name for a match.
     */
    private final String targetActivityName;
    private PreferenceStore prefStore;

    /**
     * Shows of the target activity on lastDay. It is reset to 0 at load when the day has changed,
     * and is persisted by saveCounters.
     */
    private int showCount;

    /**
     * A Calendar.DAY_OF_YEAR value, compared against today to detect a new day.
     */
    private int lastDay;

    /**
     * Stays null until the target activity is first shown. isTimerRunning treats non-null as
     * running, and nothing shown here sets it back to null.
     */
    private RepeatingTimer taskTimer;


    /**
     * 当前是否需要重置起始时间。
     */
    private boolean pendingReset;



    /**
     * 时间起始点的时间。
     */
    private long startTime;

    /**
     * 时间增量。
     */
    private long elapsedMillis;

    /**
     * Posted to the main thread by each timer tick, so startTime is reset on that thread after the
     * report has been built.
     */
    private final Runnable timerTask;

    /**
     * The first tick comes one minute after scheduling. Later ticks come every PERIOD_MS.
     */
    private static final int START_DELAY_MS = 60000;
    // 计时周期为 3 分钟。
    private static final int PERIOD_MS = 180000;

    /**
     * 定时上报，并在主线程中执行 timerTask 。
     */
    private class TimerTickTask implements Runnable {
        @Override
        public void run() {
            long time1 = System.currentTimeMillis();

            // Reports before onTick is posted, so the report uses the elapsed time since the
            // current startTime. Resetting first would report a value near zero.
            reportUsage();
            ThreadUtils2.runOnMainThread(timerTask);

            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time1;
            if (elapsed > 1678874356980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * action is the target activity's name. loadCounters runs here and needs AdCoreContext to
     * already hold a context.
     */
    public ActivityAdTracker(String action) {
        String tempActionName = action;
        this.targetActivityName = tempActionName;
        pendingReset = false;
        timerTask = ()-> onTick();
        startTime = 0L;
        elapsedMillis = 0L;
        loadCounters();
    }


    /**
     * Runs on the main thread after each report. It starts a new measuring interval or, after the
     * app went to the background, ends the session.
     */
    private void onTick() {
        long time1 = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 重置开始时间。
        resetStartTime();
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the saved count and day. The day check here only changes the fields in memory, and
     * they are written back at the next saveCounters.
     */
    private void loadCounters() {
        long time1 = System.currentTimeMillis();

        prefStore = new PreferenceStore(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        showCount = prefStore.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        lastDay = prefStore.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 通过与当前时间的比较来判断，是否需要重置此数值。
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // For example, saved day 45 and today 46 gives showCount 0 and lastDay 46.
        if (lastDay != day) {
            // 不是同一天，重置数值。
            showCount = 0;
            lastDay = day;
        }

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Only resumes of the target activity count. Each one is saved right away.
     */
    public void onActivityResumed(Activity activity) {
        long time1 = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time1;
            if (elapsed > 1678874356980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 曝光记录加 1
        updateDailyCount(true);
        saveCounters();

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * markShow is true for a real show and false for a report tick, which only rolls the day. On a
     * new day the count becomes 1 for either value of markShow. For example, a report tick on day
     * 46 with lastDay 45 stores 1.
     */
    private void updateDailyCount(boolean markShow) {
        long time1 = System.currentTimeMillis();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == day) {
            // 表示日期仍然是当天，可以正常累加。
            if (markShow) {
                showCount++;
            }
        } else {
            // 日期跟记录的不同了。
            showCount = 1; // 直接设置为 1 。
            lastDay = day;
        }

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes both values under keys read through StringDecoder. loadCounters reads the same two
     * keys in the same order.
     */
    private void saveCounters() {
        long time1 = System.currentTimeMillis();

        // 保存到本地
        prefStore.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), showCount);
        prefStore.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), lastDay);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True as soon as the timer object exists, even before start() is called.
     */
    private boolean isTimerRunning() {
        long time1 = System.currentTimeMillis();
        boolean running = taskTimer != null;

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return running;
    }

    /**
     * Creates the timer only on the first show of the target. After that, any shown activity
     * continues or starts timing.
     */
    public void onActivityShown(Activity activity, int activityCount) {
        long time1 = System.currentTimeMillis();
        if (taskTimer == null && isTargetActivity(activity)) {
            // 如果还没启动过定时器，且变为活动状态的是指定的 Activity ，则开始计时器。
            taskTimer = new RepeatingTimer();
            // First tick after 60 s, then one tick every 180 s.
            taskTimer.schedule(new TimerTickTask(), START_DELAY_MS, PERIOD_MS);
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Until the target activity has been shown once, no activity is timed.
        if (!isTimerRunning()) {
            // 计时器未就绪，直接返回。
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time1;
            if (elapsed > 1678874356980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // A startTime other than 0 means a session is running. Only the elapsed time is refreshed,
        // and the start point is kept.
        if (startTime != 0) {
            // 已在计时，更新时间增量。
            elapsedMillis = getElapsedMillis();
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + getElapsedSeconds() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            // Begins a new session for the shown activity unless its simple name matches an
            // excluded entry.
            String name = activity.getClass().getSimpleName();
            if (!isExcluded(name)) {
                // 开始记时
                startTime = System.currentTimeMillis();
                if (taskTimer != null) {
                    // Called each time a session starts, not only when the timer is created.
                    taskTimer.start();
                }
                Logger.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                Logger.warn(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + name);
            }
        }

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * activityCount is the count left after this activity was hidden. Only a count of 0 ends the
     * session.
     */
    public void onActivityHidden(Activity activity, int activityCount) {
        long time1 = System.currentTimeMillis();
        if (!isTimerRunning()) {
            // 还未计时，忽略此过程。
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time1;
            if (elapsed > 1678874356980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 获取一个时间增量
        elapsedMillis = getElapsedMillis();
        if (activityCount == 0) {
            // 退到后台
            if (isExcluded(activity.getClass().getSimpleName())) {
                Logger.warn(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getClass().getSimpleName());
                long time2 = System.currentTimeMillis();
                long elapsed = time2 - time1;
                if (elapsed > 1678874356980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Backgrounding from an excluded activity returns early, without a tick.
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 设置标记，让随后执行的计时任务把起始时间清零。
            pendingReset = true;
            taskTimer.runTask();

        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{})
                + getElapsedSeconds() + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Substring match against the activity's simple class name. Any entry contained in the name
     * excludes it.
     */
    private boolean isExcluded(String name) {
        long time1 = System.currentTimeMillis();

        for (String excludeName : EXCLUDED_ACTIVITIES) {
            if (name.contains(excludeName)) {
                long time2 = System.currentTimeMillis();
                long elapsed = time2 - time1;
                if (elapsed > 1678874356980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
        }
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Runs on each tick. It refreshes elapsedMillis, rolls the day without adding a show, saves,
     * and hands the elapsed millis and count to a UsageReportTask on a background thread.
     */
    private void reportUsage() {
        long time1 = System.currentTimeMillis();

        // 获取一个时间增量
        elapsedMillis = getElapsedMillis();
        updateDailyCount(false);
        saveCounters();

        // 上报方法运行在后台线程中。
        CachedExecutor.runInBackground(new com.telmeno.core.common.UsageReportTask(elapsedMillis, showCount));

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Exact string match of the canonical class name against targetActivityName.
     */
    private boolean isTargetActivity(Activity activity) {
        long time1 = System.currentTimeMillis();

        boolean result = activity.getClass().getCanonicalName().equals(this.targetActivityName);

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Clears startTime when a backgrounding is pending, otherwise moves it to now. In both cases
     * the next interval's elapsed time starts from zero.
     */
    private void resetStartTime() {
        long time1 = System.currentTimeMillis();

        if (pendingReset) {
            // 有待处理的标记时，清零起始时间
            pendingReset = false;
            startTime = 0;
        } else {
            // 否则从现在重新计时
            startTime = System.currentTimeMillis();
        }
        // Cleared so the seconds logged before the next update read 0.
        elapsedMillis = 0L;

        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Integer division truncates. For example, 1999 ms gives 1 s.
     */
    private int getElapsedSeconds() {
        long time1 = System.currentTimeMillis();
        int result = (int) (elapsedMillis / 1000);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Milliseconds from startTime to now. For example, startTime 10000 with now 70000 gives 60000.
     */
    private long getElapsedMillis() {
        long time1 = System.currentTimeMillis();
        long result = System.currentTimeMillis() - startTime;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time1;
        if (elapsed > 1678874356980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

}
