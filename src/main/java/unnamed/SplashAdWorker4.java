/*
 * Loads and shows a single splash ad through the com.qq.e SplashAD class, reporting each stage to
 * the shared IAdListener and the base loader's statistics hooks. loadAd builds a listener, creates
 * the SplashAD (with a bidding token when one exists) and only fetches; onADLoaded records the
 * ECPM and request id and marks the ad loaded. doShow later places the ad into the banner
 * container from params. The adLoaded flag decides whether a later onNoAD counts as a load
 * failure, which moves on with loadNext, or as a show failure. Bidding results go back to the SDK
 * object, and getAdvertisersInformation reads the ad response JSON out of it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class SplashAdWorker4 extends RewardVideoAdLoader {

    /**
     * Created in loadAd and reused by the show, bidding and reflection methods, so those either
     * run after loadAd or check it for null first.
     */
    private SplashAD splashAd;
    /**
     * Keeps onVideoFinish to one call per worker, because onADTick keeps firing while the
     * remaining time stays at or below 900; nothing shown resets it.
     */
    private boolean videoFinished;
    /**
     * Set only by onADLoaded; onNoAD reads it to choose between the show-failure path and the
     * load-failure path.
     */
    private boolean adLoaded;

    public SplashAdWorker4(Context ctx, AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener,
                           AdWorkerParams params, String sessionId) {
        super(ctx,adSource,positionConfig,adListener,params,sessionId);
    }

    @Override
    protected void loadAd() {
        // The SplashAD is assigned further down, before fetchAdOnly, so the callbacks below can
        // use splashAd without a null check.
        long mmStartTime = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADDismissed() {
                long StartTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - StartTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long mStartTime = System.currentTimeMillis();
                // A null error falls back to code 500 and an empty message. For example, with a
                // null error before any load, a stat request is sent with ("", 0, 3), the load
                // failure is recorded as "500" plus the decoded separator, and loadNext hands over
                // to the next source.
                int code = error != null ? error.getErrorCode() : 500;
                String message = error != null ? error.getErrorMsg() : "";
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Cleared on both paths, so the base class no longer treats this worker as loaded.
                loadSucceed = false;
                // Once onADLoaded has run, the failure happened while showing, so the chain does
                // not advance to another source.
                if(adLoaded){
                    notifyShowFailed(code, message);/**展示中失败*/
                    showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                }else{
                    sendStatRequest("",0, 3);/**加载失败用这个*/
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    loadNext();
                }
                long l = System.currentTimeMillis() - mStartTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long StArtTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long l = System.currentTimeMillis() - StArtTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long StartTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null)
                    adListener.onAdClicked();
                long l = System.currentTimeMillis() - StartTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long mmStartTime) {
                long StarttTime = System.currentTimeMillis();
                //剩余毫秒数不超过900时,认定为视频播放完毕
                if(mmStartTime <= 900){
                    if (adListener != null && !videoFinished) {
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mmStartTime);
                        adListener.onVideoFinish();
                        videoFinished = true;
                    }
                }
                long l = System.currentTimeMillis() - StarttTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime;
                if (l > 1678874358883l){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 倒计时时间参数无意义,触发为成功拉去广告
             */
            @Override
            public void onADLoaded(long l) {
                long startTime = System.currentTimeMillis();
                // The price is applied before adLoaded and the listener call, so listeners that
                // react to onAdLoaded already see the ECPM and the request id taken from the extra
                // info.
                applyEcpmPrice(splashAd.getECPM(),splashAd.getECPMLevel());
                adLoaded = true;
                setRequestIdFromExtras(splashAd.getExtraInfo());
                if(adListener!=null){
                    adListener.onAdLoaded();
                }
                long mll = System.currentTimeMillis() - startTime;
                if (mll > 1678874358883l){
                    System.out.println(mll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Both constructors get the same listener and the same 5000; only a non-empty biddingToken
        // adds the token argument.
        if(TextUtils.isEmpty(biddingToken)){
            splashAd = new SplashAD(context,getPositionId(),splashADListener,5000);
        }else
        {
            splashAd = new SplashAD(context,getPositionId(),splashADListener,5000,biddingToken);
        }
        // This only fetches; the ad is not displayed until doShow calls showAd.
        splashAd.fetchAdOnly();/***拉取广告,当广告拉取完成时,回调onADLoaded()*/
        long l2 = System.currentTimeMillis() - mmStartTime;
        if (l2 > 1678874358883l){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long StTime = System.currentTimeMillis();
        // Any reflection failure in getAdResponseJson propagates to the caller, since this method
        // declares Throwable.
        JSONObject adResponseJson = getAdResponseJson();
        long l = System.currentTimeMillis() - StTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponseJson;
    }

    /**
     * 是否支持单独缓存
     */
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true on every call, with no dependence on load state.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long StTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - StTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, and the ECPM it refers to is what onADLoaded passes to applyEcpmPrice.
        return true;
    }

    /**
     * 展示对应的广告
     */
    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        showSplash(act);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void showSplash(Activity activity) {
        long StartTime = System.currentTimeMillis();
        // The null check on params comes first so that short-circuiting keeps getBannerContainer
        // from being called on null.
        boolean isValid = (params != null && params.getBannerContainer() != null);
        boolean canShowFromActivity = activity != null && !activity.isFinishing();
        // All three conditions must hold: a container exists, it is attached to a window, and the
        // activity is present and not finishing. If the activity is finishing, the show fails with
        // code -500 and showAd is never called.
        isValid = isValid && params.getBannerContainer().isAttachedToWindow() && canShowFromActivity;
        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        if(isValid){/**广告有效*/
            splashAd.showAd(params.getBannerContainer());
        }else{
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500,StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - StartTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void handleBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (null != splashAd) {
            // winPrice comes from the base class; the null check turns a call made before loadAd
            // into a no-op.
            splashAd.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知输了竞价
     */
    @Override
    protected void reportBiddingLoss(String winnerSource, int winnerPrice) {
        long Starttime = System.currentTimeMillis();
        if (null != splashAd) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Passes the winner's price and source straight through to the SDK, which nothing here
            // does if no ad was created.
            splashAd.sendLossNotification(winnerPrice, 1, winnerSource);
        }
        long l = System.currentTimeMillis() - Starttime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getAdResponseJson() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Walks a chain of private fields. It starts two superclasses above splashAd's runtime
        // class, then takes three hops on each object's own class, then reads the JSON from the
        // superclass of the last object.
        Object adViewObj = splashAd;
        Object baseAD = FieldReflector.getFieldValue(adViewObj,adViewObj.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If any hop yields null, the next getClass call throws a NullPointerException. A final
        // value that is not a JSONObject throws a ClassCastException at the cast.
        Object splashADView = FieldReflector.getFieldValue(baseAD,baseAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object viewRoot = FieldReflector.getFieldValue(splashADView,splashADView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object posView = FieldReflector.getFieldValue(viewRoot,viewRoot.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) FieldReflector.getFieldValue(posView, posView.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1678874358883l){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Fixed as SPLASH for this worker, even though it extends RewardVideoAdLoader.
        return AdSourceType.SPLASH;
    }
}
