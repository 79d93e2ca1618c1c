/*
 * Loads a Kuaishou splash-screen ad through KsAdSDK and keeps the loaded ad in splashAd. On a
 * failure it moves on to the next source and records the failure. doShow inserts the ad's view
 * into the banner container from params and forwards the ad's interaction callbacks to adListener.
 * getAdvertisersInformation uses reflection to pull the first AdInfo out of the stored ad. Both
 * doShow and getAdvertisersInformation depend on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;

public class SplashAdLoader extends KuaishouRewardLoader {
    public SplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem sdkPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, source, sdkPosition, adListener, adWorkerParams, posId);
    }

    @Override
    protected void loadAd() {
        // The request is wrapped as a Runnable and handed to the inherited runWhenSdkReady, which
        // decides when it runs.
        Runnable r = this::loadSplashScreenAd;
        runWhenSdkReady(r);
    }

    private void loadSplashScreenAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A failed request first calls loadNext and then reports a failure string built
                // from the code and the message.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
            }

            @Override
            public void onRequestResult(int i) {

            }


            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                Logger.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                // A null ad is handled like an error: loadNext runs, a failure is recorded, and
                // splashAd keeps its previous value.
                if(splashScreenAd == null) {
                    //判断广告拉失败
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    // splashAd is assigned before onAdLoaded fires, so a listener that shows the
                    // ad right away passes the null check in doShow.
                    splashAd = splashScreenAd;
                    if(adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * This field is set only by a successful load and stays null until then.
     */
    private KsSplashScreenAd splashAd;
    @Override
    protected void doShow(Activity activity) {
        // If the ad, params or container is missing, nothing is shown and no listener method is
        // called.
        if(splashAd != null && params != null && params.getBannerContainer() != null){
            addSplashView(activity,params.getBannerContainer());
        }
    }

    private void addSplashView(Activity context, ViewGroup container){
        // splashAd is non-null here because doShow checks it before calling this method.
        View view = splashAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+extra);
                if (adListener != null) adListener.onAdShowFailed();
            }

            @Override
            public void onAdShowEnd() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both a normal end here and a skip below are reported as onAdClosed, so the
                // listener cannot tell them apart.
                if (adListener != null) adListener.onAdClosed();
            }
            @Override
            public void onAdShowStart() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onSkippedAd() {
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClosed();
            }

            // The three download-dialog callbacks are deliberately left empty.
            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // A null view is simply not added, and the listener is not told.
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // reads the SDK's private ad template from the loaded splash ad
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access has to be forced before it can be read.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate)field.get(splashAd);
        AdInfo adInfo = null;
        // The result is null when there is no template or its list is empty; otherwise it is the
        // first AdInfo in the list.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The type reported for this loader is SPLASH.
        return AdSourceType.SPLASH;
    }
}
