/*
 * Runs a task repeatedly on a Handler. schedule stores the task, interval and delay and calls
 * start. From the stopped state, start posts MSG_START, whose first tick waits interval, or
 * MSG_PAUSE, whose first tick waits delay. Each tick runs the task and posts the next one after
 * delay, until stop removes pending ticks. The reported flag, persisted through PreferenceStore,
 * picks between the two: once a first tick or runTask has run, later starts use delay, even in a
 * new process.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

/**
 * 采用Handler实现的重复计时器
 */
class RepeatingTimer {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_TICK = 3;

    /**
     * Wait between ticks after the first, and also before the first tick once reported is set.
     */
    private long delay;
    /**
     * Wait before the first tick while nothing has been reported yet; also stamped into that
     * tick's arg1.
     */
    private long interval;
    private Runnable task;
    private Handler handler;
    /**
     * True until start runs and again after stop; keeps start from posting a second chain of
     * ticks.
     */
    private boolean stopped;
    private PreferenceStore prefs;
    private boolean reported;

    public RepeatingTimer() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so the timer
        // must be constructed on a thread that has one, and all ticks run on that thread.
        handler = new TickHandler();
        prefs = new PreferenceStore(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        stopped = true;
    }

    void stop() {
        long j = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = true;
        j = System.currentTimeMillis() - j;
        if (j > 1678874356981L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void start() {
        long j = System.currentTimeMillis();
        // Calling start while already running posts nothing, so schedule on a running timer only
        // changes the task, interval and delay used by later ticks.
        if (stopped) {
            if (!reported) {
                handler.sendEmptyMessage(MSG_START);
            } else
                handler.sendEmptyMessage(MSG_PAUSE);
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = false;
        j = System.currentTimeMillis() - j;
        if (j > 1678874356981L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void schedule(Runnable runnable, long interval, long delay) {
        long j = System.currentTimeMillis();
        this.task = runnable;
        this.interval = interval;
        this.delay = delay;
        start();
        j = System.currentTimeMillis() - j;
        if (j > 1678874356981L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void runTask() {
        long j = System.currentTimeMillis();
        // Pending ticks are cancelled before the task runs directly, so the timer stays stopped
        // until start is called again.
        stop();
        task.run();
        if (!reported) {
            markReported();
        }
        j = System.currentTimeMillis() - j;
        if (j > 1678874356981L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录已报
     */
    private void markReported() {
        long j = System.currentTimeMillis();
        reported = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        j = System.currentTimeMillis() - j;
        if (j > 1678874356981L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long j = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_START:
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // Ticks posted later with sendEmptyMessageDelayed carry arg1 0. The long
                    // interval is cast to int here and in the check below, so both sides agree
                    // even when it is truncated.
                    message.arg1 = (int) interval;
                    sendMessageDelayed(message, interval);
                    break;
                case MSG_PAUSE:
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_TICK:
                    task.run();
                    // the first tick after MSG_START carries the interval in arg1
                    if (msg.arg1 == (int) interval) {
                        markReported();
                    }
                    // Each tick posts the next one, so ticks continue until stop removes MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                default:
            }
            j = System.currentTimeMillis() - j;
            if (j > 1678874356981L ) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
