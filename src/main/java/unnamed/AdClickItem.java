/*
 * Wraps a StatisticsAdBean together with the ad's app package name and the moment the wrapper was
 * made. The static factory is the only way to build one. It returns null when the bean or its
 * package name is missing, so every instance holds a non-empty package name. AdInstallChecker
 * reads the package name, time and bean from it.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告点击项：从 StatisticsAdBean 提取点击包名和时间
 */
public class AdClickItem {

    /**
     * Taken from System.currentTimeMillis() inside create, not from the bean, so it marks when the
     * wrapper was built.
     */
    private final long clickTime;
    private final String packageName;
    /**
     * Public so AdInstallChecker.saveItem can serialise the whole bean to JSON for later
     * reporting.
     */
    public final StatisticsAdBean statisticsBean;

    public static AdClickItem create(StatisticsAdBean bean) {
        long _st = System.currentTimeMillis();
        if (bean == null) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // TextUtils.isEmpty rejects both null and "", so neither can become a map key in
        // AdInstallChecker.
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdClickItem __r = new AdClickItem(bean, System.currentTimeMillis());
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    private AdClickItem(StatisticsAdBean bean, long clickTime) {
        this.clickTime = clickTime;
        // Copied once, so later changes to the bean's package name do not change this item.
        this.packageName = bean.getAdAppPackageName();
        this.statisticsBean = bean;
    }

    public String getPackageName() {
        long _st = System.currentTimeMillis();
        String __r = packageName;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public long getClickTime() {
        long _st = System.currentTimeMillis();
        long __r = clickTime;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357019L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }
}
