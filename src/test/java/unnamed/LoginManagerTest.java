package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.syvetor.business.router.account.other.LoginCallback;
import com.syvetor.vipgift.application.FullSdkAppInit;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.CoreInit;

/** WeChat sign-in and sign-out through the Umeng stand-in, also as the ad core asks for it through the app's hook
 *  (Alipay stops before its stand-in: AlipayAuth asks the main service, which the router looks up by a hidden path
 *  and doesn't find). */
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

    @Test
    public void theCoresWeixinLoginHearsWhetherItWasAuthorized() throws Exception {
        Method buildAdConfig = FullSdkAppInit.class.getDeclaredMethod("buildAdConfig");
        buildAdConfig.setAccessible(true);
        AdCoreSdk.init(RuntimeEnvironment.getApplication(), (AdCoreParams) buildAdConfig.invoke(null));
        List<Integer> codes = new ArrayList<>();
        IWxCallback callback = (IWxCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWxCallback.class}, (proxy, method, a) -> codes.add(((WxLoginResult) a[0]).getResultCode()));
        try {
            AdCoreContext.loginWx(RuntimeEnvironment.getApplication(), callback);  // no WeChat
            SwitchStore.setEnabled(true);
            Utils.init(RuntimeEnvironment.getApplication());      // as blankj's provider does at start: tracks this app
            Robolectric.buildActivity(Activity.class).setup();   // the top activity Umeng is asked in
            umeng(Map.of("uid", "u1"));
            AdCoreContext.loginWx(RuntimeEnvironment.getApplication(), callback);
            umeng(null);
        } finally {
            SwitchStore.setEnabled(false);
            CoreInit.reset();
        }
        assertEquals(List.of(-1, 0), codes);
    }

    /** Idles the main looper, where Umeng answers, then sets Umeng's next answer. */
    private static void umeng(Object answer) {
        shadowOf(Looper.getMainLooper()).idle();
        UMShareAPI.nextAnswer = answer;
    }
}
