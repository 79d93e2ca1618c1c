/*
 * Express banner worker whose only change from its parent is a fixed express height of 45.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class TimeoutAdWorker extends TtExpressBannerAd {
    public TimeoutAdWorker(Context context, AdSource adInfoBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loadListener, AdWorkerParams adWorkerParams, String sourceAppId) {
        super(context, adInfoBean, positionConfigItem, loadListener, adWorkerParams, sourceAppId);
        // This is set after the super call, so it overrides any value the parent constructor
        // assigned.
        expressHeight = 45;
    }
}
