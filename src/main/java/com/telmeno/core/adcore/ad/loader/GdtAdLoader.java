package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/** Base of the GDT loaders: the S2S bid token, the price a won ad is charged (cents) and the load flag. */
public abstract class GdtAdLoader extends AdLoader {
    protected String biddingToken;
    protected int winPrice;
    protected boolean loadSucceed;

    protected GdtAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /** GDT takes the token the S2S bid answered as the ad's markup. */
    @Override
    protected void setBiddingResult(String adm, Double price, String winUrls, String lossUrls) {
        // Stored before super, because super starts the load, which needs the token.
        biddingToken = adm;
        super.setBiddingResult(adm, price, winUrls, lossUrls);
    }

    @Override
    protected void biddingECPMWin(AdLoader second) {
        // This ad's own eCPM in cents (1.5 yuan gives 150). It is set before super sends the win
        // notices.
        winPrice = getEcpmByProperty();
        super.biddingECPMWin(second);
    }

    /** Whether the bidding is server to server (else the networks' prices are compared here). */
    protected boolean isBiddingModeS2s() {
        return false;
    }
}
