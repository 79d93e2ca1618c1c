/*
 * Contract for a login that reports start, success and failure through a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.business.router.account.other.LoginCallback;

public interface LoginHandler {
  void loginWithCallback(String appName, Context context, LoginCallback loginCallback);
}
