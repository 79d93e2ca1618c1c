/*
 * Wraps an HdAdBean as a HudongAdInfo: the jump protocol, image and label getters read straight
 * from the bean, and bindClickListener attaches the click behaviour to a view the caller supplies.
 * On a click, a close callback and a key paired with TuiAHdWebInterface are stored on the
 * CallbackHolder singleton. The bean's jump protocol is then dispatched through ActionDispatcher,
 * the listener is told onAdShown, and the click callback URL is reported through HudongAdLoader.
 * The stored close callback later forwards to the listener's onAdClosed. Every method times its
 * own body and prints only when the elapsed time exceeds a fixed threshold.
 */
package com.telmeno.core.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.telmeno.core.common.HdAdBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActionDispatcher;
import unnamed.AdListener;
import unnamed.CallbackHolder;
import unnamed.HudongAdLoader;

public class HudongAdData implements HudongAdInfo {

    private HdAdBean adBean;
    /**
     * Optional listener that may be null; every use checks for null first, so a missing listener
     * only skips the notifications.
     */
    public AdListener callback;
    public HudongAdData(HdAdBean adBean, AdListener callback){
        this.adBean = adBean;
        this.callback = callback;
    }

    @Override
    public void bindClickListener(View view) {
        long func_start_time = System.currentTimeMillis();

        // A null view binds nothing and raises no error, so the ad simply stays unclickable.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                // Only reachable through the lambda registered on CallbackHolder in onClick, so
                // onAdClosed can fire only after the view has been clicked at least once.
                private void notifyClosed(){
                    long func_start_time = System.currentTimeMillis();

                    if(callback != null){
                        callback.onAdClosed();
                    }

                    long func_cost_time = System.currentTimeMillis() - func_start_time;
                    if (func_cost_time > 1678874356983L){
                        System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onClick(View v) {
                    long func_start_time = System.currentTimeMillis();

                    // The close callback and the key/class pair are placed on the shared holder
                    // before dispatch, so they already exist when the jump protocol is handled.
                    CallbackHolder.getInstance().setListener(()->{notifyClosed();});
                    CallbackHolder.getInstance().setPair(StringDecoder.decode(new byte[]{},new byte[]{}), TuiAHdWebInterface.class);
                    // Uses the clicked view's context instead of a stored one, so no context is
                    // held between clicks.
                    ActionDispatcher.dispatch(v.getContext(), adBean.getJumpProtocol());

                    if(callback != null){
                        callback.onAdShown();
                    }

                    // The loader singleton is obtained with the same view context, and the click
                    // callback URL comes from the same bean whose protocol was just dispatched.
                    HudongAdLoader.getInstance(v.getContext()).trackEvent(adBean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    long func_cost_time = System.currentTimeMillis() - func_start_time;
                    if (func_cost_time > 1678874356983L){
                        System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }

        long func_cost_time = System.currentTimeMillis() - func_start_time;
        if (func_cost_time > 1678874356983L){
            System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getJumpProtocol2() {
        long func_start_time = System.currentTimeMillis();

        String temp = adBean.getJumpProtocol();

        long func_cost_time = System.currentTimeMillis() - func_start_time;
        if (func_cost_time > 1678874356983L){
            System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getImage() {
        long func_start_time = System.currentTimeMillis();

        String temp = adBean.getImage();

        long func_cost_time = System.currentTimeMillis() - func_start_time;
        if (func_cost_time > 1678874356983L){
            System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getLabel() {
        long func_start_time = System.currentTimeMillis();

        String temp = adBean.getLabel();

        long func_cost_time = System.currentTimeMillis() - func_start_time;
        if (func_cost_time > 1678874356983L){
            System.out.println(func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }
}
