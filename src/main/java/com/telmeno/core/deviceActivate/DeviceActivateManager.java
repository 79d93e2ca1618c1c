/*
 * Posts the device state to the activation endpoint and caches the parsed answer in memory and in
 * shared preferences. Only answers with code 200 are stored. A failed request gives the listener a
 * bean with code -1, which is not stored. When the app's params hold a prejudge listener and the
 * answer is 200, the prejudge is asked on the pool thread. Its verdict overwrites the
 * natural-channel flag, and the listener hears back on the main thread. In every other case the
 * listener is called directly from the success callback.
 */
package com.telmeno.core.deviceActivate;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetDataHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

import unnamed.PrejudgeNatureListener;
import unnamed.ThreadDispatcher;

/**
 * Activates the device with the server and keeps its answer (natural channel or not). When the app hands in a
 * prejudge (PrejudgeNatureListener), it has the last word on the natural channel.
 */
public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private static final String PREFS = "core_device_activate";
    private static final String KEY_BEAN = "bean";
    private DeviceActivateBean bean;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the stored JSON lazily on first use, once a context exists. It returns null before any
     * 200 answer has been kept or while no context is set.
     */
    public synchronized DeviceActivateBean getActivateBean() {
        Context context = AdCoreContext.getContext();
        if (bean == null && context != null) {
            String json = prefs(context).getString(KEY_BEAN, null);
            bean = json == null ? null : JSON.parseObject(json, DeviceActivateBean.class);
        }
        return bean;
    }

    /**
     * Returns false when no activation answer has been kept.
     */
    public boolean isNature() {
        DeviceActivateBean activateBean = getActivateBean();
        return activateBean != null && activateBean.isNature();
    }

    public void activate(int deviceState, Response.Listener<DeviceActivateBean> listener) {
        JSONObject body = new JSONObject();
        try {
            // put cannot fail here, because the key is a fixed non-null name and the value is an
            // int.
            body.put("deviceState", deviceState);
        } catch (Exception ignored) {
        }
        NetRequest.builder(AdCoreContext.getContext()).url(NetUrlUtils.coreUrl("device/activate"))
                .json(NetDataHelper.wrap(body)).method(Request.Method.POST)
                .success(response -> onAnswer(JSON.parseObject(response.toString(), DeviceActivateBean.class), listener))
                .fail(error -> {
                    // The listener still hears back, with code -1 and default fields; keep() would
                    // refuse this bean anyway.
                    DeviceActivateBean failed = new DeviceActivateBean();
                    failed.code = -1;
                    listener.onResponse(failed);
                }).build().send();
    }

    private void onAnswer(DeviceActivateBean answer, Response.Listener<DeviceActivateBean> listener) {
        PrejudgeNatureListener prejudge = AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getPrejudgeListener();
        // Non-200 answers, and apps without a prejudge, skip the prejudge step.
        if (answer.code != 200 || prejudge == null) {
            keep(answer);
            listener.onResponse(answer);
            return;
        }
        // The same bean is changed and then stored, so the kept copy and the one the listener
        // receives both carry the prejudge's verdict.
        ThreadDispatcher.runOnPool(() -> prejudge.requestPrejudge(new PrejudgeNatureBean(answer.isNatureChannel), nature -> {
            answer.isNatureChannel = nature;
            keep(answer);
            ThreadDispatcher.runOnMainThread(() -> listener.onResponse(answer));
        }));
    }

    private synchronized void keep(DeviceActivateBean answer) {
        // This guard keeps non-200 answers, including the -1 failure bean, from replacing the
        // cached answer.
        if (answer.code != 200) {
            return;
        }
        bean = answer;
        // The field is set before the asynchronous apply(), so getActivateBean returns the new
        // answer immediately.
        prefs(AdCoreContext.getContext()).edit().putString(KEY_BEAN, JSON.toJSONString(answer)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
