/*
 * Turns a launch intent into a navigation scheme for LaunchActivity. It takes the intent's data
 * URI, or a string extra when there is no data, and parses it as a JSON object whose extras field
 * is itself a JSON string holding a key and a value. The resulting NotificationExtraBean decides
 * both outcomes: a verified key hands the value to the push service, and a checked key returns the
 * value as the scheme. A single lazily created instance is shared by callers.
 */
package com.syvetor.vipgift;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvetor.business.push.NotificationExtraBean;
import com.syvetor.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RouterServiceManager;

/**
 * Parser for push notification intent data.
 * Extracts the scheme from push intents.
 */
public class PushIntentParser {

    private static final String LOG_TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    private static PushIntentParser instance;

    private PushIntentParser() {}

    /**
     * Singleton accessor with double-checked locking.
     */
    public static PushIntentParser getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (PushIntentParser.class){
                if (instance == null) {
                    instance = new PushIntentParser();
                }
            }
        }
        return instance;
    }

    /**
     * Parses push notification intent and returns the action scheme.
     * @param intent Intent from push notification
     * @return Extracted scheme URL or empty string
     */
    public String parseIntent(Intent intent) {
        String extraStr = null;
        // The data URI takes priority; the extra is read only when data is absent or converts to
        // an empty string.
        if (intent.getData() != null){
            Uri uri = intent.getData();
            extraStr = uri.toString();
        }
        if (TextUtils.isEmpty(extraStr) && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            extraStr = extras.getString(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        LogUtils.debug(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + extraStr);
        // Returns "" rather than null so callers can test the result with TextUtils.isEmpty.
        if (TextUtils.isEmpty(extraStr)) {
            return "";
        }

        NotificationExtraBean extraBean = parseNotificationExtra(extraStr);
        // The two checks are independent: a value can reach the push service without being
        // returned as a scheme, or the reverse.
        if (extraBean.isKeyVerified()) {
            RouterServiceManager.getInstance().getPushService().handlePushValue(extraBean.getValue());
        }
        if (extraBean.isKeyChecked()) {
            return extraBean.getValue();
        }
        return "";
    }

    /**
     * Parses notification extras from JSON string.
     * @param extraStr JSON string of extras
     * @return Parsed NotificationExtraBean
     */
    private NotificationExtraBean parseNotificationExtra(String extraStr) {
        NotificationExtraBean extraBean = new NotificationExtraBean();
        try {
            // Only the nested extras object feeds the bean. A JSONException at either level is
            // caught, and a bean with nothing set is returned, so callers never get null.
            JSONObject jsonObject = new JSONObject(extraStr);
            String msgBody = jsonObject.optString(KEY_BODY);
            int msgType = jsonObject.optInt(KEY_TYPE);
            String taskId = jsonObject.optString(KEY_TASK_ID);
            String channel = jsonObject.optString(KEY_CHANNEL);
            String extras = jsonObject.optString(KEY_EXTRAS);

            JSONObject extraObject = new JSONObject(extras);
            extraBean.setKey(extraObject.optString(StringFog.decrypt(new byte[]{}, new byte[]{})));
            extraBean.setValue(extraObject.optString(StringFog.decrypt(new byte[]{}, new byte[]{})));

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(LOG_TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraBean;
    }

    /**
     * Returns human-readable description for push type code.
     * @param type Push type code
     * @return Type description string
     */
    private String getTypeDescription(byte type) {
        // Codes 0 to 6 and code 8 each map to their own text; 7 and any other value fall to the
        // default.
        switch (type) {
            case 0:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 1:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 2:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 3:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 4:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 5:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 6:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            case 8:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
            default:
                return StringFog.decrypt(new byte[]{}, new byte[]{});
        }
    }


    /**
     * Although these keys are declared after the methods, they are static and initialised when the
     * class loads, before any instance method can read them.
     */
    private static final String KEY_BODY = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_TYPE = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_TASK_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_CHANNEL = StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_EXTRAS = StringFog.decrypt(new byte[]{}, new byte[]{});
}
