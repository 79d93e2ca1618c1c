/*
 * Assembles request URLs and the common JSON parameter block sent with network calls. The URL
 * builders pick a host: the HostManager host in release mode when it is non-empty, otherwise
 * ParamConstants defaults. They then append decoded query pieces, a release flag (0 release, 1
 * otherwise), a fixed "0" and the current millisecond time, so each call yields a different URL.
 * buildCommonParamsWithFlags gathers app, OS, device, account and advertising identifiers into one
 * JSONObject and adds a lowercase MD5 over the product id, device id and timestamp.
 * buildWrappedParams nests that block under one key, and the wrap methods place data inside an
 * envelope with a status code. Many methods read SwitchStore.getEnabled() to choose between stored
 * and default values.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.orderjson.OrderedJson;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.Md5Utils;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.PropertiesStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.MdidInfo;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdProvider;
import unnamed.DeviceUtils;
import unnamed.FontScaler;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;
import unnamed.SwitchStore;

public class NetRequestParams {

    /**
     * The host comes from getBaseUrl, so in release mode a non-empty HostManager host replaces
     * DEFAULT_BASE_URL.
     */
    public static String buildUrl(int method,String path,boolean isRelease){
        String baseUrl = getBaseUrl(isRelease);
        return buildUrlWithParts(method,path,baseUrl,isRelease);
    }
    
    /**
     * Same query layout as buildUrl, but the prefix is the region chosen by getUrlRegion.
     */
    public static String buildUrlWithHost(int method,String path,boolean isRelease) {
        String urlRegion = getUrlRegion(isRelease);
        return buildUrlWithParts(method,path,urlRegion,isRelease);
    }
    
    /**
     * getDefaultHost does not read isRelease, so the flag only changes the release digit in the
     * query.
     */
    public static String buildUrlWithDomain(int method, String path, boolean isRelease) {
        String domain = getDefaultHost(isRelease);
        return buildUrlWithParts(method,path,domain,isRelease);
    }

    public static String buildUrlWithParts(int method,String path,String domain,boolean isRelease) {
        // Example: method 1 with isRelease true gives domain, path, then 1, 0, "0" and the current
        // millis, each behind its decoded piece, in that order.
        String url = domain + path
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isRelease ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis());
        return url;
    }
    
    public static String buildUrlFromPaths(String path,String sign,boolean isRelease) {
        String baseUrl = getBaseUrl(isRelease);
        return buildUrlFromSegments(baseUrl,path,sign,isRelease);
    }

    public static String buildUrlFromSegments(String baseUrl,String path,String sign,boolean isRelease) {
        // Unlike buildUrlWithParts, sign sits between the base URL and the path, and no method
        // value is appended.
        String url = baseUrl + sign + path
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isRelease ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis());
        return url;
    }

    public static String getBaseUrl(boolean isRelease) {
        String host = ParamConstants.DEFAULT_BASE_URL;
        if (isRelease) {
            // Assumes getHost() returns non-null; an empty string means no override and keeps the
            // default.
            String hostAddress = HostManager.getInstance().getHost();
            if (!hostAddress.isEmpty()) {
                return hostAddress;
            }
        }
        return host;
    }

    public static String getUrlRegion(boolean isRelease) {
        String region = ParamConstants.DEFAULT_REGION_URL;
        // Only in release mode with a non-empty host: the first of three decoded markers found in
        // the host picks the region, and no match keeps DEFAULT_REGION_URL.
        if (isRelease) {
            String hostAddress = HostManager.getInstance().getHost();
            if (!hostAddress.isEmpty()) {
                if (hostAddress.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    region = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (hostAddress.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    region = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (hostAddress.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    region = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return region;
    }

    public static String getApiHost(boolean isRelease) {
        if (isRelease) {
            String host = HostManager.getInstance().getHost();
            // One decoded host value is remapped to another before the empty check. A resulting
            // empty host falls back to DEFAULT_BASE_URL.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(host)) {
                host = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!host.isEmpty()) {
                return host;
            }
        }
        return ParamConstants.DEFAULT_BASE_URL;
    }

    public static String getDefaultHost(boolean isRelease) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String appendBaseUrl(String endPoint, boolean isRelease) {
        String host = getBaseUrl(isRelease);
        return host + endPoint;
    }

    public static String getAccountToken() {
        // Looks up IAccountService through ARouter by a decoded route path and returns its
        // getUserId(), or null when navigation yields no service.
        IAccountService serviceInterface = (IAccountService) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        if (serviceInterface != null) {
            return serviceInterface.getUserId();
        }
        return null;
    }

    public static String getOptionalAccountField(Context context) {
        IAccountService serviceInterface = (IAccountService) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        return null;
    }

    public static String getOptionalAccountName(Context context) {
        IAccountService serviceInterface = (IAccountService) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        return null;
    }

    public static String getUrl(String path, String tag, boolean isRelease) {
        return buildUrlFromPaths(path, tag, isRelease);
    }

    public static JSONObject getBaseParams(Context context) {
        return buildCommonParams(context);
    }

    public static JSONObject buildCommonParams(Context context) {
        return buildCommonParams(context, false);
    }

    /**
     * allowAuthenticated only controls the extra raw device-id field; the device-id flag is passed
     * as true here.
     */
    public static JSONObject buildCommonParams(Context context, boolean allowAuthenticated) {
        return buildCommonParamsWithFlags(context, allowAuthenticated, true);
    }

    public static JSONObject buildCommonParamsWithFlags(Context context, boolean allowAuthenticated, boolean allowIdDevice) {
        JSONObject result = new JSONObject();
        // A null context yields an empty JSONObject rather than an exception.
        if (context != null) {
            try {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getConfigValue());
                // The raw device id is added only when both flags are true.
                if (allowAuthenticated && allowIdDevice) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (allowIdDevice)
                    try {
                        // Stores the AES-encrypted device id. If encrypt throws, the same key gets
                        // the plain id, so the field is present whenever allowIdDevice is true.
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context,context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdProvider.getChannel(context));
                // The access token comes from RouterServiceManager's account service, separate
                // from the ARouter lookup used by getAccountToken.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RouterServiceManager.getInstance().getAccountService().getAccessToken());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ParamConstants.PRODUCT_ID);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.business.utils.DeviceUtils.getTimeZoneName());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.business.utils.DeviceUtils.getTimeZoneId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceState(context));

                if (getOptionalAccountName(context) != null) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOptionalAccountName(context));
                }
                if (getOptionalAccountField(context) != null) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOptionalAccountField(context));
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccountToken());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceFeature(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceSetting(context));
                // OAID and CDID are added only when AdCoreSdk returns them non-null; otherwise
                // their keys are left out.
                MdidInfo mdidInfo = AdCoreSdk.getDeviceIds();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // Font scale is read from the application's resources, not from the context passed
                // in.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FontScaler.getInstance().getScale(AppHelper.getApplication().getResources()));
                // The same timestamp goes into the params and into the signature below, so both
                // must come from this one value.
                long timestamp = System.currentTimeMillis();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // MD5 signature over the product id, the device id (if allowed) and the timestamp
                StringBuilder signBuilder = new StringBuilder();
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(ParamConstants.PRODUCT_ID);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without allowIdDevice the id is skipped, but the decoded pieces around it are
                // still appended.
                if (allowIdDevice)
                    signBuilder.append(getDeviceIdentifier(context));
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(timestamp);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String stringBuilder = signBuilder.toString();
                // The MD5 result is lowercased before storing, so the signature is always
                // lowercase.
                String sign = Md5Utils.md5(stringBuilder).toLowerCase();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getDeviceIdentifier(Context context) {
        // a stored override takes precedence while the switch is on
        if (SwitchStore.getEnabled()) {
            // Reads the stored property with a null default. Null or empty falls through to the
            // Android ID.
            String speedParam = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if(!TextUtils.isEmpty(speedParam)){
                return  speedParam;
            }
        }
        return com.syvetor.business.utils.DeviceUtils.getAndroidId(context);
    }

    public static JSONObject getRequestBody(JSONObject data, boolean success) {
        return wrapJsonResponse(data, success);
    }

    /**
     * Builds an envelope of a fixed 0, a status (0 for success, 1 for failure) and the data. If
     * any put throws, the original data is returned unwrapped.
     */
    public static JSONObject wrapJsonResponse(JSONObject data, boolean success) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            data = obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same envelope and fallback as wrapJsonResponse, built with OrderedJson instead of
     * JSONObject.
     */
    public static OrderedJson wrapOrderedJson(OrderedJson data, boolean success) {
        OrderedJson obj = new OrderedJson();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            data = obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public static JSONObject buildWrappedParams(Context context) {
        return buildWrappedParams(context, true);
    }

    public static JSONObject buildWrappedParams(Context context, boolean allowIdDevice) {
        JSONObject rootObj = new JSONObject();
        try {
            // allowAuthenticated is false here, so the raw device-id field is never added; only
            // the encrypted one depends on allowIdDevice.
            JSONObject commParams = buildCommonParamsWithFlags(context, false, allowIdDevice);
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), commParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    public static String buildPathUrl(int funcType, String path) {
        // Release mode here follows SwitchStore rather than a caller flag.
        String baseUrl = getBaseUrl(SwitchStore.getEnabled());
        return baseUrl + path + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (funcType)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis());
    }

    public static String appendTimestamp(String path) {
        // Appends the timestamp only when the path lacks the decoded marker, so a path that
        // already has one is returned as is. A null path is returned as null.
        if(path != null && !path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return path + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return path;
    }

    /**
     * Each mode check compares the current base URL with one decoded host; at most one of the
     * checks can match a given URL.
     */
    public static boolean isModeA(){
        return getBaseUrl(SwitchStore.getEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static boolean isModeB(){
        return getBaseUrl(SwitchStore.getEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static boolean isModeC(){
        return getBaseUrl(SwitchStore.getEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With the switch on, uses ConfigManager's stored int; otherwise uses
     * ParamConstants.defaultVersionCode.
     */
    public static int getConfigValue(){
        if(SwitchStore.getEnabled()){
            return ConfigManager.getInstance().getStoredInt();
        }else {
            return ParamConstants.defaultVersionCode;
        }
    }

    /**
     * Ignores context and returns getApiHost with the release flag taken from SwitchStore.
     */
    public static String getNoValueCode(Context context) {
        return getApiHost(SwitchStore.getEnabled());
    }
}
