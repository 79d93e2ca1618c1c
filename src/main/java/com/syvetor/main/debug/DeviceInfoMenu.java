/*
 * Builds a debug page of copyable values describing the device, account, app version, network and
 * common request parameters. Each value is read once, while createDeviceInfoModel runs, and
 * createCopyItem wraps it in an item that returns that fixed text, so the page shows a snapshot
 * that is not refreshed afterwards. The values come from several helpers and singletons (device id
 * helpers, the account service, ConfigManager, the ad SDK and NetworkUtils), and some absent
 * values are replaced with fallbacks before wrapping. The items are appended in a different order
 * from the one in which they are computed.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.business.utils.ReflectiveFlagChecker;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.MdidInfo;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import org.json.JSONObject;

import unnamed.DeviceIdProvider;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;
import unnamed.UserInfo;

/**
 * Package-private with only static members, so only code in this package can build the page.
 */
class DeviceInfoMenu {
    
    /**
     * Every lookup below runs synchronously on the calling thread before the model is returned.
     */
    static DebugModel createDeviceInfoModel(Activity activity) {
        String deviceId = DeviceIdProvider.getDeviceId(AppHelper.getApplication());
        DebugModelItem debugModelItem1 = createCopyItem(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getAccountToken is called twice, once for the test and once for the value;
        // TextUtils.isEmpty is true for both null and empty text, and in that case a decoded
        // fallback is shown instead.
        String userId = TextUtils.isEmpty(NetRequestParams.getAccountToken()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : NetRequestParams.getAccountToken();
        DebugModelItem debugModelItem2 = createCopyItem(userId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The decoded fallback stays unless the account service returns user info with a non-null
        // uuid.
        String uuid2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        UserInfo userInfo = RouterServiceManager.getInstance().getAccountService().getUserInfo();
        if (userInfo != null && userInfo.uuid != null) {
            uuid2 = userInfo.uuid;
        }
        DebugModelItem debugModelItem3 = createCopyItem(uuid2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // the title shows whether the request device id is the Android ID
        boolean isRealAndroidId = DeviceUtils.getAndroidId(AppHelper.getApplication())
                .equals(NetRequestParams.getDeviceIdentifier(AppHelper.getApplication()));
        // The title is one of two decoded strings chosen by the comparison above; the value shown
        // is the request identifier in both cases.
        String devidedesc = isRealAndroidId ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem did = createCopyItem(NetRequestParams.getDeviceIdentifier(AppHelper.getApplication()), devidedesc);
        // The stored int is turned into text because copy items hold strings.
        DebugModelItem initNetCount = createCopyItem(String.valueOf(ConfigManager.getInstance().getStoredInt()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = AppHelper.getApplication();
        // vName holds the numeric version code returned by AppUtils2, converted to text.
        String vName = String.valueOf(AppUtils2.getVersionCode(context, context.getPackageName()));
        DebugModelItem debugModelVName = createCopyItem(vName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The true argument asks NetworkUtils for an IPv4 address.
        String ipaddress = NetworkUtils.getIPAddress(true);
        DebugModelItem ipmodel = createCopyItem(ipaddress, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // oaid stays an empty string when the ad SDK returns no info or no OAID, so this item
        // never wraps null.
        MdidInfo info = com.telmeno.core.adcore.core.AdCoreSdk.getDeviceIds();
        String oaid = "";
        if (info != null && info.getOaid() != null) {
            oaid = info.getOaid();
        }
        DebugModelItem oaidmodel = createCopyItem(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The access token is passed straight through with no fallback, unlike the account token
        // above.
        DebugModelItem tokenmodel = createCopyItem(RouterServiceManager.getInstance().getAccountService().getAccessToken(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem debugModelItem4 = createCopyItem(ParamConstants.DEBUG_VALUE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The common request parameters are built fresh here and shown in one item in the compact
        // toString form of the JSON.
        JSONObject deviceParams = NetRequestParams.buildCommonParams(context);
        DebugModelItem debugModelItem5 = createCopyItem(deviceParams.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag text is one of two decoded constants, chosen by the result of
        // ReflectiveFlagChecker.
        String reflectiveFlagState = ReflectiveFlagChecker.isReflectiveFlagEnabled()
                ? StringDecoder.decode(new byte[]{107, 40, -71, -95, -48}, new byte[]{})
                : StringDecoder.decode(new byte[]{98, -125, -75, 12, -36}, new byte[]{});
        DebugModelItem reflectiveFlagDebug = createCopyItem(reflectiveFlagState, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The order of the appendItem calls, not the order of computation, sets the item sequence
        // in the model.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItem4)
                .appendItem(reflectiveFlagDebug)
                .appendItem(debugModelItem1)
                .appendItem(tokenmodel)
                .appendItem(initNetCount)
                .appendItem(debugModelVName)
                .appendItem(debugModelItem2)
                .appendItem(debugModelItem3)
                .appendItem(did)
                .appendItem(oaidmodel)
                .appendItem(ipmodel)
                .appendItem(debugModelItem5);
    }
    
    /**
     * Both arguments are captured by the anonymous object, so every later call to defaultValue or
     * showTitle returns the same text that was fixed when the item was made.
     */
    private static DebugModelItem createCopyItem(String defaultValue, String showTitle) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }
            
            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
