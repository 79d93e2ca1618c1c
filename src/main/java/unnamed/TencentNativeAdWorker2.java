/*
 * Loads a single native feed ad through the com.qq.e NativeUnifiedAD SDK and adapts it to this
 * loader's bidding, caching, showing and lifecycle hooks. loadAd registers a listener whose
 * onADLoaded stores the first returned ad in nativeAd and wraps it in nativeAdData before
 * notifying adListener. Empty results or load errors move on through loadNext. Every later hook
 * (bidding notices, render info, resume, destroy) checks that nativeAd is non-null first, so each
 * does nothing if no ad was loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 *
 * 广点通信息流
 */

public class TencentNativeAdWorker2 extends RewardVideoAdLoader {
    private NativeUnifiedADData nativeAd;

    public TencentNativeAdWorker2(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
            IAdListener listener, AdWorkerParams params, String s) {
        super(context, source, item, listener, params, s);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfoJson();
    }

    // Reads the ad info JSON out of the SDK's internal objects by reflection
    protected JSONObject getAdInfoJson() throws Throwable{
        Object obj = nativeAd;
        // Three reflective reads in a chain, each looking up a field on the class of the previous
        // result; the last field is looked up on the superclass. A null at any step throws, and
        // the declared Throwable passes that to the caller.
        obj = FieldReflector.getFieldValue(obj,obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = FieldReflector.getFieldValue(obj,obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject)FieldReflector.getFieldValue(obj,obj.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }


    @Override
    protected void reportBiddingLoss(String reason,int realBidding) {
        // A loss notice is sent only for an ad that actually loaded; otherwise the call is
        // silently skipped.
        if(nativeAd != null){
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realBidding);
            nativeAd.sendLossNotification(realBidding, 1, reason);
        }
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                //获取返回来的广告对象
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is used, which matches the single ad requested by
                    // loadData(1).
                    nativeAd = list.get(0);
                    //做ecpm相关的操作
                    applyEcpmPrice(nativeAd.getECPM(),nativeAd.getECPMLevel());
                    setRequestIdFromExtras(nativeAd.getExtraInfo());
                    nativeAdData = new NativeUnifiedAd(nativeAd,sceneAdId,getSource().getSourceType(),positionId,adListener);
                    loadSucceed =true;
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }else {
                    // A non-null but empty list is treated like a failure and falls through to the
                    // next source.
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On failure the stat request is sent before moving on, and the failure reason
                // recorded afterwards combines the error code and message.
                sendStatRequest("",0,3);
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD mAdManager;

        // TextUtils.isEmpty is true for both null and "", so either case uses the constructor
        // without a bidding token.
        if (TextUtils.isEmpty(biddingToken)){
            mAdManager = new NativeUnifiedAD(application, positionId, adUnifiedListener);
        }else{
            mAdManager = new NativeUnifiedAD(application, positionId, adUnifiedListener,biddingToken);
        }

        mAdManager.loadData(1);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void handleBiddingWin() {
        // The win price comes from the inherited winPrice field; nothing is sent if no ad loaded.
        if(nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if(nativeAdData != null) {
            // The wrapping listener only forwards onAdShowed to its parent. It must be installed
            // before renderNativeView so the show callbacks pass through it.
            nativeAdData.setAdListener(new CompositeAdListener(adListener,null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeView();
    }

    @Override
    protected AdRenderView wrapperRender(AdRenderView nativeAdStyle) {
        // Only NativeAdStyle renders get the app info fields; any other render is passed to super
        // unchanged.
        if(nativeAdStyle instanceof NativeAdStyle){
            applyAppMiitInfo((NativeAdStyle)nativeAdStyle);
        }
        return super.wrapperRender(nativeAdStyle);
    }

    public void applyAppMiitInfo(NativeAdStyle nativeAdStyle){
        // If the ad has no app info, the style keeps its existing version, author, privacy and
        // permission values.
        if(nativeAd != null && nativeAd.getAppMiitInfo() != null){
            nativeAdStyle.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAd != null){
            nativeAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The parent's teardown runs first, then the SDK ad object is destroyed.
        super.onDestroy();
        if (nativeAd != null){
            nativeAd.destroy();
        }
    }
}
