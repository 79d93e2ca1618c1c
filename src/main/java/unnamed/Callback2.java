/*
 * Reports either a fetched user info object or an error message.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface Callback2 {
    void onUserInfo(UserInfoBean userInfoBean);

    void onError(String msg);
}
