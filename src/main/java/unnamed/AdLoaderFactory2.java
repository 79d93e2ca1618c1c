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
        AdLoader AdLoader = null;

        String sourceName = "";
        if(AdSource != null){
            sourceName = AdSource.getSourceType();
        }

        int adStyle = -1;
        if (positionConfigItem != null) {
            adStyle = positionConfigItem.getAdType();
        }

        // Only one source type is handled; the loader is picked by ad type
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adStyle) {
                case 2:
                    AdLoader = new TypeTwoAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 3:
                    AdLoader = new TypeThreeAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 4:
                    AdLoader = new TypeFourAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 5:
                    AdLoader = new TypeFiveAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 6:
                    AdLoader = new TypeSixAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 7:
                    AdLoader = new TypeSevenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 8:
                    AdLoader = new TypeEightAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 9:
                    AdLoader = new TypeNineAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 10:
                    AdLoader = new TypeTenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 11:
                    AdLoader = new TypeElevenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 12:
                    AdLoader = new TypeTwelveAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 13:
                    AdLoader = new TypeThirteenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                case 14:
                    AdLoader = new TypeFourteenAdLoader(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
                    break;
                default:
                    break;
            }
        }

        // Timing guard; only prints for an implausibly long elapsed time
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357749L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoader;
    }
    

}
