/*
 * Single entry point for Weixin and Alipay login, implementing all three login interfaces on one
 * lazily created singleton. Each login or logout call first turns the Context into an Activity,
 * falling back to the top activity. Login calls then check that the target app is installed before
 * delegating to WeixinAuth or AlipayAuth. loginWithCallback maps the Weixin listener events onto
 * LoginCallback start, success and fail calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.account.other.LoginCallback;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

public class LoginManager implements AlipayLogin, LoginHandler, WeixinLogin {
  private LoginManager() {
  }

  /**
   * The holder class loads on the first call, so the instance is created lazily and only once,
   * under the JVM's class-initialization locking.
   */
  public static LoginManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public void loginWeixin(Context context, MessageListener listener) {
    // A null context, or no activity found either way, returns without calling the listener, so
    // the caller gets no result at all.
    if (context == null) {
      return;
    }
    Activity activity = ActivityUtils.getActivityByContext(context);
    if (activity == null) {
      activity = ActivityUtils.getTopActivity();
      if (activity == null) {
        return;
      }
    }
    // A missing Weixin app is reported through notifyMessage, the same path as an SDK error.
    if (!AppHelper.isWeixinInstalled(activity)) {
      listener.notifyMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }
    WeixinAuth.fetchUserInfo(activity, listener);
  }

  @Override
  public void logoutWeixin(Context context, MessageListener listener) {
    if (context == null) {
      return;
    }
    Activity activity = ActivityUtils.getActivityByContext(context);
    if (activity == null) {
      activity = ActivityUtils.getTopActivity();
      if (activity == null) {
        return;
      }
    }
    WeixinAuth.deleteAuth(activity, listener);
  }

  @Override
  public void loginAlipay(Context context, AlipayAuthCallback listener) {
    if (context == null) {
      return;
    }
    Activity activity = ActivityUtils.getActivityByContext(context);
    if (activity == null) {
      activity = ActivityUtils.getTopActivity();
      if (activity == null) {
        return;
      }
    }
    // A missing Alipay app is reported through onError without contacting the server.
    if (!AppHelper.isAlipayInstalled()) {
      listener.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }
    AlipayAuth.startAuth(activity, listener);
  }

  @Override
  public void loginWithCallback(String appName, Context context, LoginCallback loginCallback) {
    if (!AppHelper.isWeixinInstalled(context)) {
      if (loginCallback != null) {
        loginCallback.onLoginFail();
      }
      return;
    }
    // onLoginStart fires only after the install check, so a missing Weixin app yields onLoginFail
    // with no start event.
    if (loginCallback != null) {
      loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
    }
    // notifyEvent means success, while both an error message and a cancel-triggered reset map to
    // onLoginFail; the super calls keep the adapter's own handling.
    loginWeixin(context, new MessageListenerAdapter() {
      @Override
      public void notifyEvent(ApiRequest apiRequest) {
        super.notifyEvent(apiRequest);
        if (loginCallback != null) {
          loginCallback.onLoginSuccess(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
      }

      @Override
      public void notifyMessage(String message) {
        super.notifyMessage(message);
        if (loginCallback != null) {
          loginCallback.onLoginFail();
        }
      }

      @Override
      public void reset() {
        super.reset();
        if (loginCallback != null) {
          loginCallback.onLoginFail();
        }
      }
    });
  }

  @Override
  public void logoutAlipay(Context context, AlipayAuthCallback confirmListener) {
  }

  private static class SingletonHolder {
    private static final LoginManager INSTANCE = new LoginManager();
  }
}
