/*
 * Counts ad impressions for the current day, keeps a running eCPM sum and an ARPU value derived
 * from it, and saves them in MMKV as a JSON snapshot. A shown ad enters through report, which
 * passes its position id and eCPM to recordEcpm. deliverDecimal turns the double into a BigDecimal
 * and hands it straight to updateStats. Holding the write lock, updateStats resets the counters
 * when the saved day is not today, adds the impression, recomputes ARPU, calls the caller's
 * callback when ARPU changed, and stores a new snapshot. The single instance comes from
 * getInstance, and its constructor reloads a stored snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvProvider;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示次数纪录和广告收益统计
 * 需维护的结果: 展示次数, 已展示广告的ecpm总和, ARPU, 缓存上次展示日期, 缓存当前ARPU,
 * 每次展示时需要更新: 展示次数, 展示ecpm总和, ARPU, 缓存当前ARPU
 */
public class AdRevenueCounter implements AdReporter {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only updateStats takes this lock, and the date checks that use df run only from inside it,
     * so the shared SimpleDateFormat is only used while the write lock is held.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;
    /**
     * Last computed ARPU at scale 3, compared against each newly computed value to decide whether
     * the callback fires.
     */
    private BigDecimal arpu;
    /**
     * Sum of the eCPM of every impression counted since the last day reset.
     */
    private BigDecimal accumulativeEcpm;


    /**
     * Day string produced by df, compared as plain text with today's formatted date; null or empty
     * counts as not today.
     */
    private String lastDate;

    /**
     * Private so the only instance is the one built by InstanceHolder. Restores the counters from
     * the JSON string stored in MMKV, if there is one.
     */
    private AdRevenueCounter() {
        String temp = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(temp)) {
            StatsSnapshot savedSnapshot = JSON.parseObject(temp, StatsSnapshot.class);
            if (savedSnapshot != null) {
                this.showCount = savedSnapshot.showCount;
                this.accumulativeEcpm = new BigDecimal(savedSnapshot.accumulativeEcpm);
                this.arpu = new BigDecimal(savedSnapshot.arpuTotal);
                this.lastDate = savedSnapshot.dayArpu;
            }
        }
        // Falls back to zero when nothing was stored or the parse returned null, so later add and
        // compareTo calls always have a value.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * 广告展示
     *
     * @param loader   已展示的广告
     * @param callback ARPU变化时的回调
     */
    @Override
    public void report(final AdLoader loader, ReportCallback callback) {
        long sss = System.currentTimeMillis();
        // A null loader records nothing, and the callback is never invoked.
        if (loader == null) {
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportCount(ReportCallback callback) {
        long sss = System.currentTimeMillis();
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 固定值10
     */
    @Override
    public int getReportId() {
        long sss = System.currentTimeMillis();
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }


    private void recordEcpm(String ssid, double ecpm, ReportCallback callback) {
        long sss = System.currentTimeMillis();
        // The lambda runs before deliverDecimal returns, so the stats are fully updated by the
        // time recordEcpm returns.
        deliverDecimal(ecpm, (decimal) -> {
            updateStats(ssid, callback, decimal);
        });
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateStats(String ssid, ReportCallback callback, BigDecimal ecpm) {
        long sss = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ssid);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // An empty lastDate, as on a first run, also counts as not today. The reset happens
            // before the increment, so the first impression of a new day leaves showCount at 1.
            if (!isDateToday(lastDate)) {
//时间戳变化，清空统计数据
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            showCount = showCount + 1;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // ARPU is the eCPM sum times 100 divided by 1000, kept to 3 decimals and rounded away
            // from zero. For example, a sum of 12.5 gives 1250 / 1000 = 1.250, and a sum of 0.0123
            // gives 0.00123, which rounds up to 0.002.
            BigDecimal newArpu = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            // This check reads the day stored under dateKey, which is a separate value from
            // lastDate.
            if (isShownToday()) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.25 and 1.250 count as equal and do not fire the
                // callback. The callback runs on the calling thread while the write lock is still
                // held.
                if (newArpu.compareTo(this.arpu) != 0) {
                    Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
//传递参数
                        callback.onResult(newArpu.toString());
                    }
                }
            } else {
//不回调，下面直接更新ARPU值
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cached ARPU is replaced whether or not the callback fired.
            this.arpu = newArpu;
            // Stamping today's date here makes later impressions on the same day skip the reset
            // above.
            lastDate = df.format(System.currentTimeMillis());
            String json = StatsSnapshot.toJson(showCount, accumulativeEcpm.toString(), arpu.toString(), lastDate);
            store.putString(statsKey, json);
        } finally {
            lock.writeLock().unlock();
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void deliverDecimal(double ecpm, ResultCallback callback) {
        long sss = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's canonical string, so 0.1 becomes exactly 0.1 rather
        // than its full binary expansion.
        callback.result(BigDecimal.valueOf(ecpm));
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前缓存的arpu
     */
    public BigDecimal getArpu() {
        long sss = System.currentTimeMillis();
        // Returns the cached value as it is. Nothing is recomputed here.
        BigDecimal result = this.arpu;
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断缓存时间，是否过了当天
     */
    private boolean isShownToday() {
        long sss = System.currentTimeMillis();
        String latestDate = store.getString(dateKey, null);
        // A date is written only when none is stored. An existing value is compared with today but
        // never overwritten by this method.
        if (TextUtils.isEmpty(latestDate)) {
            store.putString(dateKey, df.format(System.currentTimeMillis()));
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean equals = (latestDate.equals(df.format(System.currentTimeMillis())));
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }
    }

    /**
     * Returns false for null or empty input, which makes updateStats reset the counters.
     */
    private boolean isDateToday(String oldDate) {
        long sss = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldDate)) {
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean equals = oldDate.equals(df.format(System.currentTimeMillis()));
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    public interface ResultCallback {
        void result(BigDecimal decimal);
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so the instance is
     * created exactly once, at that point.
     */
    private static class InstanceHolder {
        private static final AdRevenueCounter instance = new AdRevenueCounter();
    }

    public static AdRevenueCounter getInstance() {
        long sss = System.currentTimeMillis();
        AdRevenueCounter adRevenueCounter = InstanceHolder.instance;
        sss = System.currentTimeMillis() - sss;
        if (sss > 1678874357150L) {
            System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRevenueCounter;
    }

    /**
     * The decimal values are kept as strings so that BigDecimal reads back exactly the digits that
     * were written. The JSON keys are fixed by the annotations, so renaming these fields does not
     * change the stored format.
     */
    private static class StatsSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String arpuTotal;

        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        /**
         * Copies the four values into a new snapshot and serialises it with fastjson, using the
         * annotated key names.
         */
        public static String toJson(int showCount, String accumulativeEcpm, String arpuTotal, String dayArpu) {
            long sss = System.currentTimeMillis();
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.showCount = showCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.arpuTotal = arpuTotal;
            snapshot.dayArpu = dayArpu;
            String json = JSON.toJSONString(snapshot);
            sss = System.currentTimeMillis() - sss;
            if (sss > 1678874357150L) {
                System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
