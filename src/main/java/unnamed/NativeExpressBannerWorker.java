/*
 * Loads and shows one express-rendered native banner from the com.qq.e ads SDK as one step of the
 * ad-core loading chain. loadAd builds a listener, sizes the ad to the banner container and
 * requests a single ad. onADLoaded keeps the first view in nativeExpressADView, records its eCPM
 * and request id, and marks the load as succeeded; an empty result or onNoAD moves the chain on
 * through loadNext. The later calls all act on that stored view: doShow, handleBiddingWin,
 * reportBiddingLoss, destroyAdView and getAdvertiserJson. The first four of these skip their work
 * while the view is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressBannerWorker extends RewardVideoAdLoader {
    /**
     * Holds the ad view from the last successful load. It is assigned only in onADLoaded and is
     * shared by showing, bidding notifications, destruction and the advertiser lookup.
     */
    private NativeExpressADView nativeExpressADView;

        /**
         * Returns whatever getAdvertiserJson produces, so any reflection failure there reaches the
         * caller as a Throwable.
         */
        @Override
        protected Object getAdvertisersInformation() throws Throwable {
            
            long startTime = System.currentTimeMillis();
           
            { Object ret = getAdvertiserJson(); long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return ret; }
        }
    
    /**
     * Hands every argument straight to RewardVideoAdLoader; this class sets no state of its own
     * until loadAd runs.
     */
    public NativeExpressBannerWorker(Context ctx, AdSource adSource
            , PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener
            , AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected void loadAd() {
        
        // Results come back through the listener built here, not as a return value. This method
        // only configures the request and starts it.
        long startTime = System.currentTimeMillis();
       
        { NativeExpressAD.NativeExpressADListener expressADListener = new NativeExpressAD.NativeExpressADListener() {
            // Only index 0 is kept, which matches the single ad requested by loadAD(1). When bound
            // data exists, its eCPM and level go to applyEcpmPrice before adListener.onAdLoaded,
            // so the price is set by the time the listener reacts. A null or empty list counts as
            // a failure and goes to loadNext.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); if (list != null && !list.isEmpty()) { nativeExpressADView = list.get(0); AdData adData = nativeExpressADView.getBoundData(); if (adData != null) { applyEcpmPrice(adData.getECPM(), adData.getECPMLevel()); } setRequestIdFromExtras(nativeExpressADView.getExtraInfo()); loadSucceed = true; if (adListener != null) { adListener.onAdLoaded(); } } else { loadNext(); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            // A render failure is only logged here; no listener callback is made and loadNext is
            // not called.
            @Override
            public void onRenderFail(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            // Exposure is forwarded to the listener as onAdShowed. Click and close are forwarded
            // the same way, while the render callbacks and the left-application callback forward
            // nothing.
            @Override
            public void onADExposure(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); if (adListener != null) { adListener.onAdShowed(); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); if (adListener != null) { adListener.onAdClicked(); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); if (adListener != null) { adListener.onAdClosed(); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }

            // On no fill, this sends a stat with code 3, advances the chain with loadNext, and
            // records a failure stat that joins the SDK error code to its message.
            @Override
            public void onNoAD(AdError adError) {
                
                long startTime = System.currentTimeMillis();
               
                { Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); sendStatRequest("", 0, 3); loadNext(); loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()); long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358880L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
            }
        }; Context context = activity == null ? application : activity;
        // The fallback width in dp, used when there is no params, no container, or the container
        // has not been laid out yet (inner width 0 or less).
        int bannerWidth = 320;
        // Fit the ad width to the inner width of the banner container
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // Computes the inner width in pixels, excluding horizontal padding. For example, a
            // 1080 px container with 24 px padding on each side gives 1032 px, which px2dp turns
            // into about 344 dp at density 3 for the ADSize.
            int width = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (width > 0) {
                bannerWidth = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD nativeExpressAD;
        // With a bidding token, the token is passed to the constructor for a bid-based load;
        // without one, a plain request is made for positionId.
        if(TextUtils.isEmpty(biddingToken)){
            nativeExpressAD = new NativeExpressAD(context, new ADSize(bannerWidth,ADSize.AUTO_HEIGHT), positionId, expressADListener);
        }else{
            nativeExpressAD = new NativeExpressAD(context, new ADSize(bannerWidth,ADSize.AUTO_HEIGHT), positionId, expressADListener,biddingToken);
        }
        // Video creatives use autoplay policy 0 and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests exactly one ad, which is why onADLoaded reads only the first list entry.
        nativeExpressAD.loadAD(1);

        long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
    }

    /**
     * Reports a won auction to the SDK at winPrice. Nothing is sent if no view was loaded.
     */
    @Override
    protected void handleBiddingWin() {
        
        long startTime = System.currentTimeMillis();
       
        { if (nativeExpressADView != null) { nativeExpressADView.sendWinNotification(winPrice); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
    }

    /**
     * Always returns true, so the caller treats this source as able to supply an eCPM; onADLoaded
     * records that eCPM through applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        
        long startTime = System.currentTimeMillis();
        
        { long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return true; }
    }

    /**
     * Logs the source type, position, winning adnId and price, then sends a loss notification with
     * the competing ecpm, reason 1 and that adnId. This is skipped when no view exists.
     */
    @Override
    protected void reportBiddingLoss(String adnId, int ecpm) {
        
        long startTime = System.currentTimeMillis();
       
        { if (nativeExpressADView != null) { Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+(positionId)+StringDecoder.decode(new byte[]{}, new byte[]{}) +adnId +StringDecoder.decode(new byte[]{}, new byte[]{}) +ecpm); nativeExpressADView.sendLossNotification(ecpm, 1, adnId); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
    }

    @Override
    protected void doShow(Activity activity) {
        
        // The ad is shown only while the view has no parent, so a second call after it is attached
        // changes nothing. Missing params or a missing container also leave the screen unchanged.
        // render is called first. The view is then wrapped in a FrameLayout that is centered and
        // fills the container's width, and the view is centered inside it at its wrap-content
        // size.
        long startTime = System.currentTimeMillis();
       
        { if (nativeExpressADView != null && nativeExpressADView.getParent() == null) { if (params != null) { ViewGroup adContainer = params.getBannerContainer(); if (adContainer != null) { nativeExpressADView.render(); FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); FrameLayout expressAdFl = new FrameLayout(activity); adParams.gravity = Gravity.CENTER; adContainer.addView(expressAdFl, adParams); FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); flParam.gravity = Gravity.CENTER; expressAdFl.addView(nativeExpressADView, flParam);
                    // Destroy the ad view when the controller releases the container
                    com.telmeno.core.adcore.ad.controller.BannerContainerObserver.observe(expressAdFl,nativeExpressADView, () -> { destroyAdView(); }); } } } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
    }

    /**
     * Releases the SDK view. The field is not cleared afterwards, so later calls still see a
     * non-null, destroyed view.
     */
    private void destroyAdView() {
        
        long startTime = System.currentTimeMillis();
       
        { if(nativeExpressADView != null){ nativeExpressADView.destroy(); } long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return; }
    }

    /**
     * Follows a chain of private fields by reflection: from the ad view through two nested
     * objects, then into the superclass of a callback object. The final field is cast to
     * JSONObject. A missing field, a null link or a type mismatch surfaces as a Throwable, so this
     * needs a view from a successful load.
     */
    protected JSONObject getAdvertiserJson() throws Throwable{
        
        long startTime = System.currentTimeMillis();
       
        { Object parentObj = FieldReflector.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{})); parentObj = FieldReflector.getFieldValue(parentObj, parentObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}) );Object visibleCallback = FieldReflector.getFieldValue(parentObj, parentObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));JSONObject response = (JSONObject)FieldReflector.getFieldValue(visibleCallback, visibleCallback.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));long elapsedTime = System.currentTimeMillis() - startTime; if (elapsedTime > 1678874358881L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); } return response; }
    }
}
