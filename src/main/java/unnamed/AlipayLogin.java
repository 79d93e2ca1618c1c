/*
 * Contract for Alipay login and logout, reporting results through an AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

public interface AlipayLogin {
  void loginAlipay(Context context, AlipayAuthCallback listener);
  void logoutAlipay(Context context, AlipayAuthCallback confirmListener);
}
