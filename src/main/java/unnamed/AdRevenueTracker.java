/*
 * Accumulates the eCPM of every shown ad for a recently attributed user and reports the running
 * ARPU derived from it. The constructor restores the count, the accumulated eCPM and the ARPU from
 * an MMKV JSON record. report passes the loader's eCPM through AdRevenueCounter.deliverDecimal,
 * and persistEcpm then updates the totals under a write lock. It calls back only when the rounded
 * ARPU changes, then writes the record back. Users whose attribution time is more than 24 hours
 * old are skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvProvider;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdReporter {

    /**
     * Guards showCount and both totals, which background dispatch tasks can update at the same
     * time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int showCount = 0;
    /**
     * Kept as BigDecimal and stored as strings, so repeated additions stay exact decimal sums.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * The last ARPU computed. persistEcpm compares the next value against it to decide whether to
     * call back.
     */
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker() {
        // A missing or empty stored value leaves the totals at zero. So does JSON that parses to
        // null.
        String value = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(value)) {
            RevenueRecord record = JSON.parseObject(value, RevenueRecord.class);
            if (record != null) {
                showCount = record.showCount;
                accumulativeEcpm = new BigDecimal(record.ecpm);
                accumulativeArpu = new BigDecimal(record.arpu);
            }
        }
        // Either total is still null here only when nothing was restored.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void report(AdLoader loader, ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        // The loader is used without a null check, so callers must pass a non-null one. The
        // dispatcher filters out null before this point.
        final String id = loader.getPositionId();
        reportEcpm(id, loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportCount(ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportEcpm(final String id, double ecpm, ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();
            long currentTime = System.currentTimeMillis();
            // 86,400,000 ms is 24 hours. With attribution at 10:00, a call at 09:59 the next day
            // passes and one at 10:01 does not. Outside the window the ad is neither counted nor
            // reported. With no user service the check is skipped and the ad is counted.
            boolean userAttribution = currentTime - userAttributionTime <= 86400000L;
            if (!userAttribution) {
                Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874357152L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Totals change only inside this lambda, once the converted decimal arrives.
        AdRevenueCounter.getInstance().deliverDecimal(ecpm, decimal -> {
            persistEcpm(id, userService, callback, decimal);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistEcpm(String id, IUserService userService, ReportCallback callback, BigDecimal decimal) {
        long startTime = System.currentTimeMillis();
        // The read-modify-write, the callback and the store write all run under one lock. This
        // keeps two ads from reading the same old totals and losing an increment.
        lock.writeLock().lock();
        try {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);

            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());

            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(decimal);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // ARPU is accumulated eCPM × 100 / 1000, that is one tenth, rounded up to three
            // decimals. Example: 12.3456 → 1234.56 → 1.23456 → 1.235.
            BigDecimal newAccumulativeArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)) //ARPU / CPM /1000*100
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAccumulativeArpu.toString());

            //如果新的和老的一致，就不用回传了
            if (userService != null) {
                // The window is checked again at the current time because the decimal lambda may
                // run after the first check. If the window has since closed, the totals still grow
                // but nothing is reported.
                long userAttributionTime = userService.getUserAttributionTime();
                long currentTime = System.currentTimeMillis();
                boolean userAttribution = currentTime - userAttributionTime <= 86400000L;
                if (userAttribution) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal and trigger no
                    // report.
                    if (newAccumulativeArpu.compareTo(accumulativeArpu) != 0) { //数字发生改变
                        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            // The dispatcher's callback runs while the write lock is held, so
                            // another ad's update waits until it returns.
                            callback.onResult(newAccumulativeArpu.toString());
                        }
                    }
                } else {
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            //已回传或未回传就可以把最新的数字存着了
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Persisting after every ad lets a restart resume from these totals, written under
            // STORE_KEY.
            accumulativeArpu = newAccumulativeArpu;
            String json = RevenueRecord.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            store.encode(STORE_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getReportId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ReportIds.ID_ECPM_REPORT;
    }

    /**
     * Persisted form. The JSONField names fix the stored keys, so renaming the Java fields still
     * reads old records.
     */
    private static class RevenueRecord {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * Builds a record and serialises it with fastjson for persistEcpm to store.
         */
        public static String toJson(int showCount, String ecpm, String arpu) {
            long startTime = System.currentTimeMillis();
            RevenueRecord r = new RevenueRecord();
            r.showCount = showCount;
            r.ecpm = ecpm;
            r.arpu = arpu;
            String json = JSON.toJSONString(r);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }


    }
}
