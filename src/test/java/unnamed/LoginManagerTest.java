package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.business.router.account.other.LoginCallback;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** WeChat sign-in and sign-out through the Umeng stand-in (Alipay stops before its stand-in: AlipayAuth asks the
 *  main service, which the router looks up by a hidden path and doesn't find). */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void weixinGoesThroughUmeng() {
        List<String> heard = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageListener listener = (MessageListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MessageListener.class}, (proxy, method, a) -> {
                    heard.add(method.getName());
                    args.add(a == null ? null : a[0]);
                    return null;
                });
        UMShareAPI.nextAnswer = Map.of("uid", "u1");
        LoginManager.getInstance().loginWeixin(activity, listener); // no WeChat: told so, Umeng not asked
        assertNotNull(UMShareAPI.nextAnswer);
        // Umeng answers the user data, an error, a cancel; then signing out the same three ways
        WeixinAuth.fetchUserInfo(activity, listener);
        umeng(new IllegalStateException("denied"));
        WeixinAuth.fetchUserInfo(activity, listener);
        umeng(null);
        WeixinAuth.fetchUserInfo(activity, listener);
        for (Object answer : new Object[]{Map.of(), new IllegalStateException(), null}) {
            umeng(answer);
            LoginManager.getInstance().logoutWeixin(activity, listener);
        }
        umeng(null);
        assertEquals(List.of("notifyMessage", "notifyEvent", "notifyMessage", "reset", "notifyEvent", "notifyMessage",
                "reset"), heard);
        assertTrue(args.get(1) instanceof ApiRequest);
        assertTrue(((String) args.get(2)).endsWith("denied"));
        assertNull(args.get(4));
    }

    @Test
    public void loginWithACallbackHearsItsSuccess() {
        List<String> heard = new ArrayList<>();
        LoginCallback callback = (LoginCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginCallback.class}, (proxy, method, a) -> heard.add(method.getName()));
        SwitchStore.setEnabled(true);     // the debug switch's override counts WeChat as installed
        try {
            umeng(Map.of("uid", "u1"));
            LoginManager.getInstance().loginWithCallback("", Robolectric.buildActivity(Activity.class).setup().get(), callback);
            umeng(null);
        } finally {
            SwitchStore.setEnabled(false);
        }
        assertEquals(List.of("onLoginStart", "onLoginSuccess"), heard);
    }

    /** Idles the main looper, where Umeng answers, then sets Umeng's next answer. */
    private static void umeng(Object answer) {
        shadowOf(Looper.getMainLooper()).idle();
        UMShareAPI.nextAnswer = answer;
    }
}
