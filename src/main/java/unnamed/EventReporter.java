/*
 * Turns ad lifecycle calls into analytics events and hands them to the third-party statistics
 * uploader. A lazily created singleton holds the application context and an ApiRequester. Each
 * public report method fixes a type code from 0 to 5 and reaches buildEvent, directly or through
 * sendEvent. buildEvent assembles one JSON object from the arguments, session data, caller tags,
 * an extras map stamped with the current city, and the configured show and click counts.
 * uploadEvent maps the type code to an event name, lifts a nested object's entries to the top
 * level and uploads the result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Written once under the class lock and read without it; volatile makes the fully constructed
     * instance visible to threads that skip the lock.
     */
    private static volatile EventReporter instance;

    private Context appContext;

    private ApiRequester requester;

    private EventReporter(Context context) {
        // Only the application context is kept, so a singleton that lives for the whole process
        // does not hold on to a short-lived context passed in.
        this.appContext = context.getApplicationContext();
        this.requester = new ApiRequester(context.getApplicationContext());
    }

    /**
     * Double-checked locking: the outer null test skips the lock after the first creation, and the
     * inner test stops two racing threads from both constructing. The context argument matters
     * only on the first successful call.
     */
    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventReporter.class) {
                    if (instance == null) {
                        instance = new EventReporter(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure during construction is rethrown unchanged after the timing check, and
                // instance stays null, so a later call tries again.
                throw e;
            }
        }
        EventReporter result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Type 0. The request's product id fills sendEvent's place-id slot, the caller's place id
     * fills the name slot and the place name fills the creator slot, so a product id of "12" is
     * parsed to the numeric id 12.
     */
    public void reportAdEvent(SceneAdRequest sceneAdRequest, String adPlaceId, String adPlaceName, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(sceneAdRequest.getProductId(), adPlaceId, adPlaceName, adFrom, 0, sceneAdRequest, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 like reportAdEvent, with the same argument shift, but the extras go straight to
     * buildEvent, which writes the city entry into that map.
     */
    public void reportAdEventWithExtras(SceneAdRequest sceneAdRequest, String adPlaceId, String adPlaceName, int adFrom,
                                        Map<String, Object> tags, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(sceneAdRequest.getProductId(), adPlaceId, adPlaceName, adFrom, 0, sceneAdRequest, tags, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 counterpart of reportAdEvent, with the same argument shift.
     */
    public void reportAdClick(SceneAdRequest sceneAdRequest, String adPlaceId, String adPlaceName, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(sceneAdRequest.getProductId(), adPlaceId, adPlaceName, adFrom, 1, sceneAdRequest, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 counterpart of reportAdEventWithExtras; the caller's extras map gains the city entry.
     */
    public void reportAdClickWithExtras(SceneAdRequest sceneAdRequest, String adPlaceId, String adPlaceName, int adFrom,
                                        Map<String, Object> tags, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(sceneAdRequest.getProductId(), adPlaceId, adPlaceName, adFrom, 1, sceneAdRequest, tags, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 2 with no request, so no session data is added. uploadEvent has no event name for type
     * 2 and returns before uploading.
     */
    public void reportSourceEvent(String adPlaceId, String adPlaceName, String adSource, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(adPlaceId, adPlaceName, adSource, adFrom, 2, null, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3 with no request; the ad source goes into the creator slot.
     */
    public void reportRetryEvent(String adPlaceId, String adPlaceName, String adSource, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(adPlaceId, adPlaceName, adSource, adFrom, 3, null, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportFailEvent(String adPlaceId, String adPlaceName, String adSource, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(adPlaceId, adPlaceName, adSource, adFrom, 4, null, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5: a decoded constant takes the place-name slot, and the caller's place name moves to
     * the creator slot.
     */
    public void reportSimpleEvent(String adPlaceId, String adPlaceName, int adFrom, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        sendEvent(adPlaceId, StringDecoder.decode(new byte[]{}, new byte[]{}), adPlaceName, adFrom, 5, null, tags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls buildEvent without extras, so buildEvent allocates a fresh map for the city entry.
     */
    private void sendEvent(String adPlaceId, String adPlaceName, String createByAdName, int adFrom, int type, SceneAdRequest sceneAdRequest, Map<String, Object> tags) {
        long startTime = System.currentTimeMillis();
        buildEvent(adPlaceId, adPlaceName, createByAdName, adFrom, type, sceneAdRequest, tags, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void buildEvent(String adPlaceId, String adPlaceName, String createByAdName, int adFrom, int type,
                            SceneAdRequest sceneAdRequest, Map<String, Object> tags, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        // Stays -1 unless the id parses as an int: "305" gives 305, while "ad_305", an empty
        // string or null leaves -1.
        int placeId = -1;
        try {
            placeId = Integer.parseInt(adPlaceId);
        } catch (Exception e) {
            // a non-numeric id stays -1
        }
        try {
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placeId);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlaceName);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), createByAdName);
            // A zero or negative adFrom becomes an empty string; 3 becomes "3".
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adFrom > 0 ? String.valueOf(adFrom) : "");
            // TextUtils.equals accepts null on either side, so a null adPlaceName cannot throw
            // here.
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(adPlaceName, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Session id and request tag are added only on the type 0 and 1 paths, which are the
            // only ones that pass a request.
            if (sceneAdRequest != null) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSessionId());
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getRequestTag());
            }

            if (tags != null) {
                // Tags are written after the fixed fields, so a tag with a matching key replaces
                // that field. A null tag value removes the key, and a null key throws
                // JSONException.
                for (Map.Entry<String, Object> entry : tags.entrySet()) {
                    eventJson.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, Object> extraMap;
            // Caller extras are used as they are, so the city entry below is written into the
            // caller's own map.
            if (extras == null) {
                extraMap = new HashMap<>();
            } else {
                extraMap = extras;
            }

            WxUserLoginResult wxUserInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();
            // A missing user record leaves the city null instead of failing.
            String currentCity = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
            extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject extraJson = new JSONObject(extraMap);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
            ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
            int adShowTimes = configService.getAdShowTimes(this.appContext);
            // A count is added only when it is positive, so zero leaves its key absent.
            if (adShowTimes > 0) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adShowTimes);
            }

            int adClickTimes = configService.getAdClickTimes(this.appContext);
            if (adClickTimes > 0) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.uploadEvent(eventJson, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Types 0, 1, 3, 4 and 5 each get a decoded name. Every other code, including 2, gets an empty
     * name and is dropped by the check below.
     */
    private void uploadEvent(JSONObject jsonObject, int type) {
        long startTime = System.currentTimeMillis();
        String eventName;
        if (type == 0) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type == 1) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type == 3) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type == 4) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type == 5) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            eventName = "";
        }

        if (TextUtils.isEmpty(eventName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // the nested object's entries are moved up to the top level
        JSONObject nestedJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The nested key is removed before its entries are copied up, and each copied key
        // overwrites any top-level key with the same name. A JSONException partway through keeps
        // the entries copied so far, and the upload still goes ahead.
        if (nestedJson != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                Iterator<String> keys = nestedJson.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, nestedJson.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The event name and the flattened object go to the shared statistics uploader together
        // with the application context.
        ThirdPartyStatistics.getInstance().execUpload(this.appContext, eventName, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for requestRemoteConfig. It joins a decoded prefix with the error message,
     * and string concatenation prints a missing message as "null".
     */
    private static void logVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for requestRemoteConfig; it logs one fixed decoded message.
     */
    private static void logJsonResult(JSONObject result) {
        long startTime = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the type and the four strings to the requester, with lambdas that route the result
     * and any Volley error to the two log helpers.
     */
    public void requestRemoteConfig(int requestType, String first, String second, String third, String fourth) {
        long startTime = System.currentTimeMillis();
        this.requester.requestData(requestType, first, second, third, fourth,
                result -> logJsonResult(result), error -> logVolleyError(error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
