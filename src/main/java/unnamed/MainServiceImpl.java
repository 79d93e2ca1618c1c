/*
 * Implements the main service by handing network calls to the UserApiRequester singleton and
 * keeping the results in local state. setListener makes sure a session exists, logging in first if
 * needed, and then runs fetchUserInfo. That method parses an AdConfig, writes its fields to the
 * secondary PrefsHelper and to ConfigManager, and reports back through ConfigCallback on the main
 * thread. loadVipState stores the user's nature, vip and date fields in the same prefs. The
 * remaining methods either pass requests straight through or show dialogs and check the activity
 * stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.date.DateUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.main.IMainService;
import com.syvetor.business.scenead.NatureChannelChecker;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.DebugItem;
import com.syvetor.main.debug.DebugPanelHelper;
import com.syvetor.main.dialog.NoNetworkDialog;
import com.syvetor.main.dialog.PasswordDialog;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;

import org.json.JSONObject;

public class MainServiceImpl implements IMainService {

    @Override
    public void init(Context context) {

    }

    @Override
    public View createHomeView(Context context) {
        // The home view is always a new DebugItem built from the given context.
        return new DebugItem(context);
    }

    @Override
    public void handleEvent(ApiRequest apiRequest) {
        try {
            // The success listener throws the response away, errors are only logged, and send
            // exceptions are printed instead of rethrown, so the caller never learns the outcome.
            UserApiRequester.getInstance().postShortParams(apiRequest, (jsonObject) -> {
                //忽略
            }, MainServiceImpl::logRequestError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logRequestError(VolleyError error) {
        LogUtils.log(error.toString());
    }

    @Override
    public void requestWithCallbacks(ApiRequest data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Unlike handleEvent, exceptions from postParams reach the caller, and the caller's own
        // listeners receive the response.
        UserApiRequester.getInstance().postParams(data, listener, errorListener);
    }

    @Override
    public void bindAlipayAccount(AlipayAuthBean authBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        UserApiRequester.getInstance().postAlipayAuth(authBean, listener, errorListener);
    }

    @Override
    public void requestAlipayAuthInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        UserApiRequester.getInstance().postDefault(listener, errorListener);
    }

    @Override
    public void refreshConfig() {
        // Passing null runs the same token check, login and fetch as setListener with nobody
        // notified; every callback use below is guarded against null.
        setListener(null);
    }

    @Override
    public void setListener(final ConfigCallback configCallback) {
        // The fetch runs directly only when an access token exists and ConfigManager says the date
        // is not expired. Otherwise login runs first, so an empty token with an unexpired date
        // still goes through login.
        if (!TextUtils.isEmpty(RouterServiceManager.getInstance().getAccountService().getAccessToken()) && !ConfigManager.getInstance().isDateExpired()) {
            fetchUserInfo(configCallback);
        } else {
            RouterServiceManager.getInstance().getAccountService().login(new LoginCallback2() {
                @Override
                public void onFailure(String message) {
                    if (configCallback != null) {
                        // Failures are posted to the main thread, as in fetchUserInfo, so
                        // onFailure may touch the UI.
                        ThreadDispatcher.runOnMainThread(() -> configCallback.onFailure(message));


                    }
                }

                @Override
                public void onSuccess(LoginResult result) {
                    // The LoginResult is not used; a successful login only leads on to the config
                    // fetch.
                    fetchUserInfo(configCallback);
                }
            });
        }
    }

    @Override
    public void refreshUserInfo() {
        loadVipState();
    }

    private void fetchUserInfo(final ConfigCallback configCallback) {
        try {
            UserApiRequester.getInstance().postWithUserInfo((jsonObject) -> {
                // optString gives an empty string when the key is absent, and fastjson then parses
                // that string into AdConfig.
                String configJson = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final AdConfig config = JSON.parseObject(configJson, AdConfig.class);
                // A null parse result or a missing gamePageUrl counts as failure: nothing is
                // stored and onFailure is called.
                if (config == null || config.gamePageUrl == null) {
                    if (configCallback != null) {
                        ThreadDispatcher.runOnMainThread(() -> configCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    }
                    return;
                }

                // Five config fields go into secondary prefs under decoded keys, and commit2
                // writes them together after all the puts.
                PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.gamePageUrl);
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.arraignmentHeadPageUrl);
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), config.mainScreenSwitch);
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), config.delayLoad);
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), config.callbackPopIntervalSec);
                prefs.commit2();


                // closeAd and backAdInterval go to ConfigManager, not to the prefs written above.
                ConfigManager.getInstance().storeBooleanPref(config.closeAd);
                ConfigManager.getInstance().setMemoryInt(config.backAdInterval);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.closeAd);

                if (configCallback != null) {
                    // onSuccess runs only after the prefs are committed, so the callback can
                    // already read the stored values.
                    ThreadDispatcher.runOnMainThread(() -> configCallback.onSuccess(config));
                }
            }, (volleyError) -> {
                if (configCallback != null) {
                    // The message is volleyError.getMessage(), which may be null.
                    ThreadDispatcher.runOnMainThread(() -> configCallback.onFailure(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request that throws before it is sent still reaches the callback, as a failure
            // with a decoded message.
            if (configCallback != null) {
                ThreadDispatcher.runOnMainThread(() -> configCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * 加载用户状态
     */
    private void loadVipState() {
        try {
            UserApiRequester.getInstance().postPlain((jsonObject) -> {
                // Without a data object, nature, vip and vipEndTime stay null and userDate stays
                // empty, so only the fallback branches below run.
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Boolean nature = null;
                Boolean vip = null;
                Long vipEndTime = null;
                String userDate = "";
                if (data != null) {
                    // optBoolean and optLong return false and 0 for absent keys, so once data
                    // exists these values are never null.
                    nature = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    vip = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    vipEndTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userDate = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
                // With data, the flag is both set on NatureChannelChecker and stored. Without
                // data, the flag is forced to false and the stored value is left unchanged.
                if (nature != null) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nature);
                    NatureChannelChecker.setNatureFlag(nature);
                    prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), nature);

                } else {
                    NatureChannelChecker.setNatureFlag(false);
                }
                // vip is stored only when the data object was present.
                if (vip != null) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + vip);
                    prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);

                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + vipEndTime);
                // An end time of 0 is handled like a missing one and stored as a decoded default
                // string; 12345 is stored as "12345".
                if (vipEndTime != null && vipEndTime != 0L) {
                    prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.toString(vipEndTime));
                } else {
                    prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                // Date bookkeeping runs only when the response has a non-empty userDate.
                if (!TextUtils.isEmpty(userDate)) {
                    // The seed block runs only while this key has no stored value. After it has
                    // written a date, later responses skip it, so the seed is written once.
                    if (TextUtils.isEmpty(prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                        String date;
                        int flag;
                        // When ConfigManager.hasPref() is true, the seed is yesterday's date with
                        // flag 2; otherwise it is today's date with flag 1. A counter is reset to
                        // 0 in both cases.
                        if (ConfigManager.getInstance().hasPref()) {
                            // 使用昨天的日期
                            date = DateUtils.formatAsDate(DateUtils.addDays(new Date(), -1));
                            flag = 2;
                        } else {
                            // 使用今天的日期
                            date = DateUtils.formatAsDate(new Date());
                            flag = 1;
                        }
                        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), date);
                        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
                        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + date + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // Unlike the seed, userDate is overwritten on every response that carries it.
                    prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userDate);
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userDate);
                }

                // All the puts above are written by this single commit, including the ones on the
                // no-data path.
                prefs.commit2();

            }, (volleyError) -> {
                // Network errors are only logged and leave the nature flag as it was, unlike the
                // exception path below.
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If the request could not be sent, the nature flag falls back to false.
            NatureChannelChecker.setNatureFlag(false);
        }
    }

    @Override
    public void showNoNetworkDialog(final Context context, final RefreshListener refreshListener) {
        NoNetworkDialog.showNoNetworkDialog(context, refreshListener);
    }

    @Override
    public void requestByUrl(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The url is passed to postWithValue, and any exception reaches the caller.
        UserApiRequester.getInstance().postWithValue(url, listener, errorListener);
    }

    @Override
    public void uploadActionRecord(int tabVersion) {
        try {
            // tabVersion is posted, the response is ignored, and errors are only logged.
            UserApiRequester.getInstance().postWithVersion(tabVersion, jsonObject -> {
            }, MainServiceImpl::logError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logError(VolleyError error) {
        LogUtils.log(error.toString());
    }

    @Override
    public void showPackage(final Activity activity) {
        // The dialog is built and shown on the main thread, so showPackage may be called from any
        // thread. The debug model opens only when PasswordDialog calls the inner callback.
        ThreadDispatcher.runOnMainThread(() -> new PasswordDialog(activity, () -> {
            DebugPanelHelper.showDebugModel(activity);
        }).show());
    }

    @Override
    public boolean isFirstLaunch() {
        // Returns true when a MainActivity instance exists anywhere in the activity stack.
        return com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class);
    }

    @Override
    public boolean isVipActive() {
        // With no top activity, the result is false.
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return false;
        }
        // The check is exact class equality, so a subclass of MainActivity on top also yields
        // false.
        return MainActivity.class.equals(topActivity.getClass());
    }
}
