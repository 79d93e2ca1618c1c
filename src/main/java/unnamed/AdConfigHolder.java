/*
 * Wraps a GlobalConfigBean that may be null; frequency control counts as enabled only when the
 * config, its adFrequencyConfig, and that object's l field equal to 1 all hold.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 广告配置相关
 */
public class AdConfigHolder {

    private final GlobalConfigBean config;

    public AdConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        return config;
    }

    public boolean isFrequencyEnabled() {
        return getConfig() != null &&
                getConfig().adFrequencyConfig != null && getConfig().adFrequencyConfig.l == 1;
    }
}
