package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * Hands events to the app's own statistics class, the one named in the core's init config.
 */
public class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();
    private IThirdPartyStatistics delegate;

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String event, JSONObject jsonObject) {
        IThirdPartyStatistics target = getDelegate();
        if (target != null) {
            target.execUpload(context, event, jsonObject);
        }
    }

    private synchronized IThirdPartyStatistics getDelegate() {
        if (delegate == null) {
            AdCoreParams config = AdCoreContext.getParams();
            Class<?> type = config == null ? null : config.getThirdPartyStatisticsClass();
            if (type != null) {
                try {
                    delegate = (IThirdPartyStatistics) type.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return delegate;
    }
}
