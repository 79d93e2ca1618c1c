/*
 * Turns ad lifecycle events and ad-pool statistics into JSON payloads and hands them to the shared
 * StatisticsController for upload. Each public static report method fills a JSONObject from a
 * StatisticsAdBean or AdStatisticsInfo, mostly through putBaseFields, putExtraFields,
 * putLimitFields or putAdFields. It then merges the bean's own event data through putSensorsData
 * and calls sendReport or saveJson on the lazily created singleton. Both calls go through
 * buildReportJson, which copies the device map built once at construction, adds network, city and
 * timestamp, then merges the event fields. sendReport also forwards two specific event ids to
 * ThirdPartyStatistics, and errorCodeMessages decides which failed request results are still
 * uploaded.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsInfo;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IUserService;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告和业务相关的统计
 */
public class StatisticsReporter {
    /**
     * Log tag used by the debug dumps in reportRequestResult and buildReportJson; it is public and
     * non-final, so any caller can replace it and change where those dumps appear.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a numeric result code to a message pattern that matchesErrorCode checks. A code with no
     * entry never matches. An entry with an empty or null pattern matches any message. Any other
     * pattern is compared with the message exactly or split into alternatives. The map is written
     * only in the static block below and only read afterwards.
     */
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();

    static {
        errorCodeMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Code 200 maps to a literal empty string, so matchesErrorCode(200, msg) returns true for
        // any msg, including null, through the TextUtils.isEmpty branch.
        errorCodeMessages.put(200, "");
    }

    /**
     * Lazy holder for the singleton: the JVM initialises InstanceHolder, and so constructs
     * INSTANCE, only on the first getInstance call, and class initialisation makes that
     * construction happen exactly once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final StatisticsReporter INSTANCE = new StatisticsReporter();
    }

    /**
     * The constructor body is empty, but construction still runs the baseParams initialiser below.
     * That collects device data through AdCoreContext.getApplication(), so the application context
     * must be set before the first report is sent.
     */
    private StatisticsReporter() {
    }

    /**
     * Device and app description built once per process by buildDeviceParams and wrapped
     * unmodifiable. buildReportJson copies it into every payload. Values such as
     * rotation-dependent screen size or the app version are therefore captured at first use and
     * never refreshed while the process lives.
     */
    private final Map<String, Object> baseParams = buildDeviceParams();

