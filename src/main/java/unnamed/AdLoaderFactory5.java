/*
 * Chooses which ad loader to build for a source and a position, and returns null when it cannot
 * pick one. It builds a loader only when the source's type string equals a decoded constant. The
 * position's integer ad type then selects one of eight KuaishouRewardLoader subclasses. Every
 * subclass gets the same six constructor arguments.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory5 {
    /**
     * Callers get null whenever no branch matches, so they must null-check the result before using
     * it.
     */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem sdkPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        KuaishouRewardLoader loader = null;
        // adType starts as a literal so that the equals call below always runs on a non-null
        // string, even when source is null.
        String adType = "" ;
        if(source != null){
            adType = source.getSourceType();
        }
        // A null position becomes -1, which no case matches, so the method returns null for it.
        int posType = sdkPosition != null ? sdkPosition.getAdType() : -1;
        // If the source type differs from the decoded constant, the switch is skipped entirely and
        // null is returned.
        if (adType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                // For example, posType 7 builds a SplashAdLoader and posType 10 builds a
                // KsRewardVideoAdapter. Values 6, 8 and any other value not listed leave loader
                // null.
                switch (posType){
                    case 1:
                        loader = new KuaishouFeedAdWorker(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 2:
                        loader =  new KsInterstitialAdapter(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 3:
                        loader = new RewardVideoAdapter(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 4:
                        loader =new KsFullScreenVideoAdapter(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 5:
                        loader =  new KsNativeAdLoader(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 7:
                        loader =new SplashAdLoader(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 9:
                        loader = new KsDrawAdLoader(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                    case 10:
                        loader =  new KsRewardVideoAdapter(context, source, sdkPosition, adListener, adWorkerParams, posId);
                        break;
                }
        }
        return loader;
    }
}
