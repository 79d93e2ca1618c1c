/*
 * Routes an action payload given as JSON text. dispatch first reads an optional nested object from
 * it to set a start source, report an action id and perhaps open the SDK's configured activity. It
 * then offers the raw payload to up to two static methods found by reflection at class load, and
 * falls back to HandlerChain only when neither returns true. The other helpers copy JSON fields or
 * key/value pairs into Intent extras and build payload strings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告行为分发
 */
public class ActionDispatcher {

    /**
     * Static methods taking (Context, String), resolved once in the static block; each stays null
     * when its class or method can't be found, and dispatch then skips it.
     */
    private static Method primaryDispatchMethod;
    private static Method secondaryDispatchMethod;

    static {
        // Each lookup has its own try, so a failure in the first doesn't stop the second from
        // being resolved.
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryDispatchMethod = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryDispatchMethod = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void dispatch(Context context, String payload) {
        // Parse or lookup errors here are swallowed, so a malformed payload still reaches the
        // reflected methods and the chain below.
        try {
            JSONObject obj = new JSONObject(payload);
            JSONObject outObj = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (outObj != null) {
                String queryId = outObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(queryId)) {
                    com.telmeno.core.adcore.core.AdCoreSdk.setStartFrom(queryId);
                }
                com.telmeno.core.statistics.StatisticsManager.reportActionId(outObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean isShowDialog = outObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The activity opens only when the flag is true and both the SDK params and their
                // activity class are non-null; NEW_TASK is needed because context may not be an
                // Activity.
                if (isShowDialog && null != com.telmeno.core.adcore.core.AdCoreSdk.getParams() && null != com.telmeno.core.adcore.core.AdCoreSdk.getParams().getActivityClass()) {
                    Intent intent = new Intent(context, com.telmeno.core.adcore.core.AdCoreSdk.getParams().getActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
        // isSucc stays false if a method is missing, throws or returns false; a null result fails
        // the unboxing cast and is caught the same way.
        boolean isSucc = false;
        try {
            if (primaryDispatchMethod != null) {
                isSucc = (boolean) primaryDispatchMethod.invoke(null, context, payload);
            }
        } catch (Exception e) {

        }
        try {
            if (!isSucc && secondaryDispatchMethod != null) {
                isSucc = (boolean) secondaryDispatchMethod.invoke(null, context, payload);
            }
        } catch (Exception e) {
        }
        // The chain sees the payload only when neither reflected method reported success.
        if (!isSucc) {
            HandlerChain.tryHandle(context, payload);
        }
    }

    /**
     * Does nothing when either argument is null; a missing KEY_ONE field still puts an extra,
     * holding optString's default.
     */
    public static void putJsonExtra(Intent intent, JSONObject jsonObject) {
        if (intent != null && jsonObject != null) {
            intent.putExtra(KeyNames.ExtraKeys.KEY, jsonObject.optString(KeyNames.KEY_ONE));
        }
    }


    /**
     * A null or empty key leaves the intent untouched; an empty value puts only the key, under
     * KEY_ONE, and leaves KEY_TWO unset.
     */
    public static void putExtras(Intent intent, String key, String value) {
        if (intent == null || TextUtils.isEmpty(key)) {
            return;
        }
        intent.putExtra(KeyNames.KEY_ONE, key);
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(KeyNames.KEY_TWO, value);
        }
    }

    /**
     * If extraInfo is not valid JSON, the exception is printed and the object keeps only its
     * KEY_ONE entry, so a string is still returned.
     */
    public static String buildPayload(String actionCode, String extraInfo) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(KeyNames.KEY_ONE, actionCode);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extraInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
