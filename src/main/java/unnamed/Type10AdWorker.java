/*
 * Loads, shows and tears down one banner ad through the Tencent ad SDK's UnifiedBannerView inside
 * the loader framework inherited from RewardVideoAdLoader. loadAd builds the view with an
 * anonymous listener whose callbacks pass price data and lifecycle events up to adListener or hand
 * off to loadNext on failure. Later calls all act on the bannerView field that loadAd sets:
 * bidding win or loss notices, doShow attaching it to the caller's container, destroy, and the
 * reflective read of the ad's raw JSON. So loadAd must run before those can reach the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.BannerContainerObserver;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class Type10AdWorker extends RewardVideoAdLoader {

    /**
     * Set on the first onNoAD so that one failed load triggers the stat request, loadNext and the
     * fail stat only once. It is never cleared here, so later no-ad callbacks on this worker only
     * log.
     */
    private boolean failed;

    /**
     * Null until loadAd gets past the activity check. Every later method that uses it depends on
     * that assignment.
     */
    private UnifiedBannerView bannerView;

    @Override
    protected Object getAdvertisersInformation()
            throws Throwable {
        long l = System.currentTimeMillis();

        JSONObject jSONObject = getExtraInfoJson();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jSONObject;
    }

    public Type10AdWorker(Context context, AdSource adp, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams params, String adScene) {
        super(context, adp, adPositionItem, adListener, params, adScene);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long l = System.currentTimeMillis();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    protected void loadAd() {
        long l = System.currentTimeMillis();

        // Without an activity the banner cannot be built, so the worker moves on to the next
        // source before recording the failure. The toast appears only when the core context's
        // debug flag is on.
        if (activity == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, error);
            loadNext();
            loadFailStat(error);
            if (AdCoreContext.getInstance().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1678874358877L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long l = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                if (!failed) {
                    sendStatRequest("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    failed = true;
                }

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long l = System.currentTimeMillis();

                applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                setRequestIdFromExtras(bannerView.getExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long l = System.currentTimeMillis();

                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long l = System.currentTimeMillis();

                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long l = System.currentTimeMillis();

                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long l = System.currentTimeMillis();

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1678874358876L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and an empty token as no bid, which selects the plain
        // constructor. Any other token goes to the bidding constructor with a null third argument.
        if (TextUtils.isEmpty(biddingToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener, null, biddingToken);
        }
        // An interval of 0 turns off the SDK's automatic rotation, so the banner keeps the ad it
        // loaded.
        bannerView.setRefresh(0);
        // Must come after the view is assigned, since the callbacks read bannerView.
        bannerView.loadAD();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void handleBiddingWin() {
        long l = System.currentTimeMillis();

        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long l = System.currentTimeMillis();

        // Showing needs a built banner and a container from the worker params. If any of these is
        // missing, the call does nothing.
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // Android forbids adding a view that already has a parent. This check makes repeated
            // doShow calls harmless, and it also keeps the observer from being registered twice.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);

                // watch the container together with the banner, destroying this ad when notified
                BannerContainerObserver.observe(params.getBannerContainer(), bannerView, this::destroy);
            }
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingLoss(String adn, int winPrice) {
        long l = System.currentTimeMillis();

        if (bannerView != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adn + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            bannerView.sendLossNotification(winPrice, 1, adn);
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();

        super.destroy();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // follows a chain of private SDK fields by reflection down to the ad's raw JSON
    protected JSONObject getExtraInfoJson() throws Throwable {
        long l = System.currentTimeMillis();

        // Needs bannerView to be set by loadAd, because a null here fails at getClass. The same
        // holds for every later hop.
        Object firstHop = FieldReflector.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop looks the field up on the class that declares it. Here that is two levels above
        // the runtime class, so changing the superclass depth breaks the lookup.
        Object secondHop = FieldReflector.getFieldValue(firstHop, firstHop.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdHop = FieldReflector.getFieldValue(secondHop, secondHop.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthHop = FieldReflector.getFieldValue(thirdHop, thirdHop.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthHop = FieldReflector.getFieldValue(fourthHop, fourthHop.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthHop = FieldReflector.getFieldValue(fifthHop, fifthHop.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventhHop = FieldReflector.getFieldValue(sixthHop, sixthHop.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighthHop = FieldReflector.getFieldValue(seventhHop, seventhHop.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninthHop = FieldReflector.getFieldValue(eighthHop, eighthHop.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so any other stored type throws
        // ClassCastException. A null field would end the chain with a null result instead.
        JSONObject jSONObject = (JSONObject) FieldReflector.getFieldValue(ninthHop, ninthHop.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1678874358877L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jSONObject;
    }

}
