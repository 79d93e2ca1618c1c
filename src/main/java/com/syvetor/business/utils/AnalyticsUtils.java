/*
 * Wraps the Sensors Data analytics SDK. initSensors picks a server host, starts the SDK, registers
 * common properties for later events, then writes the device profile and tracks installation.
 * Those last two calls run only after startWithConfigOptions, so they use the configured shared
 * instance. Every profile write goes through setProfile, which stamps the current time and chooses
 * set-once or overwrite semantics. All property keys and event names come from
 * StringDecoder.decode.
 */
package com.syvetor.business.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.DateFormatUtil;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DeviceIdProvider;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;

import wendu.dsbridge.DWebView;

public class AnalyticsUtils {


    public static final  String SENSORS_PROPERTY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static void init(){

    }

    /**
     * 神策初始化
     * @param app
     */
    public static void initSensors(Application app) {
        //神策数据 SDK 的全局配置项
        String baseUrl = NetRequestParams.getBaseUrl(ApiConfig.isDebug());
        // The host depends on two checks. If the base URL equals ParamConstants.BASE_URL, the
        // channel check chooses between two hosts. Any other base URL gets a third host.
        String host = ParamConstants.BASE_URL.equals(baseUrl) ? (isReleaseChannel()
                ? StringDecoder.decode(new byte[]{},new byte[]{})
                : StringDecoder.decode(new byte[]{},new byte[]{}))
                : StringDecoder.decode(new byte[]{},new byte[]{});

        SAConfigOptions saConfigOptions = new SAConfigOptions(host);
        saConfigOptions
                .setAutoTrackEventType(3) //白名单
                .enableLog(ApiConfig.isDebug());   //SA DEBUG 日志敢于开关
        // When readFalseFlag returns false, collection is disabled before the SDK starts, so it
        // starts with collection already off.
        if (!ConfigManager.getInstance().readFalseFlag()) {//收集停止
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(app, saConfigOptions);
        // Super properties are attached to every event tracked after this point. Any exception is
        // swallowed, so a bad value never stops startup.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ParamConstants.CHANNEL);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceIdProvider.getDeviceId(app));
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils2.getVersionCode(app, app.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ParamConstants.APP_SOURCE);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }

        // Runs after the SDK has started, so the profile and installation calls reach the
        // configured instance.
        reportDeviceProfile(app);
        trackInstallation2();
    }

    /**
     * Returns true only when the channel starts with neither of two decoded prefixes and equals
     * none of three decoded values.
     */
    private static boolean isReleaseChannel() {
        String channel = ParamConstants.CHANNEL;
        return !channel.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                && !channel.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void reportDeviceProfile(Context context) {

        //通用属性
        String userId = RouterServiceManager.getInstance().getAccountService().getUserId();
        String deviceCode = DeviceIdProvider.getDeviceId(context);
        // TextUtils.isEmpty treats null and "" alike. Either case falls back to the device id, so
        // the id is never an empty user id.
        String id = TextUtils.isEmpty(userId)?deviceCode:userId;
        // Written once, so later calls keep the first stored values.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),ParamConstants.CHANNEL);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),ParamConstants.PLATFORM);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),deviceCode);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),id);
            setProfile(jsonObject,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwritten on every call, so the version code and reflective flag stay current. Each
        // batch has its own try block, so a failure in the first does not skip the second.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppUtils2.getVersionCode(context,context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                    ReflectiveFlagChecker.isReflectiveFlagEnabled());
            setProfile(jsonObject,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传事件
     *
     * @param eventId event id
     * @param prop    event json
     */
    public static void trackEvent(String eventId, JSONObject prop) {
        SensorsDataAPI.sharedInstance().track(eventId, prop);
        // Only debug builds log the event name and its properties as formatted JSON. A
        // JSONException is ignored, because the event has already been sent.
        if (ApiConfig.isDebug()){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),eventId);
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),prop);
                LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}), JsonUtils.formatJson(jsonObject.toString()));
            }catch (JSONException e){
            }
        }
    }

    /**
     * Uses set-once semantics, so a later call with a different userId does not replace a stored
     * value.
     */
    public static void setProfileOnce(String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), userId);
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void trackInstallation2() {
        // Records the installation event under a decoded event name.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void enableWebViewTracking(DWebView dWebView){
        // A null WebView is ignored rather than passed to the SDK.
        if (dWebView != null){
            SensorsDataAPI.sharedInstance().showUpWebView(dWebView,true,true);
        }
    }



    /**
     * 设置用户属性
     */
    public static void setProfile(JSONObject jsonObject, boolean isOnce) {
        // With null input nothing is stamped or sent.
        if(jsonObject == null){
            return;
        }
        try {
            // The timestamp is put into the caller's own JSONObject, so that object is changed
            // when this returns. A key already present is replaced.
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DateFormatUtil.formatCurrentTime());
            if (isOnce){
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            }else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
