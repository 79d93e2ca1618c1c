package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestQueueProvider;
import com.syvetor.business.net.SignedJsonRequest;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;

/**
 * The app's account provider: logs the device in at the app server and keeps the login result in the
 * prefs; WeChat and Alipay authorization go through LoginManager.
 */
public class AccountServiceImpl implements IAccountService {
    private static final String LOGIN_PATH = "account/login";
    private static final String KEY_LOGIN_RESULT = "account_login_result";
    private LoginResult loginResult;

    @Override
    public void init(Context context) {
    }

    @Override
    public void login(Context context, MessageListener listener) {
        LoginManager.getInstance().loginWeixin(context, listener);
    }

    @Override
    public void login(LoginCallback2 callback) {
        Context context = AppHelper.getApplication();
        String url = NetRequestParams.getUrl(LOGIN_PATH, "", SwitchStore.getEnabled());
        SignedJsonRequest request = new SignedJsonRequest(url,
                NetRequestParams.getRequestBody(NetRequestParams.getBaseParams(context), SwitchStore.getEnabled()),
                response -> {
                    LoginResult result = JSON.parseObject(response.optString("data"), LoginResult.class);
                    if (result == null || TextUtils.isEmpty(result.accessToken)) {
                        callback.onFailure("no login result");
                        return;
                    }
                    save(result);
                    callback.onSuccess(result);
                }, error -> callback.onFailure(error.getMessage()));
        request.setEnabled(true);
        RequestQueueProvider.getLargeQueue(context).add(request);
    }

    private synchronized void save(LoginResult result) {
        loginResult = result;
        PrefsHelper prefs = PrefsHelper.getInstance(AppHelper.getApplication());
        prefs.putString(KEY_LOGIN_RESULT, JSON.toJSONString(result));
        prefs.applyAsync();
    }

    @Override
    public synchronized LoginResult getUserInfo() {
        if (loginResult == null) {
            String json = PrefsHelper.getInstance(AppHelper.getApplication()).getString(KEY_LOGIN_RESULT, null);
            loginResult = json == null ? null : JSON.parseObject(json, LoginResult.class);
        }
        return loginResult;
    }

    @Override
    public String getAccessToken() {
        LoginResult result = getUserInfo();
        return result == null ? null : result.accessToken;
    }

    @Override
    public String getUserId() {
        LoginResult result = getUserInfo();
        return result == null ? null : result.userId;
    }

    @Override
    public synchronized void logout() {
        loginResult = null;
        PrefsHelper.getInstance(AppHelper.getApplication()).remove(KEY_LOGIN_RESULT);
    }

    @Override
    public void authorizeAlipay(Context context, AlipayAuthCallback callback) {
        LoginManager.getInstance().loginAlipay(context, callback);
    }

    @Override
    public void bindPhone(String drawPayChannel) {
    }

    @Override
    public void updateActivityChannel(String activityChannel) {
        int index;
        try {
            index = Integer.parseInt(activityChannel);
        } catch (NumberFormatException e) {
            index = -1;
        }
        DeviceIdProvider.updateChannelIndex(AppHelper.getApplication(), index);
    }
}
