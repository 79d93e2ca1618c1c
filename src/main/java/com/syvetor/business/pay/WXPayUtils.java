/*
 * Runs the app side of WeChat payment. startPay checks WeChat's support level, stores the caller's
 * PayCallback in the WXPayManager singleton and sends a PayReq built from the AppWXPayBean.
 * WXPayEntryActivity later finds that callback, maps WeChat's response through parseResponse, and
 * rebroadcasts it with postEvent. Once a result is delivered, the stored callback is cleared, so
 * each payment has a single pending callback.
 */
package com.syvetor.business.pay;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.pay.PayEvent.ResultCode;
import com.syvetor.business.pay.wxpay.PayCallback;
import com.syvetor.business.pay.wxpay.WXPayManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {


    /**
     * 调起微信支付
     */
    public static void startPay(Activity activity, AppWXPayBean appWXPayBean, PayCallback callback) {
        // The bean's appId both creates the API handle and fills the request, so the two stay the
        // same.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appWXPayBean.appId, false);
        int supportApi = wxApi.getWXAppSupportAPI();
        // If WeChat's reported API level is below the payment threshold, startPay takes the else
        // branch and no request is sent.
        if (supportApi >= Build.PAY_SUPPORTED_SDK_INT) {
            // The callback must be stored before sendReq, because WXPayEntryActivity can only
            // report a result to a callback it finds in WXPayManager.
            WXPayManager.getInstance().setCallback(callback);

            PayReq req = new PayReq();
            req.appId = appWXPayBean.appId;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            req.packageValue = appWXPayBean.packageStr;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;

            // A false return means WeChat did not accept the request, so no response will arrive
            // and the failure has to be reported here.
            boolean ret = wxApi.sendReq(req);
            if (!ret) {
                WXPayManager.getInstance().getCallback().onPayResult(Pair.create(ResultCode.FAILURE, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Clearing the callback stops a later response from reaching a payment that
                // already failed.
                WXPayManager.getInstance().setCallback(null);
            }
        } else {
            if (callback != null) {
                // The caller's callback is only called when it is non-null, and the shared slot is
                // cleared either way.
                callback.onPayResult(Pair.create(ResultCode.FAILURE, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            WXPayManager.getInstance().setCallback(null);
            ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理微信支付结果
     */
    public static Pair<Integer, String> parseResponse(BaseResp baseResp) {
        // UNKNOWN with a default message is the result for any pay response whose errCode has no
        // branch below that sets another code.
        int code = ResultCode.UNKNOWN;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only responses of the pay-by-WeChat command type are interpreted. Any other type returns
        // FAILURE with the default message.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                code = ResultCode.CANCEL;
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                code = ResultCode.SUCCESS;
            } else {
                // WeChat's own errStr is preferred when it is present and non-empty. Otherwise a
                // fixed message is used, and both cases give FAILURE.
                if (baseResp.errStr != null && !"".equals(baseResp.errStr)) {
                    message = baseResp.errStr;
                } else {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                code = ResultCode.FAILURE;
            }
        } else {
            code = ResultCode.FAILURE;
        }

        final int code2 = code;
        return Pair.create(code2, message);
    }

    /**
     * 通过事件总线推送支付结果
     */
    public static void postEvent(int code, String message) {
        PayEvent payEvent = new PayEvent();
        payEvent.code2 = code;
        payEvent.message = message;
        // Posts to the process-wide default EventBus, so every registered PayEvent subscriber gets
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().post(payEvent);
    }

}
