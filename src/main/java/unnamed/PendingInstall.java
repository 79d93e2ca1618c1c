/*
 * Describes one tracked ad click. Gson stores it inside the map that AdInstallChecker saves to
 * MMKV and rebuilds it on restore. SerializedName fixes the JSON keys for the package name and
 * click time, while statisticsJson is stored under its own field name. AdInstallChecker uses
 * isExpired to decide when to stop checking an entry without reporting it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.syvetor.vipgift.StringDecoder;

/**
 * 待检查的点击项（持久化到 MMKV）
 */
public class PendingInstall {
    @SerializedName("adAppPackageName")
    private String packageName;
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * The JSON of the clicked ad's StatisticsAdBean. checkInstalled turns it back into a bean and
     * sets the install flag before reporting.
     */
    private String statisticsJson;

    public String getPackageName() {
        long _st = System.currentTimeMillis();
        String __r = packageName;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void setPackageName(String packageName) {
        long _st = System.currentTimeMillis();
        this.packageName = packageName;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getClickTime() {
        long _st = System.currentTimeMillis();
        long __r = clickTime;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void setClickTime(long clickTime) {
        long _st = System.currentTimeMillis();
        this.clickTime = clickTime;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStatisticsJson() {
        long _st = System.currentTimeMillis();
        String __r = statisticsJson;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void setStatisticsJson(String statisticsJson) {
        long _st = System.currentTimeMillis();
        this.statisticsJson = statisticsJson;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否已过期（超过 3 天）
     */
    public boolean isExpired() {
        long _st = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000, or three days. With clickTime 0, a current time of
        // 259199999 gives false and 259200000 gives true. If the clock is set back before
        // clickTime, the difference is negative and the entry stays unexpired.
        boolean __r = System.currentTimeMillis() - clickTime >= 259200000L;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    @Override
    public String toString() {
        long _st = System.currentTimeMillis();
        // Printed when AdInstallChecker logs the pending map in debug mode.
        String __r = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + '}';
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }
}
