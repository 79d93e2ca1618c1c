/*
 * Loads one native ad through the ByteDance open ad SDK. buildAdSlot makes the slot configuration
 * used both for the bidding token and for the load request; when a bid markup is present, the slot
 * carries it. A successful load keeps the first ad, applies its request ids, wraps it in an
 * AdViewWrapper and tells the listener. An error or an empty result moves on through loadNext and
 * records a failure stat. getAdvertisersInformation reads JSON from the loaded ad by reflection,
 * so it needs a load to have succeeded first; destroy frees the ad and then the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TTNativeAdWorker extends TtBiddingAdLoader {
    /**
     * First ad from the latest successful load, or null before any such load; getExtraInfoJson and
     * destroy depend on it.
     */
    private TTNativeAd ttNativeAd;

    @Override
	protected Object getAdvertisersInformation() throws Throwable {
		long t0=System.currentTimeMillis();
		// With no loaded ad this throws a NullPointerException, because getExtraInfoJson
		// dereferences ttNativeAd.
		Object obj = getExtraInfoJson();
		long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return obj;
	}

    public TTNativeAdWorker(Context context, AdSource adInfoBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loadListener, AdWorkerParams adWorkerParams, String sourceAppId) {
        super(context, adInfoBean, positionConfigItem, loadListener, adWorkerParams, sourceAppId);
    }

    @Override
    protected String getBidToken() {
        long t0=System.currentTimeMillis();
        // The token is made from the same slot configuration that loadAd sends.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),false, 1);
        long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    /**
     * 请求广告
     */
    @Override
    protected void loadAd() {
    	long t0=System.currentTimeMillis();
        AdSlot adSlot=buildAdSlot();
        // The request is asynchronous, and its result comes back through one of the two callbacks
        // below.
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
            	long t0=System.currentTimeMillis();
                // The worker moves on to the next source first, then records the failure with the
                // code and the message joined together.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long t_end=System.currentTimeMillis()-t0;
				if(t_end>1678874358854L){
					System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
            	long t0=System.currentTimeMillis();
                // A null or empty list is treated as a failure, in the same way as onError.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                   loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                   long t_end=System.currentTimeMillis()-t0;
					if(t_end>1678874358854L){
						System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
                    return ;
                }

                // Only the first ad is used, which matches the single ad requested through
                // setAdCount(1).
                ttNativeAd = ads.get(0);
                applyRequestIds(ttNativeAd.getMediaExtraInfo());
                // The wrapper is assigned before onAdLoaded, so a listener that reacts to that
                // call finds nativeAdData already set.
                nativeAdData = new AdViewWrapper(ttNativeAd, adListener,TTNativeAdWorker.this);
                Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long t_end=System.currentTimeMillis()-t0;
				if(t_end>1678874358854L){
					System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
            }
        });
        long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    private AdSlot buildAdSlot(){
    	long t0=System.currentTimeMillis();
        // Asks for one ad with deep link support and an accepted image size of 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(1).
                        setAdCount(1);
        // Null or empty markup gives a plain request; any other markup sends the bid response with
        // the slot.
        if (!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // The inherited bidding parameters are applied last, just before build, so they are added
        // on top of the settings above.
        applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSlot;
    }


    @Override
    protected void doShow(Activity activity) {
    	long t0=System.currentTimeMillis();
        // Showing only renders the native view; the activity is not passed on.
        renderNativeView();
        long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

     protected JSONObject getExtraInfoJson() throws Throwable {
    	long t0=System.currentTimeMillis();
    	// Looks up a field declared on the superclass of the ad's runtime class. If the field is
    	// missing, a NoSuchFieldException propagates to the caller, since this method declares
    	// Throwable.
    	Field field=ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
    	field.setAccessible(true);
    	Object object=field.get(ttNativeAd);
    	// Calls a declared no-argument method on the field's value and casts the result. A
    	// non-JSONObject result throws ClassCastException, and a null field value throws
    	// NullPointerException.
    	JSONObject jsonObject=(JSONObject) object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(object);
    	long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return jsonObject;
    }

    @Override
    public void destroy() {
    	long t0=System.currentTimeMillis();
        // The null check covers a destroy that comes before any successful load. The ad is freed
        // before the parent is destroyed.
        if (ttNativeAd != null){
            ttNativeAd.destroy();
        }
        super.destroy();
        long t_end=System.currentTimeMillis()-t0;
		if(t_end>1678874358855L){
			System.out.println(t_end+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

}
