/*
 * Loads a Kuaishou native ad once the SDK is ready, wraps the first returned ad for display, and
 * exposes its ad info through reflection. loadAd defers to runWhenSdkReady, which runs
 * getBidToken; that builds a scene from createSceneBuilder and asks the SDK load manager for
 * native ads. The callback either moves on with loadNext and records a failure statistic, or
 * stores the ad in ksNativeAd and nativeAdData and notifies the listener. doShow and
 * getAdvertisersInformation both rely on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouRewardLoader{

    /**
     * Set only by onNativeAdLoad on success, so it stays null before loading and after errors;
     * getAdvertisersInformation would then throw NullPointerException.
     */
    private KsNativeAd ksNativeAd;

    public KsNativeAdLoader(Context context,
                            AdSource adConfig,
                            PositionConfigBean.PositionConfigItem positonConfigItem,
                            IAdListener adListener,
                            AdWorkerParams adWorkerParams, String ksSdkVersion) {
        super(context, adConfig, positonConfigItem, adListener, adWorkerParams, ksSdkVersion);
    }

    /**
     * Requests native ads rather than returning a token; results arrive asynchronously through the
     * listener, so this method can return before either callback runs.
     */
    private void getBidToken(){
        long currentTimeMillis = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();

        KsScene scene = createSceneBuilder().build();
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // On an SDK error the next source is tried first, then the failure is recorded as
                // one string built from the error code, a decoded text and the message.
                loadNext();
                loadFailStat(i + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874356855L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list or a null first element all count as a failure; only
                // the first ad is kept and any further ads are ignored.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    ksNativeAd = list.get(0);
                    // nativeAdData is inherited; the wrapper gets the same listener so later ad
                    // events can reach it.
                    nativeAdData = new KuaishouNativeAd(ksNativeAd, adListener);
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874356855L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356855L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading waits for SDK initialization, so getBidToken runs only when runWhenSdkReady
        // invokes the callback.
        runWhenSdkReady(()->{
            getBidToken();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356855L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356855L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Reports that this loader can compute eCPM.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356855L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps the ad info in a private field of the native ad
        Field field = ksNativeAd.getClass().getDeclaredField(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // Throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo info = (AdInfo) field.get(ksNativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356855L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
