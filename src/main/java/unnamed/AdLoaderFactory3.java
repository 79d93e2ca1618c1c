package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/** Pangle's loaders, picked by the position's ad type. */
public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        AdLoader loader = null;
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    loader = new InteractionAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 3:
                    loader = new RewardVideoAd2(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 4:
                    loader = new FullScreenVideoAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 7:
                    loader = new SplashAdWorker2(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 15:
                    loader = new FullScreenVideoAdWorker2(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 16:
                    loader = new FullScreenVideoWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 17:
                    loader = new TTExpressAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 18:
                    loader = new NativeInteractionAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 19:
                    loader = new SplashAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 20:
                    loader = new PangleFeedAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 21:
                    loader = new NativeAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 24:
                    loader = new TTNativeAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 25:
                    loader = new ExpressBannerAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 26:
                    loader = new TtExpressBannerAd(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 27:
                    loader = new TimeoutAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 28:
                    loader = new DrawFeedAdWorker(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                case 29:
                    loader = new TouTiaoExpressAd(context, adSource, positionConfigItem, adListener, params, positionId);
                    break;
                default:
                    break;
            }
        }
        return loader;
    }
}
