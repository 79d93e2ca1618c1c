/*
 * Requests one draw ad through KsAdSDK, keeps it, and on show places its view into the banner
 * container supplied in params. loadAd defers the request through runWhenSdkReady; getBidToken
 * then issues an asynchronous loadDrawAd call whose listener sets drawAd and interactionListener
 * before reporting onAdLoaded. A null, empty or error result calls loadNext and then loadFailStat.
 * doShow and getAdvertisersInformation both read the stored drawAd, so they rely on a successful
 * load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KuaishouRewardLoader {

    /**
     * Null until onDrawAdLoad receives a usable list. Only the first ad of that list is stored
     * here, and doShow and getAdvertisersInformation both read it.
     */
    private KsDrawAd drawAd;
    /**
     * Created once per successful load and attached twice: right after loading and again in doShow
     * before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    public KsDrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String innerAdLoaderId) {
        super(context, adSource, positionConfigItem, adListener, params, innerAdLoaderId);
    }

    /**
     * Sends an asynchronous draw-ad request built from createSceneBuilder() and returns without
     * waiting. All results arrive on the SDK listener below.
     */
    private void getBidToken(){
        long startTime=System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime=System.currentTimeMillis();
                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+i
                        +StringDecoder.decode(new byte[]{},new byte[]{})+s);
                // loadNext runs before the failure is recorded. The reason passed to loadFailStat
                // joins the error code i and the message s with a decoded separator.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{},new byte[]{})+s);

                long elapsed=System.currentTimeMillis()-startTime;
                // Prints only when the measured time exceeds this constant. The check never
                // changes the callback's outcome.
                if(elapsed>1678874356857L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                long startTime=System.currentTimeMillis();
                Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list, an empty list or a null first element all take the failure branch
                // at the bottom. Because of this, drawAd is never overwritten with null here.
                if(list!=null&&list.size()>0&&list.get(0)!=null){
                    // Any ads after the first are ignored.
                    drawAd=list.get(0);

                    // The five video callbacks only log. Only onAdClicked and onAdShow forward to
                    // adListener.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayStart() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            // adListener comes from the constructor unchecked, so every forward is
                            // guarded against null.
                            if(adListener!=null){
                                adListener.onAdClicked();
                            }

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime=System.currentTimeMillis();
                            Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if(adListener!=null){
                                adListener.onAdShowed();
                            }

                            long elapsed=System.currentTimeMillis()-startTime;
                            if(elapsed>1678874356857L){
                                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded fires, so a show triggered by
                    // that callback already has click and show forwarding wired.
                    drawAd.setAdInteractionListener(interactionListener);
                    if(adListener!=null){
                        adListener.onAdLoaded();
                    }
                }else{
                    // An empty result is handled like onError: hand over to loadNext, then record
                    // a failure with a fixed decoded reason.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1678874356857L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1678874356857L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startTime=System.currentTimeMillis();
        // The request is queued until the SDK is ready. loadAd itself returns at once, and success
        // or failure is reported later through the listener.
        runWhenSdkReady(()->getBidToken());

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1678874356857L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1678874356857L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always true, with no dependence on load state.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // The view is added only while it has no parent, so a repeat doShow after the view is
        // attached does nothing. Android's ViewGroup.addView throws for a child that already has a
        // parent.
        if(drawAd!=null&&activity!=null&&drawAd.getDrawView(activity).getParent()==null) {
            // Without params or a banner container nothing is shown, and no error is reported to
            // adListener.
            if (params != null && params.getBannerContainer() != null) {
                // The listener is attached again just before the view enters the hierarchy.
                drawAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1678874356857L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime=System.currentTimeMillis();
        // read the SDK's internal ad template by reflection
        Field field=drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // setAccessible(true) is needed because the field read is not public on the SDK class.
        field.setAccessible(true);
        AdTemplate adTemplate=(AdTemplate)field.get(drawAd);
        // Takes the first AdInfo when the template exists and its list is non-empty. For example,
        // a template with two entries yields entry 0, while a null template or an empty list
        // yields null.
        AdInfo adInfo=adTemplate!=null&&adTemplate.adInfoList.size()>0?adTemplate.adInfoList.get(0):null;

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1678874356857L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The caller receives either that first AdInfo or null.
        return adInfo;
    }
}
