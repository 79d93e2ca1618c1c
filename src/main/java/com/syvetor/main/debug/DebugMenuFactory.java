/*
 * Builds a debug menu model with four account and ad entries that all capture the activity passed
 * in. One entry routes by path with one string extra. One logs in through the account service and
 * toasts on each listener callback. One chains Alipay authorization into binding the account
 * through the main service. One launches DebugAdShowActivity. On the bind chain, every failure
 * path builds a JSON object with a message and a 0 flag and shows its text as a toast.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac.MISettingButton;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RouterServiceManager;
import unnamed.ApiRequest;
import unnamed.MessageListenerAdapter;

public class DebugMenuFactory {

    /**
     * The returned model is built anew on each call. The activity parameter is final because the
     * anonymous button classes capture it.
     */
    public DebugModel buildDebugModel(final Activity activity){
        DebugModelItem loginButton = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // The route path, extra key and extra value are all decoded constants.
                        // Navigation starts immediately on click, without using the click's
                        // context.
                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .navigation();
                    }
                });

        DebugModelItem loginButton2 = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // The login result comes back only through the listener. Each of the three
                        // overridden callbacks calls super first and then shows its own toast on
                        // the captured activity.
                        RouterServiceManager.getInstance().getAccountService().login(activity, new MessageListenerAdapter(){

                            @Override
                            public void notifyEvent(ApiRequest apiRequest) {
                                // Calling super before the toast keeps whatever default handling
                                // the adapter has for each event.
                                super.notifyEvent(apiRequest);
                                Toast.makeText(activity,StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void notifyMessage(String message) {
                                super.notifyMessage(message);
                                Toast.makeText(activity,StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void reset() {
                                super.reset();
                                Toast.makeText(activity,StringDecoder.decode(new byte[]{}, new byte[]{}),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

        DebugModelItem debugTab = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // An explicit intent started from the captured activity, not from the
                        // click's context.
                        activity.startActivity(new Intent(activity, DebugAdShowActivity.class));
                    }
                });
        DebugModelItem alipayBindDebugMIButton = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Authorization is started with the click's context. Binding happens only
                        // from onSuccess, so a cancel or an error never reaches the main service.
                        RouterServiceManager.getInstance()
                                .getAccountService()
                                .authorizeAlipay(context, new AlipayAuthCallback() {
                                    @Override
                                    public void onSuccess(AlipayAuthBean bean) {
                                        // The try covers only starting the bind. Exceptions thrown
                                        // synchronously while looking up the service or calling
                                        // bindAlipayAccount land in the catch below, while
                                        // asynchronous bind errors go to the error lambda.
                                        try {
                                            RouterServiceManager.getInstance().getMainService()
                                                    .bindAlipayAccount(
                                                    bean,
                                                            response -> {
                                                                // the result object is built but not shown
                                                                JSONObject json = new JSONObject();
                                                                try {
                                                                    // The flag value 1 is the success counterpart of the
                                                                    // 0 that every failure object carries under its
                                                                    // second key.
                                                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            },
                                                            error -> {
                                                                // The bind error's message goes under the first key
                                                                // and 0 under the second, the same shape used by the
                                                                // catch block, onError and onCancel.
                                                                JSONObject json = new JSONObject();
                                                                try {
                                                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),error.getMessage());
                                                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // The toast shows the raw JSON text, so a tester
                                                                // sees both keys and their values.
                                                                ToastUtils.show(activity,json.toString());
                                                            });
                                        }catch (Exception e){
                                            // The stack trace is printed first, then a fixed
                                            // decoded message replaces the exception's own text in
                                            // the toast.
                                            e.printStackTrace();
                                            JSONObject json = new JSONObject();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();
                                            }
                                            ToastUtils.show(activity,json.toString());
                                        }
                                    }

                                    @Override
                                    public void onError(String errorInfo) {
                                        // The error text from the authorization step is placed in
                                        // the same message slot the bind error uses.
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),errorInfo);
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ToastUtils.show(activity,json.toString());
                                    }

                                    @Override
                                    public void onCancel() {
                                        // A cancelled authorization is reported with a fixed
                                        // decoded message and the 0 flag, just like an error.
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ToastUtils.show(activity,json.toString());
                                    }
                                });

                    }
                });

        // Items are appended as route, login, Alipay bind, then the ad-show launcher. The launcher
        // comes last even though it is declared before the bind item.
        return DebugModel.newDebugModel(AppHelper.getApplication(),StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(loginButton)
                .appendItem(loginButton2)
                .appendItem(alipayBindDebugMIButton)
                .appendItem(debugTab);
    }
}
