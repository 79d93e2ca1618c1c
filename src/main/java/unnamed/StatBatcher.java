/*
 * Collects stat events into a StatEventHandler queue and arranges a single delayed upload on its
 * own handler thread. The constructor builds the queue and handler, calls flush and
 * scheduleUpload(1) on the queue, and then schedules the first delayed run. Each report records
 * the event and schedules again. The scheduled flag keeps at most one post pending, because
 * schedule returns early while it is set and run clears it. flush and addJson go to the queue at
 * once, without waiting for the timer, and cancel drops the pending post and the handler.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Batches stat events and triggers a delayed upload on a background handler.
 */
public final class StatBatcher implements Runnable, StatSink, FlushReason {
    /**
     * Passed to scheduleUpload on every report call.
     */
    private static final int BATCH_SIZE = 20;
    /**
     * 15 seconds, which is 15000 ms, between a schedule call and the run it posts.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    private final StatEventHandler queue;
    /**
     * Not final, because cancel sets it to null.
     */
    private Handler handler;
    /**
     * Volatile because run clears it on the handler thread while schedule reads and sets it on
     * callers' threads.
     */
    private volatile boolean scheduled;


    public StatBatcher(BatchListener listener) {
        // The queue receives both the listener and this batcher.
        queue = new StatEventHandler(listener, this);
        // Each batcher starts its own HandlerThread through StatUtils.newHandler, and the handler
        // must exist before schedule posts to it.
        handler = StatUtils.newHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.flush();
        queue.scheduleUpload(1);
        schedule(REASON_INIT);
    }

    @Override public void report(String eventId, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The event goes to the queue first, so a later timed run can upload it.
        queue.recordStat(eventId, data);
        queue.scheduleUpload(BATCH_SIZE);
        // If a run is already pending, this call only logs and does not push the timer back.
        schedule(REASON_ADD);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for an upload right away and leaves any pending timed run in place.
        queue.requestUpload();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before the upload request, so a schedule call made during or after it can post
        // the next run.
        scheduled = false;
        queue.requestUpload();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override public void schedule(int reason) {
        long currentTimeMillis = System.currentTimeMillis();
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // A post is already pending, so a second one is not queued.
        if (scheduled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356957L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        // Set before posting, so a concurrent schedule call that sees it does not post twice.
        scheduled = true;
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // Posts this Runnable, so run executes on the handler thread after FLUSH_DELAY_MS.
        this.handler.postDelayed(this, FLUSH_DELAY_MS);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    public void addJson(JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the object straight to the queue's upload, bypassing the batch timer.
        queue.upload(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }


    public void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs only while a post is pending. removeCallbacks drops every pending post of this
        // Runnable on that handler.
        if (scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }


}
