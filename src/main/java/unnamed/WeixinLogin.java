/*
 * Contract for starting and revoking Weixin authorization, reporting results through a
 * MessageListener.
 */
package unnamed;

import android.content.Context;

public interface WeixinLogin {
  void loginWeixin(Context context, MessageListener listener);
  void logoutWeixin(Context context, MessageListener listener);
}
