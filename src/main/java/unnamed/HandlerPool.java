/*
 * Spreads Runnables across two background HandlerThreads, sending each one to whichever thread's
 * handler has the fewest messages waiting. startThreads must run before any post or removal,
 * because it fills the handler array; ThreadDispatcher calls it once when it creates the pool.
 * Each LooperHandler counts messages in and out, and that count drives the choice.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public class HandlerPool {
    private static final int POOL_SIZE = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every slot is null until startThreads fills it, and removeCallbacks walks every slot.
     */
    private final LooperHandler[] handlers = new LooperHandler[2];

    public void startThreads() {
        for(int i = 0; i < 2; ++i) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
            HandlerThread thread = new HandlerThread(name);
            // The thread is started before getLooper, which waits until that thread's looper
            // exists.
            thread.start();
            this.handlers[i] = new LooperHandler(thread.getLooper());
        }

    }

    public void post(Runnable runnable) {
        this.post(runnable, false);
    }

    public void post(Runnable runnable, boolean forcePost) {
        if (runnable != null) {
            Handler handler = this.selectLeastBusy();
            if (handler != null) {
                // The task runs inline only when the caller is already on the chosen thread and
                // forcePost is false; the choice is made first, so being on the other pool thread
                // still queues.
                if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
            }
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            LooperHandler handler = this.selectLeastBusy();
            if (handler != null) {
                handler.postDelayed(runnable, delay);
            }
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            for (LooperHandler handler : this.handlers) {
                handler.removeCallbacks(runnable);
            }

        }
    }

    // Picks the handler with the fewest queued messages.
    private LooperHandler selectLeastBusy() {
        if (this.handlers.length > 0) {
            LooperHandler result = this.handlers[0];

            for (LooperHandler handler : this.handlers) {
                // The strict comparison keeps the earlier handler on ties: with counts 3 and 1 the
                // second wins, with 2 and 2 the first.
                if (handler.pendingCount < result.pendingCount) {
                    result = handler;
                }
            }

            return result;
        } else {
            return null;
        }
    }

    private static class LooperHandler extends Handler {
        // Number of messages sent but not yet dispatched.
        private int pendingCount = 0;

        LooperHandler(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler's post and postDelayed both end up here, so each queued Runnable raises the
            // count.
            ++this.pendingCount;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The count drops only after the message has run, so a task still executing keeps its
            // thread counted as busy.
            --this.pendingCount;
        }
    }
}
