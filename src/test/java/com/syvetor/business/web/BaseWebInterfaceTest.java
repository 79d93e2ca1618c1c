/*
 * Robolectric tests drive the main screen's page bridge by calling named bridge methods on its web
 * view, then check views, dialogs, the last evaluated JavaScript and the last loaded URL. Each
 * test gets a freshly built activity, and tearDown resets the core, whose state is static. The ad
 * tests give the local server an answer and wait with CoreInit.await, because ads load
 * asynchronously.
 */
package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.business.R;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.view.QuanWebView;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.CoreInit;
import testsupport.LocalServer;
import wendu.dsbridge.DWebView;

/** The page's bridge calls on the main screen: page control, device, ad guards, the page's ad views. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceTest {
    private MainActivity activity;
    private DWebView web;

    @Before
    public void openPage() {
        // setup() runs create, start and resume, so the page view and its bridge exist before any
        // call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = (DWebView) ((QuanWebView) activity.findViewById(R.id.main_web_view)).getWebView();
    }

    @After
    public void tearDown() throws Exception {
        // Core state is static, so without a reset an init done by one test would carry into the
        // next.
        CoreInit.reset();
    }

    private String call(String method) {
        // The stub names the page callback that asynchronous answers go to; the returned string is
        // the bridge's synchronous answer.
        String answer = web.call(method, "{\"data\":{},\"_dscbstub\":\"cb\"}");
        // Runs work the handlers posted to the main thread, so the UI changes are in place before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void pageControlReachesThePageAndItsDialogs() {
        View loading = activity.findViewById(R.id.page_loading);
        call("hideLoadingPage");
        assertEquals(View.GONE, loading.getVisibility());
        call("showLoadingPage");
        assertEquals(View.VISIBLE, loading.getVisibility());

        call("showLoading");
        // Read right after each call, so each variable holds the dialog that call opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        call("showCoverPageLoading");
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingV2Dialog && dialog.isShowing() && !shadowOf(dialog).isCancelable());
        assertTrue(cover instanceof CoverPageLoadingDialog && cover.isShowing() && !shadowOf(cover).isCancelable());
        call("hideLoading");
        call("hideCoverPageLoading");
        assertFalse(dialog.isShowing() || cover.isShowing());

        call("close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationStateAnswersThePage() throws Exception {
        call("isNotificationEnabled");
        // Captured while the shadow still reports notifications enabled, before the next line
        // turns them off.
        String on = shadowOf(web).getLastEvaluatedJavascript();
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        call("isNotificationEnabled");
        assertEquals(1, onlyValue(on));
        assertEquals(0, onlyValue(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void adViewTheServerFillsIsShownOnThePage() throws Exception {
        CoreInit.init("product-a");
        // One config item, so the ad view the server fills comes from this source.
        LocalServer.get().answer("/sdk/ad/position", "{\"adConfig\":[{\"adId\":\"gdt-banner\",\"adType\":10}]}");
        ViewGroup ads = activity.findViewById(R.id.ad_container_view);
        call("loadAdView");
        // The ad view arrives asynchronously; waiting for a child avoids asserting on an empty
        // container.
        CoreInit.await(() -> ads.getChildCount() > 0);
        call("showAdView");
        assertTrue(ads.getChildAt(0).isShown());
    }

    private static Object onlyValue(String js) throws Exception {     // of the answer in the page's callback
        // Takes the text between the first '(' and ".data)", parses it as JSON, parses its "data"
        // string as JSON again, and returns the value of that object's first key.
        JSONObject answer = new JSONObject(new JSONObject(js.substring(js.indexOf('(') + 1, js.indexOf(".data)"))).getString("data"));
        return answer.get(answer.keys().next());
    }

    @Test
    public void adCallsStopWhileTheServerClosesAds() throws Exception {
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        // Storing true makes the bridge report ads as closed, which the next assert checks.
        ConfigManager.getInstance().storeBooleanPref(true);     // the server closed ads
        assertEquals("{\"code\":0,\"data\":true}", call("isCloseAd"));
        call("loadAdSdk");
        call("loadAdView");
        // Gives any asynchronous ad load time to run, so the checks below would catch a call that
        // slipped through.
        Thread.sleep(300);
        call("showAd");
        // No evaluated JavaScript and an unchanged URL show that all three ad calls were ignored.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());

        ConfigManager.getInstance().storeBooleanPref(false);
        call("loadAdSdk");
        // Once the flag is cleared, the ad load reaches the page asynchronously, so the test waits
        // for the first evaluated script.
        CoreInit.await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("delete"));  // an ad event, not the end
        call("showAd");
        assertNotEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSecondLoadOfTheSameAdAnswersItsOwnCallback() throws Exception {
        // Two distinct stubs: the second wait passes only if the later answer names "second"
        // rather than repeating the first callback.
        web.call("loadAdSdk", "{\"data\":{},\"_dscbstub\":\"first\"}");
        CoreInit.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("first"));
        web.call("loadAdSdk", "{\"data\":{},\"_dscbstub\":\"second\"}");
        CoreInit.await(() -> shadowOf(web).getLastEvaluatedJavascript().contains("second"));
    }
}
