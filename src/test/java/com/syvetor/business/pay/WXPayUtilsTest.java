package com.syvetor.business.pay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvetor.business.pay.PayEvent.ResultCode;
import com.syvetor.business.pay.wxpay.WXPayManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zallano.wzczk.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat pay with the real WeChat SDK: no WeChat here, so startPay fails; WeChat's answer comes to
 *  WXPayEntryActivity as WeChat sends it (a PayResp with WeChat's token and checksum). */
@RunWith(RobolectricTestRunner.class)
public class WXPayUtilsTest {

    private final List<Integer> events = new ArrayList<>();
    private final List<Integer> results = new ArrayList<>();
    private String message;

    @Subscribe
    public void onPay(PayEvent event) {
        events.add(event.code2);
        message = event.message;
    }

    @After
    public void unregister() {
        // Unregistering after each test keeps this instance from getting events from later tests
        // on the shared default bus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void payResultReachesTheCallbackAndTheEventBus() {
        EventBus.getDefault().register(this);
        AppWXPayBean bean = new AppWXPayBean();
        bean.appId = "wx0test";
        // With no WeChat installed, startPay answers FAILURE at once through the callback, leaves
        // no callback set and posts no event.
        WXPayUtils.startPay(Robolectric.buildActivity(Activity.class).get(), bean, r -> results.add(r.first));
        assertEquals(List.of(ResultCode.FAILURE), results);
        assertNull(WXPayManager.getInstance().getCallback());
        assertTrue(events.isEmpty());

        // Each answer goes through WXPayEntryActivity. It maps ERR_OK, ERR_USER_CANCEL and any
        // other code to SUCCESS, CANCEL and FAILURE, for both the callback and the event bus.
        answer(ErrCode.ERR_OK, null, true);
        answer(ErrCode.ERR_USER_CANCEL, null, true);
        WXPayEntryActivity screen = answer(ErrCode.ERR_AUTH_DENIED, "sign error", true);
        List<Integer> codes = List.of(ResultCode.SUCCESS, ResultCode.CANCEL, ResultCode.FAILURE);
        // results[0] is startPay's own FAILURE, so the three answers are at indices 1 to 3.
        assertEquals(codes, results.subList(1, 4));
        assertEquals(codes, events);
        assertEquals("sign error", message);
        assertTrue(screen.isFinishing());
        // Each answer uses up the callback, which is why answer sets it again when a pay is
        // waiting.
        assertNull(WXPayManager.getInstance().getCallback());
        answer(ErrCode.ERR_OK, null, false); // no pay waits: no event
        assertEquals(3, events.size());
    }

    /**
     * Opens WXPayEntryActivity with a PayResp carrying errCode and errStr. With payWaiting false,
     * no callback is set first, so the answer finds nothing waiting.
     */
    private WXPayEntryActivity answer(int errCode, String errStr, boolean payWaiting) {
        if (payWaiting) { // as startPay leaves it when WeChat takes the request
            WXPayManager.getInstance().setCallback(r -> results.add(r.first));
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum extra is built from the same SDK version and package that are put in the
        // two extras before it.
        Intent intent = new Intent().putExtras(extras).putExtra(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
