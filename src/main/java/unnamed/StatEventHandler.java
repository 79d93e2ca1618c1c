/*
 * Queues statistics work as messages on one Handler and carries it out in handleMessage. Recording
 * an event inserts a Stat, and an upload message deletes stored stats for the event names parsed
 * from a JSON object. A schedule message counts stored rows and, at or past its threshold, reads
 * and marks them in one transaction before giving them to StatBatcher2. A flush message flushes
 * and re-prepares the repository. A locked database is retried through an envelope that counts
 * attempts, and before each message a reflective hook wraps Room's invalidation Runnable so its
 * exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatEventHandler implements Handler.Callback, Callable {

    /**
     * Message codes that dispatch switches on; retryLater re-sends a message with the same code
     * and a wrapped payload.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_SCHEDULE = 103;
    private static final int MSG_INSERT = 104;

    private final StatBatcher2 batcher;
    /**
     * Optional; when non-null it receives schedule(2) each time a schedule message finds at least
     * one stored stat.
     */
    private final FlushReason listener;
    private final Handler handler;
    /**
     * Set only after the invalidation Runnable has been replaced. It stays false if the reflection
     * fails or the Runnable is null, so the hook is tried again on the next message.
     */
    private volatile boolean invalidationHooked = false;

    /**
     * Callable body passed to runInTransaction in the schedule case, so reading the stats and
     * marking them happen inside one database transaction.
     */
    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = takeStats();
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    StatEventHandler(BatchListener batchListener, FlushReason trigger) {
        this.batcher = new StatBatcher2(batchListener);
        this.listener = trigger;
        // This object is the Handler's callback, so every message sent by the methods below ends
        // up in handleMessage.
        this.handler = StatUtils.newHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    void flush() {
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void upload(JSONObject eventStats) {
        long start = System.currentTimeMillis();
        // The JSON is converted before it is queued; dispatch later reads the converted object (or
        // its envelope payload) as a JSONObject.
        JSONObject envelope = NetDataHelper.convert(eventStats);
        Message msg = handler.obtainMessage(MSG_UPLOAD, envelope);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求立即开始上传流程
     */
    void requestUpload() {
        long start = System.currentTimeMillis();
        // A threshold of 0 means any non-zero count passes count >= threshold, so an upload starts
        // whenever at least one stat is stored.
        scheduleUpload(0);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在已记录条数达到 threshold 时，批量上传
     */
    void scheduleUpload(int threshold) {
        long start = System.currentTimeMillis();
        // The int is boxed into msg.obj; dispatch unboxes it with an (int) cast.
        Message msg = handler.obtainMessage(MSG_SCHEDULE, threshold);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建并记录单条事件
     */
    void recordStat(String eventName, JSONObject eventInfo) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the database insert is deferred to the
        // handler.
        Stat stat = StatUtils.createStat(eventName, eventInfo);
        Message msg = handler.obtainMessage(MSG_INSERT, stat);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        // Returning false lets the Handler's own handleMessage run as well, as Handler.Callback
        // defines.
        if (msg == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1678874356958L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The hook runs before dispatch so that it is in place before this message's database
        // work.
        hookInvalidation();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain(msg) copies what and obj into a new message, because the original is
            // recycled after handling. Only the locked-database exception is caught here; any
            // other exception from dispatch propagates.
            retryLater(Message.obtain(msg), e);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public List<Stat> takeStats() throws Exception {
        long start = System.currentTimeMillis();
        // Called first so the repository is ready before queryStats runs.
        StatRepository.getInstance().prepare();
        List<Stat> stats;
        try {
            stats = StatRepository.getInstance().queryStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            Logger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> cleanStatIdList = new ArrayList<>();
        if (stats.isEmpty()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1678874356958L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            cleanStatIdList.add(stat.sessionId);
        }
        // The session ids of the returned stats are marked. When this runs through call inside
        // runInTransaction, the query and the marking commit together.
        StatRepository.getInstance().markBySessionIds(cleanStatIdList);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


    private void hookInvalidation() {
        long start = System.currentTimeMillis();
        if (invalidationHooked) {
            long time = System.currentTimeMillis() - start;
            if (time > 1678874356958L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // 用捕获异常的 Runnable 替换 InvalidationTracker 中原有的 Runnable
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            // getDeclaredField searches only the tracker's runtime class; a missing field throws
            // into the catch below and leaves invalidationHooked false.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // If the field holds null, nothing is replaced and the flag stays false, so the next
            // message tries again.
            if (original != null) {
                Runnable wrapper = new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        try {
                            // Exceptions from the original Runnable are logged and swallowed;
                            // Errors are not caught and still propagate.
                            original.run();
                        } catch (Exception e) {
                            Logger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1678874356958L) {
                            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The wrapper is written back into the same field, and the flag is then set so the
                // wrap is not repeated.
                field.set(tracker, wrapper);
                invalidationHooked = true;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatch(Message msg) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        switch (msg.what) {
            case MSG_FLUSH:
                StatRepository.getInstance().flush();
                // The repository is prepared again right after flushing.
                StatRepository.getInstance().prepare();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_UPLOAD:
                // 拆包
                JSONObject eventStats;
                // retryLater may have wrapped the payload, so each case unwraps a MessageEnvelope
                // before casting.
                if (obj instanceof MessageEnvelope) {
                    eventStats = (JSONObject) ((MessageEnvelope) obj).payload;
                } else {
                    eventStats = (JSONObject) obj;
                }
                List<String> eventSet = StatUtils.parseEventNames(eventStats);
                // Only a non-empty name list leads to deleteStats; a null or empty result leaves
                // the stored rows untouched.
                if (eventSet != null && !eventSet.isEmpty()) {
                    StatRepository.getInstance().deleteStats(eventSet);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventSet);
                }
                break;

            case MSG_SCHEDULE:
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold;
                if (obj instanceof MessageEnvelope) {
                    threshold = (int) ((MessageEnvelope) obj).payload;
                } else {
                    threshold = (int) obj;
                }
                int count = 0;
                // 获取当前已记录的事件个数
                try {
                    // A failed count is logged and leaves count at 0, which skips both the
                    // schedule callback and the upload.
                    count = StatRepository.getInstance().count();
                } catch (Exception e) {
                    Logger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // This runs for any non-zero count, whether or not the threshold is reached.
                if (this.listener != null && count != 0) {
                    this.listener.schedule(2);
                }
                // 若数据已达到阈值，则直接上传
                if (count != 0 && count >= threshold) {
                    // When the service reports isDisableAndroidId, the break leaves the rows
                    // stored and unmarked.
                    if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        //关闭采集权限后，不上传埋点
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // runInTransaction(this) invokes call and then takeStats. On
                        // SQLiteFullException the stack trace is printed and no batch is sent. A
                        // locked database escapes to handleMessage, which calls retryLater.
                        List<Stat> stats = (List<Stat>) StatRepository.getDatabase().runInTransaction(this);
                        // 批量上传
                        batcher.sendBatch(stats);
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MSG_INSERT:
                Stat stat;
                if (obj instanceof MessageEnvelope) {
                    stat = (Stat) ((MessageEnvelope) obj).payload;
                } else {
                    stat = (Stat) obj;
                }
                // 插入数据
                try {
                    // On SQLiteFullException the stack trace is printed and the stat is not
                    // stored, but the log line below still runs.
                    StatRepository.getInstance().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 首次锁库时 3 秒后重试；重试仍锁库时结束事务并 5 秒后再试，再失败则抛出
    private void retryLater(Message msg, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        if (obj instanceof MessageEnvelope) {
            // A retryCount other than 1 (the second retry, at 2) rethrows the exception, which
            // then leaves handleMessage uncaught.
            if (((MessageEnvelope) obj).retryCount != 1) {
                long time = System.currentTimeMillis() - start;
                if (time > 1678874356958L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // On the second lock the current transaction is ended before the message is re-sent
            // 5000 ms later.
            StatRepository.getDatabase().endTransaction();
            ((MessageEnvelope) obj).retryCount = 2;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000);
        } else {
            // First failure: the bare payload is wrapped with retryCount 1. Example: MSG_INSERT
            // with a Stat becomes envelope(1, Stat) and is re-sent after 3000 ms; if it is locked
            // again it becomes retryCount 2 and is re-sent after 5000 ms; a third lock is thrown.
            MessageEnvelope envelope = new MessageEnvelope();
            envelope.retryCount = 1;
            envelope.payload = obj;
            msg.obj = envelope;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356958L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created only by retryLater; it holds the original msg.obj and how many retries have been
     * scheduled for it.
     */
    private static class MessageEnvelope {
        int retryCount;
        Object payload;
    }

}
