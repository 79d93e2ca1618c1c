/*
 * Counts show events for users attributed within the last 24 hours and reports the running total
 * on each count dispatch. The count is read from MMKV when the reporter is created. Each event
 * increments it under a write lock, sends it through the callback and writes it back. Per-ad
 * report calls do nothing here.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvProvider;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ShowCountReporter implements AdReporter {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SHOW_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts at 0 when nothing is stored.
     */
    private int showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void report(AdLoader adLoader, AdReporter.ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportCount(AdReporter.ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();
            long currentTime = System.currentTimeMillis();
            // Same 24-hour window as AdRevenueTracker. Outside it the event is neither counted nor
            // reported. With no user service the event is counted.
            boolean userAttribution = currentTime - userAttributionTime <= 86400000L;
            if (!userAttribution) {
                Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357154L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

       // The lock makes the increment, the callback and the store write one step, so concurrent
       // count dispatches each get a distinct number.
       lock.writeLock().lock();
        try {
            showCount++;
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showCount);
            // Sent before the store write. With a stored 4, this call reports "5" and then stores
            // 5. If the callback throws, the finally block still unlocks, but the in-memory count
            // is then one ahead of the stored one.
            callback.onResult(String.valueOf(showCount));
            store.encode(SHOW_COUNT_KEY, showCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getReportId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ReportIds.ID_SHOW_COUNT_REPORT;
    }
}
