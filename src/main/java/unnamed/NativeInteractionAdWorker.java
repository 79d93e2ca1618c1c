/*
 * Reuses the feed ad worker's loading unchanged and overrides only the show step, so that a loaded
 * feed ad is displayed on the given activity as a native interaction ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeInteractionAdWorker extends PangleFeedAdWorker {
    public NativeInteractionAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String adType) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkParams, adType);
    }

    @Override
    protected void doShow(final Activity ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // All display work is delegated to the inherited renderNativeInteraction, which receives
        // the activity exactly as doShow got it.
        renderNativeInteraction(ctx);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis1 > 1678874358848L){
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
