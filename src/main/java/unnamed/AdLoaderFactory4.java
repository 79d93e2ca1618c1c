/*
 * Builds the ad loader for one ad source and position. The source type from the AdSource is
 * compared with a decoded constant. Only on a match does the position's ad type pick one of eleven
 * worker classes, each given the same six constructor arguments unchanged. The method returns null
 * when the source type differs, when the ad type has no case, or when the position config is null,
 * so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Holds only a static factory method and keeps no state between calls, so concurrent callers do
 * not affect each other.
 */
public class AdLoaderFactory4 {
    /**
     * Example: a matching source with ad type 7 yields a SplashAdWorker4, while ad type 5 has no
     * case, falls through the switch and returns null.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sid) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null source leaves adn at this initial literal instead of throwing on getSourceType.
        String adn = "";
        if(adSource != null) {
            adn = adSource.getSourceType();
        }
        // -1 matches no case in the switch, so a null position config always leads to a null
        // loader.
        int adType = -1;
        if(positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // equals is called on adn, which is never null here because it starts as a literal and
        // getSourceType is only read from a non-null source.
        if (adn.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (adType) {
                    case 3:
                        adLoader = new RewardVideoAdWorker2(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 22:
                        adLoader = new RewardVideoWorker(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 23:
                        adLoader = new FullScreenVideoAd2(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 6:
                        adLoader = new TencentNativeAdWorker2(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 7:
                        adLoader = new SplashAdWorker4(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 8:
                        adLoader = new GdtInterstitialWorker(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 9:
                        adLoader = new GdtInterstitialWorker2(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 10:
                        adLoader = new Type10AdWorker(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 11:
                        adLoader = new NativeExpressBannerWorker(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 12:
                        adLoader = new TencentNativeAdWorker(context, adSource, positionConfigItem, adListener, params, sid);
                        break;
                    case 13:
                        adLoader = new SplashAdWorker3(context, adSource, positionConfigItem, adListener,  params, sid);
                        break;

                }
        }

        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
        // threshold; the returned loader is not affected either way.
        if (end - start > 1678874358885L) { System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adLoader;
    }
}
