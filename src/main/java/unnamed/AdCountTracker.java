/*
 * Counts ads of position types 4 and 6 and keeps the running total in an MMKV store. The
 * constructor loads the saved count, so the total carries on across instances using the same
 * store. Each matching report increments it, logs the position id and total, passes the total as
 * text to the callback, and writes it back. reportCount does nothing and the reporter id is 5.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告数上报
 */
public class AdCountTracker implements AdReporter {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock makes increment, callback and save one step per report, so concurrent reports
     * on one instance can't reuse a number.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public AdCountTracker() {
        store = com.telmeno.core.base.utils.MmkvProvider.getMmkv(cacheKey);
        count = store.getInt(countKey, 0);
    }

    @Override
    public void report(AdLoader adLoader, ReportCallback callback) {
        if (adLoader == null) {
            return;
        }
        int positionType = adLoader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            lock.writeLock().lock();
            try {
                count++;
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the lock is held and before encode, so a slow callback
                // delays other reports and one that throws leaves the new count unsaved.
                callback.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void reportCount(ReportCallback callback) {
    }

    @Override
    public int getReportId() {
        return 5;
    }
}
