/*
 * Picks the concrete AdLoader for a single source type, keyed by the ad type in the position
 * config, and passes all six constructor arguments through unchanged. A null source or null config
 * falls back to an empty source name or an ad type of -1, and neither selects a loader. A source
 * name other than the one matched, or an ad type outside 2 to 14, also returns null. Callers must
 * therefore be ready for a null loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context, AdSource AdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appPosId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null unless both the source name and the ad type match a case below.
        AdLoader AdLoader = null;

        // The empty default lets the equals call below run when AdSource is null; an empty name
        // selects no loader.
        String sourceName = "";
        if(AdSource != null){
            sourceName = AdSource.getSourceType();
        }

        // -1 matches no case, so a missing config always ends with a null result.
        int adStyle = -1;
        if (positionConfigItem != null) {
            adStyle = positionConfigItem.getAdType();
        }

        // Only one source type is handled; the loader is picked by ad type
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types 2 through 14 each map to exactly one loader class. For example, an ad type
            // of 3 builds a RewardVideoAdWorker and an ad type of 14 builds a BaiduBannerAdLoader.
            switch (adStyle) {
                case 2:
                    // Each constructor receives the caller's arguments as given; no defaults are
                    // filled in here even when the source or config was null.
                    AdLoader = new TypeTwoAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 3:
                    AdLoader = new RewardVideoAdWorker(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 4:
                    AdLoader = new FullScreenVideoAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 5:
                    AdLoader = new BaiduRewardVideoLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 6:
                    AdLoader = new BaiduFeedAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 7:
                    AdLoader = new BaiduNativeAdWorker(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 8:
                    AdLoader = new BaiduExpressFeedAd(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 9:
                    AdLoader = new BaiduFeedAd2(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 10:
                    AdLoader = new TypeTenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 11:
                    AdLoader = new BaiduFeedAd3(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 12:
                    AdLoader = new BaiduFeedLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 13:
                    AdLoader = new BaiduNativeAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 14:
                    AdLoader = new BaiduBannerAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                // Types outside 2 to 14, including the -1 fallback, leave the result null.
                default:
                    break;
            }
        }

        // Timing guard; only prints for an implausibly long elapsed time
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null for an unmatched source name or ad type; otherwise a freshly built loader on each
        // call.
        return AdLoader;
    }
    

}