    /**
     * Private accessor, so sendReport and saveJson, though public, can only be reached from
     * outside through this class's static report methods. Returning the holder field triggers
     * construction on the first call.
     */
    private static StatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        StatisticsReporter statisticsReporter = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statisticsReporter;
    }

    /**
     * Passes straight through to DeviceUtils.getDeviceId; the result is not stored in baseParams
     * or added to any payload by this class.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = com.telmeno.core.base.utils.DeviceUtils.getDeviceId();
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Serialises the whole event bean with fastjson, using a JsonFieldFilter built for the bean's
     * runtime class to choose the fields. It re-parses the text into an org.json JSONObject
     * because sendReport only accepts that type. The event must be non-null, since getClass() is
     * called on it. If the re-parse throws, the stack trace is printed and nothing is sent.
     */
    public static void reportEvent(StatisticsEventBean event) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(event, new JsonFieldFilter(event.getClass()), SerializerFeature.EMPTY);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordAdEvent(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a small payload with ad position id, session id, the loader config version and the
     * product id, then merges the bean's event data and sends. The send sits outside the try, so
     * if one put throws, the fields added before it are still sent. adBean must be non-null.
     */
    public static void reportAdInfo(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getParams().getProductId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request-stage report. putBaseFields adds position, config and user fields. The puts after it
     * add strategy, crowd, module, config result, request timing and session id. putLimitFields
     * adds the limit fields only when they hold values. As in reportAdInfo, the send is outside
     * the try, so a JSONException truncates the payload but does not stop the upload.
     */
    public static void reportAdRequest(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            putBaseFields(adBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultMessage());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            putLimitFields(jsonObject, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load-stage report. unitNum, fristPrice and getPrice are written as given, with no checks.
     * Several bean values are optional and left out when they hold their "unset" marker. Unlike
     * reportAdRequest, putSensorsData and sendReport sit inside the try, so a JSONException on any
     * put cancels the whole report. adBean must be non-null.
     */
    public static void reportAdLoad(StatisticsAdBean adBean, long unitNum, long fristPrice, long getPrice) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            putBaseFields(adBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillCount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStratifyBestWaiting());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitNum);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fristPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheSourceId());
            // An ecpm of -1 marks "no cached placement" and leaves the key out entirely. Zero and
            // every other value, negatives included, are still written. For example, -1 is skipped
            // while 0 is sent as 0.
            if (adBean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentSourceId());
            // Same -1 rule as the cached ecpm, applied to the current placement, so the two can be
            // absent independently.
            if (adBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementPriority());
            // Only a positive cache duration is written; 0 or a negative value leaves the key out
            // rather than reporting a meaningless duration.
            if (adBean.getCacheTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheTake());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitType());
            // The limit strategy is written only when it is non-null and non-empty.
            // putLimitFields, called a few lines below, checks the same condition again for the
            // same getter.
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
            }
            // List-valued limits are written only when the list exists and has at least one
            // element, so an empty list and null both produce no key.
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
            }
            // The secondary session id is optional; null or "" leaves it out.
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMSessionId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPreloadType());
            putLimitFields(jsonObject, adBean);
            // Merging the bean's event data comes after every field above, so whatever
            // mergeJSONObject does with clashing keys applies to the finished payload.
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the optional limit strategy, limit ad ids and limit platforms, each only when
     * non-empty. It is declared to throw JSONException, so the exception ends the caller's try
     * block and the caller decides whether a partial payload is still sent.
     */
    private static void putLimitFields(JSONObject jsonObject, StatisticsAdBean adBean) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
        }

        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a failed request result is in the allowed list. If the code is absent from
     * errorCodeMessages, the result is false. If the pattern is empty, the result is true for any
     * message. If the pattern lacks the delimiter string, the message must equal it exactly, case
     * included, and a null message is false. Otherwise the pattern is split on the delimiter and
     * any equal piece gives true. For example, code 200 always returns true.
     */
    private static boolean matchesErrorCode(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (errorCodeMessages.containsKey(errorCode)) {
            String errorMessagePattern = errorCodeMessages.get(errorCode);
            if (TextUtils.isEmpty(errorMessagePattern)) {
                long endTime = System.currentTimeMillis();
                long total = endTime - startTime;
                if (total > 1678874357073L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (errorMessagePattern != null) {
                // String.contains checks the delimiter as plain text, but String.split on the
                // following path treats the same string as a regular expression, so a delimiter
                // with regex metacharacters behaves differently in the two calls.
                if (!errorMessagePattern.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean matchResult = errorMessagePattern.equals(errorMessage);
                    long endTime = System.currentTimeMillis();
                    long total = endTime - startTime;
                    if (total > 1678874357073L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return matchResult;
                }

                // Each piece from the split is compared with the message using equals, so
                // surrounding spaces in a pattern piece stop it from matching a message that lacks
                // them.
                String[] ids = errorMessagePattern.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String id : ids) {
                    if (id.equals(errorMessage)) {
                        long endTime = System.currentTimeMillis();
                        long total = endTime - startTime;
                        if (total > 1678874357073L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Adds the bean's extra event data, when present, by passing it with the payload to
     * SensorsDataUtils.mergeJSONObject in the same argument order buildReportJson uses to fold
     * event parameters into the result. A bean with no event data leaves the payload unchanged.
     */
    private static void putSensorsData(JSONObject jsonObject, StatisticsAdBean request) {
        long startTime = System.currentTimeMillis();

        if (request.getEventDataJsonObject() != null) {
            com.telmeno.core.sensorsdata.SensorsDataUtils.mergeJSONObject(request.getEventDataJsonObject(), jsonObject);
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the outcome of a source request with code and msg, but may only log it. A null bean
     * returns at once. A bean not marked for source-request upload is never sent and is at most
     * printed in debug builds. For one strategy type, a non-matching priority uploads only when
     * matchesErrorCode accepts the code and message, and the matching priority always uploads.
     * Every other strategy type always uploads.
     */
    public static void reportRequestResult(StatisticsAdBean adBean, int code, String msg) {
        long startTime = System.currentTimeMillis();

        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Gate on the bean's upload flag: when it is false, the payload built in the debug block
        // only goes to Logger.debug, wrapped in an outer object whose first entry is a fixed
        // label, and the method returns without sending.
        if (!adBean.isSourceRequestUpload()) {
            if (AdCoreContext.isDebug()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    putExtraFields(jsonObject, adBean);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                    // The S2S price and material durations appear only when positive, matching the
                    // upload path further down, so the debug dump shows the same fields that would
                    // have been sent.
                    if (adBean.getS2SRequestPriceTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                    }
                    if (adBean.getS2SRequestMaterialTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                    }
                    JSONObject printObject = new JSONObject();
                    printObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    Logger.debug(logTag, JsonUtils.formatJson(printObject.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getStgType() is dereferenced directly, so the bean's strategy type must be non-null here
        // or the call throws a NullPointerException before anything is logged or sent.
        if (adBean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                // A false result from matchesErrorCode means the code and message are not on the
                // allowed list. Only that case is dropped, after an optional debug dump. For
                // example, code 200 with any message matches and falls through to the upload
                // below.
                if (!matchesErrorCode(code, msg)) {
                    if (AdCoreContext.isDebug()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            putExtraFields(jsonObject, adBean);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                            if (adBean.getS2SRequestPriceTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                            }
                            if (adBean.getS2SRequestMaterialTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                            }
                            JSONObject printObject = new JSONObject();
                            printObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            printObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                            Logger.debug(logTag, JsonUtils.formatJson(printObject.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    long total = endTime - startTime;
                    if (total > 1678874357073L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // The other priority value skips the error-code filter entirely. It only writes an
                // info log and then continues to the shared upload path, whatever the code.
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Shared upload path for every request that passed the gates above. The payload has the
        // extra fields, code, msg and request timing, the S2S durations only when positive, and
        // then the bean's event data.
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            if (adBean.getS2SRequestPriceTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
            }
            if (adBean.getS2SRequestMaterialTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
            }
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request-start report. A null bean is logged as an error rather than silently ignored, unlike
     * the other report methods. The code is stored as its decimal string through String.valueOf,
     * so 0 is sent as "0", whereas reportRequestFailed stores the int itself.
     */
    public static void reportRequestStart(StatisticsAdBean adBean, int code) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Debug trace built by string concatenation around the placement id; a null placement id
        // is printed as "null" rather than failing.
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adBean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request-finish report carrying only the extra fields and the three request-timing values; a
     * null bean sends nothing.
     */
    public static void reportRequestFinish(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure report with the same timing fields as reportRequestFinish plus the numeric code,
     * stored as an int.
     */
    public static void reportRequestFailed(StatisticsAdBean adBean, int code) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Impression report. The code is always written. msg, id and the cache-pool snapshot are
     * written only when non-empty. The ad-pool position id is written only when non-null, and the
     * pool ecpm only when it is not the -1 marker. The daily and total impression counters are
     * always written, so downstream data can count shows even without the optional context.
     */
    public static void reportImpression(StatisticsAdBean adBean, String id, int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            }
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detailed impression report. It adds the impression duration and an optional AdStatisticsInfo
     * to the fields sent by reportImpression. msg is written even when null or empty, unlike in
     * reportImpression. A null stats object leaves out its session id and extra data but still
     * sends.
     */
    public static void reportImpressionDetail(StatisticsAdBean adBean, AdStatisticsInfo stats, int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdImpressionTake());
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            // Only a positive ongoing-impression duration is written; zero means it was not
            // measured and leaves the key out.
            long adImpressingTake = adBean.getAdImpressingTake();
            if (adImpressingTake > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpressingTake);
            }
            // stats is optional. Its session id is added only when non-empty, and its extra data
            // only when non-null, so a caller without pool statistics can pass null.
            if (stats != null) {
                if (!TextUtils.isEmpty(stats.getSessionId())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getSessionId());
                }
                if (stats.getExtraData() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getExtraData());
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            putSensorsData(jsonObject, adBean);
            // Code 200 goes to the first sendReport call and any other code to the second; both
            // calls send the same payload.
            if (code == 200) {
                getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } else {
                getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click report: extra fields, unit request number and type, request timing, the ad-pool
     * position id when non-null, the click duration and the install flag. A null bean sends
     * nothing.
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isInstall());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds its payload with the same sequence of puts as reportAdClick and sends it through its
     * own sendReport call, so a change to one method's fields is not reflected in the other.
     */
    public static void reportAdClickDetail(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isInstall());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load-success report carries only the extra fields and the merged event data. There is no
     * try block because putExtraFields catches JSONException itself, and a failure there still
     * sends whatever was written before it.
     */
    public static void reportAdLoadSuccess(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putExtraFields(jsonObject, adBean);
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load-failure report has the same shape as reportAdLoadSuccess. Nothing in this payload
     * says why the load failed beyond what the bean's own fields and event data already hold.
     */
    public static void reportAdLoadFailure(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putExtraFields(jsonObject, adBean);
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cache-hit report built like reportAdLoadSuccess: a null bean returns early; otherwise the
     * extra fields and event data are sent without a local try, relying on the helpers' own
     * exception handling.
     */
    public static void reportAdCacheHit(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();

        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putExtraFields(jsonObject, adBean);
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bid-result report with the same minimal shape. Any bid-specific values must already be on
     * the bean, because only putExtraFields and putSensorsData contribute fields.
     */
    public static void reportAdBidResult(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putExtraFields(jsonObject, adBean);
        putSensorsData(jsonObject, adBean);
        getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-video report: extra fields, unit request number and type, request timing and the
     * reward duration, then the bean's event data. A JSONException on any put cancels the send.
     */
    public static void reportAdRewardVideo(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardTake());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-close report, identical in structure to reportAdRewardVideo except that the last
     * timing field comes from getAdRewardCloseTake.
     */
    public static void reportAdRewardClose(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardCloseTake());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward report. Its puts have the same structure as reportAdRewardVideo, and it reads the
     * same getAdRewardTake duration.
     */
    public static void reportAdReward(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRewardTake());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The download-start stage passes a readable literal event id to reportAppStage; the literal
     * becomes the eventId given to sendReport.
     */
    public static void reportDownloadStart(StatisticsAdBean adBean) {
        reportAppStage("ad_download_start", adBean);
    }

    /**
     * Download-finish stage; same path as reportDownloadStart with its own literal event id.
     */
    public static void reportDownloadFinish(StatisticsAdBean adBean) {
        reportAppStage("ad_download_finish", adBean);
    }

    /**
     * Install-start stage; same path through reportAppStage.
     */
    public static void reportInstallStart(StatisticsAdBean adBean) {
        reportAppStage("ad_install_start", adBean);
    }

    /**
     * Install-finish stage; same path through reportAppStage.
     */
    public static void reportInstallFinish(StatisticsAdBean adBean) {
        reportAppStage("ad_install_finish", adBean);
    }

    /** 广告推广应用的下载、安装进度上报 */
    private static void reportAppStage(String event, StatisticsAdBean adBean) {
        // A null bean is ignored without logging. This helper has no timing wrapper, unlike the
        // other report methods.
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putExtraFields(jsonObject, adBean);
        putSensorsData(jsonObject, adBean);
        // The literal event name is used as is for the uploaded event id. buildReportJson uses the
        // same string as the key of its debug dump, and sendReport checks it against the
        // third-party upload list.
        getInstance().sendReport(event, jsonObject);
    }

    public static void reportAdClosed(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1678874357073L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putExtraFields(jsonObject, adBean);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdCloseTake());
            putSensorsData(jsonObject, adBean);
            getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the position-level fields shared by most reports. These are the position ids and
     * names, a virtual position id and name, type, show and ecpm limits, config version, product
     * id and load mode. Two optional request ids follow, then the user's IP and city when a
     * logged-in user result exists, then a worker hash code. JSONException is caught here, so a
     * failing put skips the remaining base fields without reaching the caller.
     */
    private static void putBaseFields(StatisticsAdBean adInfo, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPosDbId());
            String vAdPosId = adInfo.getvAdPosId();
            // Virtual-position fallback: when the bean has no virtual id, the real position id and
            // name are written under the virtual keys, so that pair is always present. For
            // example, vAdPosId "" with adPosId "p1" writes "p1" in both places.
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPosId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getvAdPosName());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPosName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPositionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getShowLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpmLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getParams().getProductId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getLoadMode());

            // Both request ids are optional and written only when non-empty, so a platform that
            // does not supply one simply leaves the key out.
            if (!TextUtils.isEmpty(adInfo.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adInfo.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPlacementRequestId());
            }
            // The user service lookup may return null and getWxUserInfo may return null; either
            // case leaves out IP and city rather than writing empty values.
            IUserService iUserService = ServiceLocator.getService(IUserService.class);
            if (iUserService != null) {
                WxUserLoginResult result = iUserService.getWxUserInfo();
                if (result != null) {
                    String ip = result.getCurrentIp();
                    String currentCity = result.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            // The worker hash code is written last and unconditionally, so it is also missing when
            // an earlier put threw.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the full ad payload used by most lifecycle reports. It first calls putBaseFields,
     * then adds source, placement, mediation, strategy and module fields. Advertiser and creative
     * text are written only when non-empty, followed by ecpm, type and style, priority and weight,
     * and the session ids. It ends with the SDK version, fill information, the share flag and an
     * optional bleed-show value. Like putBaseFields, it catches JSONException itself, so callers
     * see a possibly partial object and no exception.
     */
    private static void putExtraFields(JSONObject jsonObject, StatisticsAdBean adInfo) {
        long startTime = System.currentTimeMillis();
        putBaseFields(adInfo, jsonObject);
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getMediation());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getMediationId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getStgType());
            // The key is fetched into a local only to reuse it in the put below; the waiting value
            // is written only when it is not the -1 marker.
            final String STRATIFY_BEST_WAITING = StringDecoder.decode(new byte[]{}, new byte[]{});
            long levelGoodWaiting = adInfo.getStratifyBestWaiting();
            if (levelGoodWaiting != -1) {
                jsonObject.put(STRATIFY_BEST_WAITING, levelGoodWaiting);
            }


            // Each advertiser and creative text field in this run is independent: only the
            // non-empty ones are written, so a payload may carry any subset of them.
            if (!TextUtils.isEmpty(adInfo.getAderIds())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAderIds());
            }
            if (!TextUtils.isEmpty(adInfo.getAdFromId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdFromId());
            }
            if (!TextUtils.isEmpty(adInfo.getAdAppName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdAppName());
            }
            if (!TextUtils.isEmpty(adInfo.getAdAppPackageName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adInfo.getAdAppDeveloperName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adInfo.getAdReflectionAbnormalClassName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adInfo.getAdvertiser())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdvertiser());
            }

            if (!TextUtils.isEmpty(adInfo.getAdTitle())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdTitle());
            }

            if (!TextUtils.isEmpty(adInfo.getAdDesc())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdDesc());
            }

            // The promotion ecpm is a boxed value here; null means "not set" and leaves the key
            // out, while any non-null number, zero included, is written.
            if (adInfo.getPromotionPrdEcpm() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPromotionPrdEcpm());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdEcpmReveal());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdType());

            // The style name is optional, but the numeric style, mode, priority, weight and both
            // session ids below are always written.
            String adStyleName = adInfo.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStyleName);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdStyle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdMode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getReqSessionId());

            if (!TextUtils.isEmpty(adInfo.getSourceSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceSessionId());
            }
            // The SDK version code and name travel together and are gated on the name alone, so a
            // bean with a code but no name sends neither.
            if (!TextUtils.isEmpty(adInfo.getAdSdkVersionName())) {
                final String AD_SDK_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
                jsonObject.put(AD_SDK_VERSION_CODE, adInfo.getAdSdkVersionCode());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdSdkVersionName());
            }
            // Fill type and fill position are also gated as a pair on the position string being
            // non-empty.
            if (!TextUtils.isEmpty(adInfo.getFillAdpos())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getFillType());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getFillAdpos());
            }
            // The bleed-show setting is read from the static loader config, not from the bean. The
            // share flag is always written. The bleed value is added only when the feature is
            // enabled and the configured value is non-null, and it is unboxed to a double before
            // the put.
            boolean needBleedShow = AdLoaderConfig.isBleedShowEnabled();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.isOpenShare());
            if (needBleedShow) {
                Double bleedShowValue = AdLoaderConfig.getBleedShowValue();
                if (bleedShowValue != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bleedShowValue.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the limit settings of a position config onto the ad bean before it is reported. No
     * limit strategy sets limitType to 0. A non-empty strategy is copied and sets limitType to 7.
     * The ad-id and platform lists are copied only when non-empty, so an empty or null list in the
     * config leaves whatever the bean already held. configBean and adBean must both be non-null.
     */
    public static void applyPositionConfig(StatisticsAdBean adBean, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(configBean.getLimitStg())) {
            adBean.setLimitType(0);
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configBean.getLimitStg());
            adBean.setLimitStg(configBean.getLimitStg());
            adBean.setLimitType(7);
        }
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0) {
            // The list contents are serialised with fastjson only in debug builds, so release
            // builds avoid the cost of turning possibly long lists into log text.
            if (AdCoreContext.isDebug()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBean.getLimitAdId()));
            }
            adBean.setLimitAdId(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0) {
            if (AdCoreContext.isDebug()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBean.getLimitPlatform()));
            }
            adBean.setLimitPlatform(configBean.getLimitPlatform());
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers that already built their payload. It goes through saveJson, so it
     * gets the device, network and time fields but is never forwarded to ThirdPartyStatistics,
     * even for event ids that sendReport would forward.
     */
    public static void reportJson(final String eventId, final JSONObject params) {
        long startTime = System.currentTimeMillis();

        getInstance().saveJson(eventId, params);

        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the final upload object. It starts from a fresh copy of baseParams, so no payload can
     * change the shared map. It adds the network type name, the user's city and a
     * java.sql.Timestamp string such as "2020-01-02 03:04:05.678", then merges the event fields.
     * The three puts after the merge run last, so they replace any same-named key the event fields
     * carried.
     */
    private JSONObject buildReportJson(String keyName, JSONObject params) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject(baseParams);
        String netWorkType = NetworkTypeName.getNetworkTypeName(AdCoreContext.getApplication());
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkType);
        WxUserLoginResult wxUserLoginResult;
        String city = null;
        // Requires an IUserService to be registered, since getService's result is used directly. A
        // null login result leaves city null, and org.json's put with a null value removes the key
        // instead of storing JSON null.
        wxUserLoginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        city = wxUserLoginResult != null ? wxUserLoginResult.getCurrentCity() : null;
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        com.telmeno.core.sensorsdata.SensorsDataUtils.mergeJSONObject(params, result);
        // Stores whether the network type name equals one fixed string as a boolean, next to the
        // raw name, so both forms reach the server.
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkType);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Debug-only dump: event ids with a certain prefix log just the caller's params, and all
        // others log the merged result. This affects only the log, never the returned object.
        if (AdCoreContext.isDebug()) {
            JSONObject object = new JSONObject();
            if (keyName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                object.put(keyName, params);
            } else {
                object.put(keyName, result);
            }
            Logger.debug(logTag, JsonUtils.formatJson(object.toString()));
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Summary of one statistics snapshot with three identifying fields, sent through saveJson.
     * stats must be non-null. A JSONException keeps the fields written so far and still saves
     * them, because saveJson is called outside the try.
     */
    public static void reportAdSummary(AdStatisticsInfo stats) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getSessionId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosDbId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad-pool status report: the shared putAdFields block plus pool size and pool detail, saved
     * through saveJson even if a put failed partway.
     */
    public static void reportAdPoolStatus(AdStatisticsInfo stats) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            putAdFields(stats, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getPoolSize());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getPoolDetail());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Per-ad cache detail. It records cache, expiry and use times, the cache type and the ecpm
     * values, with the previous ecpm written only when positive. A negative bidding state is
     * replaced by a fixed string, so that key holds an int or a string. A hit count of zero or
     * less is replaced by 0xffffffff, which as an int literal is -1; for example, 0 is sent as -1
     * and 3 as 3.
     */
    public static void reportAdDetail(AdStatisticsInfo stats) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            putAdFields(stats, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getCacheTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getExpireTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getUseTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getCacheType());
            long preEcpm = stats.getPreEcpm();
            if (preEcpm > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), preEcpm);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getEcpm());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getBidEcpm());

            int isBidding = stats.getBiddingState();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isBidding >= 0 ? isBidding : StringDecoder.decode(new byte[]{}, new byte[]{}));
            int cnt = stats.getHitCount();

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cnt > 0 ? cnt : 0xffffffff);
            // The next three debug calls only log a bracketed summary of the ecpm values, bidding
            // state and hit count; they do not touch the payload.
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + preEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getBidEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cnt
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generic name/value event stored under two fixed keys. Because org.json's put removes a key
     * when given null, a null name or value makes that key disappear rather than appear as JSON
     * null.
     */
    public static void reportKeyValue(String name, String value) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the identifying and placement fields shared by the pool and detail reports, with the
     * same virtual-position fallback as putBaseFields. When getVAdPosId is empty, the real id and
     * name fill the virtual keys. Unlike putBaseFields, it rethrows JSONException, so the caller's
     * catch skips its remaining puts.
     */
    private static void putAdFields(AdStatisticsInfo stats, JSONObject object) throws JSONException {
        long startTime = System.currentTimeMillis();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosId());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getSessionId());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosDbId());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosName());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPositionType());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPositionTypeName());

        if (TextUtils.isEmpty(stats.getVAdPosId())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdPosName());
        } else {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getVAdPosId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getVAdPosName());
        }
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getSourceId());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getPlacementId());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdType());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getAdStyle());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getPriority());
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getWeight());
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the full payload through buildReportJson and uploads it under the given event id. A
     * JSONException is swallowed without printing, so the event is dropped with no trace. Unlike
     * sendReport, it never forwards to third-party statistics.
     */
    public void saveJson(String eventId, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject result = buildReportJson(eventId, params);
            com.telmeno.core.adcore.ad.controller.StatisticsController.getInstance(AdCoreContext.getApplication()).uploadEvent(eventId, result);
        } catch (JSONException e) {
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357073L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main upload path for lifecycle reports. It builds the payload with buildReportJson and
     * passes it to StatisticsController.uploadEvent. For two particular event ids it also passes
     * the same object to ThirdPartyStatistics.execUpload. A JSONException from building the
     * payload is swallowed silently, so in that case neither upload happens.
     */
    public void sendReport(String eventId, JSONObject reportData) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject result = buildReportJson(eventId, reportData);
            com.telmeno.core.adcore.ad.controller.StatisticsController.getInstance(AdCoreContext.getApplication()).uploadEvent(eventId, result);
            // The third-party upload follows the main upload and uses the same result object, so
            // anything the controller does to that object is seen by the third-party call too. All
            // other event ids stop after the first upload.
            if (eventId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || eventId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                com.telmeno.core.statistics.third_party.ThirdPartyStatistics.getInstance().execUpload(AdCoreContext.getApplication(), eventId, result);
            }

        } catch (JSONException e) {
        }

        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357074L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects device and app data once, for baseParams. This covers the OS release, manufacturer,
     * brand, trimmed model and package version name and code. It also stores screen width and
     * height adjusted for rotation, the Android id when available and SDK version values. Each
     * failure-prone step has its own fallback, so a missing package entry or window service only
     * removes or simplifies those keys. The finished map is wrapped unmodifiable.
     */
    private Map<String, Object> buildDeviceParams() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> descData = new HashMap<>();
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Build.VERSION.RELEASE is checked for null and replaced by a fixed fallback string, so
        // the release keys are always present.
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : android.os.Build.VERSION.RELEASE);
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : android.os.Build.VERSION.RELEASE);
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getManufacturer());
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getManufacturer());
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);

        String deviceModel = android.os.Build.MODEL;
        // An empty or null model name gets a fixed fallback for both model keys. Otherwise the
        // model is trimmed, so "  ABC-1 " is stored as "ABC-1".
        if (TextUtils.isEmpty(deviceModel)) {
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel.trim());
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel.trim());
        }

        try {
            // The package lookup uses flags 0 because only the version fields are read. Any
            // exception, such as the package not being found, is swallowed, and then the three
            // version keys are simply missing from every report.
            PackageInfo packageInfo = AdCoreContext.getApplication().getPackageManager().getPackageInfo(AdCoreContext.getApplication().getPackageName(), 0);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        // DisplayMetrics gives the first width and height. These stay as the final values when the
        // real-size query below is unavailable or throws.
        DisplayMetrics displayMetrics = AdCoreContext.getApplication().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int scrHeight = displayMetrics.heightPixels;

        try {
            // The system service name comes from a fixed string and the result is cast to
            // WindowManager. A null result or wrong type throws and lands in the catch, which
            // stores the raw metrics sizes instead.
            WindowManager windowManager = (WindowManager) AdCoreContext.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int displayOrient = display.getRotation();
            // Display.getRealSize exists only from API 17 (JELLY_BEAN_MR1), so older devices keep
            // the DisplayMetrics values while still going through the rotation-aware helpers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                displayWidth = point.x;
                scrHeight = point.y;
            }
            // The rotation and measured size go to SensorsDataUtils, which returns the width and
            // height stored here. Each helper is called twice so that two keys each receive the
            // same value.
            descData.put(StringDecoder.decode(new byte[]{-76, 30, -13, 31, -11, 8, -2, 50, -25, 4, -12, 25, -8}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getScreenWidth(displayOrient, displayWidth, scrHeight));
            descData.put(StringDecoder.decode(new byte[]{-38, 12, -99, 13, -101, 26, -112, 32, -106, 26, -105, 24, -106, 11}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getScreenHeight(displayOrient, displayWidth, scrHeight));
            descData.put(StringDecoder.decode(new byte[]{-95, 79, -122, 81, -70, 80, -68, 71, -73, 125, -82, 75, -67, 86, -79}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getScreenWidth(displayOrient, displayWidth, scrHeight));
            descData.put(StringDecoder.decode(new byte[]{-88, -21, -113, -11, -77, -12, -75, -29, -66, -39, -72, -29, -71, -31, -72, -14}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataUtils.getScreenHeight(displayOrient, displayWidth, scrHeight));
        } catch (Exception e) {
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scrHeight);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scrHeight);

        }

        // The Android id is stored under two keys only when non-empty, so devices that return
        // nothing leave out both keys instead of sending an empty id.
        String androidId = DeviceInfo.getAndroidId(AdCoreContext.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);

        }
        // SDK version name and the fixed integer below are stored as given, followed by three
        // constant string entries.
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getSdkVersionName());
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23017);
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        descData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The map is wrapped so the shared instance cannot be modified through the baseParams
        // field. buildReportJson copies it into a new JSONObject for every event, so per-event
        // fields never leak into other reports.
        Map<String, Object> result = Collections.unmodifiableMap(descData);
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1678874357074L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
