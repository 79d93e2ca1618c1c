package com.syvetor.business.net;

import com.syvetor.business.utils.PropertiesStore;

/**
 * The server host chosen in the debug menu; "" while none is chosen.
 */
public class HostManager {
    private static final String KEY_HOST = "environment_host";
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        // Returns "" when nothing was stored.
        return PropertiesStore.getInstance().getProperty(KEY_HOST, "");
    }

    public void setEnvironment(String host) {
        PropertiesStore.getInstance().putProperty(KEY_HOST, host);
    }
}
