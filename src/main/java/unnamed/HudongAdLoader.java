/*
 * Process-wide loader that fetches one ad configuration and reports the outcome to an AdListener,
 * and also sends fire-and-forget GET tracking requests. loadAd sends its request through
 * AdConfigRequest. On success it reads a field from the JSON response and parses it with fastjson
 * into HdAdBean. It rejects null data or an empty jump protocol through notifyFailure, and
 * otherwise wraps the bean in HudongAdData. Success and failure both reach the listener through
 * ThreadUtils2.runOnMainThread. trackEvent queues a GET on the shared request queue and only logs
 * the result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.HudongAdData;
import com.telmeno.core.base.net.NetRequestQueue;
import com.telmeno.core.common.HdAdBean;

import org.json.JSONObject;

public class HudongAdLoader {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * loader to other threads.
     */
    private static volatile HudongAdLoader instance;
    private final AdConfigRequest requestClient;
    /**
     * Application context, so the singleton never keeps an Activity alive; trackEvent uses it to
     * obtain the request queue.
     */
    private Context appContext;

    private HudongAdLoader(Context context) {
        appContext = context.getApplicationContext();
        requestClient = new AdConfigRequest(appContext);
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the loader exists, and the
     * second check inside the lock stops two threads that both saw null from each building a
     * loader. Only the first caller's context is used and later arguments are ignored, but that
     * first context must be non-null.
     */
    public static HudongAdLoader getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (HudongAdLoader.class) {
                if (instance == null) {
                    instance = new HudongAdLoader(context);
                }
            }
        }
        HudongAdLoader result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356982l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns as soon as the request is queued. listener may be null; then failures are only
     * logged and a successful result is dropped.
     */
    public void loadAd(String url, final AdListener listener) {
        long start = System.currentTimeMillis();
        requestClient.postRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                this.handleResponse(jsonObject);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356981l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                // optString never returns null; a missing field gives an empty string, which ends
                // up in the data == null failure below.
                String content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //参数转换
                HdAdBean data = JSON.parseObject(content, HdAdBean.class);
                // A null bean means nothing could be mapped, so the listener gets a failure
                // instead of data.
                if (data == null) {
                    notifyFailure(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1678874356981l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A bean without a jump protocol counts as unusable and takes the same failure
                // path.
                if (TextUtils.isEmpty(data.getJumpProtocol())) {
                    notifyFailure(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1678874356981l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (listener != null) {
                    // HudongAdData is built, and onAdLoaded runs, inside the Runnable handed to
                    // runOnMainThread. The same listener is passed into HudongAdData as well.
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            HudongAdData adData = new HudongAdData(data, listener);
                            listener.onAdLoaded(adData);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1678874356981l) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356981l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long start = System.currentTimeMillis();
                // Transport and HTTP errors take the same failure path as bad data. getMessage may
                // return null, and that null is passed on as the message.
                notifyFailure(listener, volleyError.getMessage());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356982l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356982l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs message, then, only when listener is non-null, delivers onAdFailed through
     * ThreadUtils2.runOnMainThread. This is the single failure route for both parse problems and
     * network errors.
     */
    private void notifyFailure(final AdListener listener, final String message) {
        long start = System.currentTimeMillis();
        Logger.info(null, message);
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1678874356982l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                listener.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356982l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356982l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget GET to a tracking url; a null or empty url does nothing. Both outcomes are
     * only logged, so a failure never reaches a caller.
     */
    public void trackEvent(String url) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1678874356982l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Goes straight to the queue from NetRequestQueue.get rather than through AdConfigRequest,
        // so the url is sent exactly as given. JsonObjectRequest parses the reply as JSON, so a
        // non-JSON body lands in the error listener even when the HTTP call succeeds.
        NetRequestQueue.get(appContext).add(new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                this.handleResponse(jsonObject);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356982l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356982l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long start = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356982l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356982l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
