/*
 * Robolectric tests of the main screen. Each builds MainActivity, takes the web view inside its
 * page view, and drives the view's WebViewClient and WebChromeClient through shadows, main-looper
 * time and bridge calls on the DWebView. shown() reports which of the loading, error and page
 * views is visible. The 30-second load timeout is checked by idling the looper, and use time is
 * checked by advancing the shadow clock.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.syvetor.business.view.QuanWebView;
import com.syvetor.vipgift.LaunchActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import testsupport.CoreInit;
import unnamed.SwitchStore;
import wendu.dsbridge.DWebView;

/** The main screen the launch screen opens (with the push scheme) hosts the app's page with its
 *  JS bridge; its error, timeout and pull-to-refresh states; its time in front. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsTheAppPage() {
        // The scheme travels in the extra under the launch screen's key, as the launch screen
        // sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(LaunchActivity.KEY_SCHEME, "vipgift://page/home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        QuanWebView page = activity.findViewById(R.id.main_web_view);
        // The page must load the base URL given as a system property for the test run.
        assertEquals(System.getProperty("vipgift.baseUrl"), shadowOf(page.getWebView()).getLastLoadedUrl());
        // the JS bridge (BaseWebInterface) answers the page's calls
        assertEquals("{\"code\":0,\"data\":\"\"}",
                ((DWebView) page.getWebView()).call("getSceneSDKStatusString", "{\"data\":{}}"));
    }

    @Test
    public void failedOrUnansweredLoadShowsTheErrorViewAndRetryLoadsAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = ((QuanWebView) activity.findViewById(R.id.main_web_view)).getWebView();
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        assertEquals("loading", shown(activity));
        // The error alone does not switch the view; the error view shows once the page finishes
        // after it.
        shadow.getWebViewClient().onReceivedError(web, -2, "net", url);
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals("error", shown(activity));

        // Retry reloads and puts the loading view back.
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals("loading", shown(activity));
        // Full progress, then a finish with no error, leads to the page view; idling past 30 s
        // proves the timeout does not fire afterwards.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        shadow.getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the timeout was called off
        assertEquals("page", shown(activity));

        ((DWebView) web).call("reload", "{}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));   // no answer in 30 s
        assertEquals("error", shown(activity));
    }

    @Test
    public void retryAfterATimeoutThatLoadsStaysShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = ((QuanWebView) activity.findViewById(R.id.main_web_view)).getWebView();
        // With no load events at all, 30 s of looper time is enough to show the error view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));   // no answer in 30 s
        assertEquals("error", shown(activity));
        // The retry starts a new timeout, which the finished load must call off.
        activity.findViewById(R.id.btn_refresh).performClick();
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the retry's timeout was called off
        assertEquals("page", shown(activity));
    }

    @Test
    public void pullToRefreshRunsOnlyWhenEnabledAndEndsWhenThePageHasLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DWebView web = (DWebView) ((QuanWebView) activity.findViewById(R.id.main_web_view)).getWebView();
        web.call("pullToRefresh", "{}");
        // Counted on the shadow: the bridge call reloads nothing while pull-to-refresh is
        // disabled.
        assertEquals(0, shadowOf(web).getReloadInvocations());   // off until enabled
        ((MainPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.web_page_container))
                .enablePullToRefresh(true);
        web.call("pullToRefresh", "{}");
        // One second lets the posted refresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertNotEquals(0f, web.getTranslationY());              // header shown while refreshing
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // After full progress, two seconds let the header settle back to no offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, web.getTranslationY(), 0f);
    }

    @Test
    public void timeInFrontOfThePageIsTheAppUseTime() throws Exception {
        // The controller is kept so the activity can be paused later in the test.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        DWebView web = (DWebView) ((QuanWebView) screen.get().findViewById(R.id.main_web_view)).getWebView();
        long before = userTime(web);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        // While resumed, use time grows by exactly the 20 000 ms the clock advanced.
        assertEquals(before + 20000, userTime(web));
        screen.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));     // in the background: not counted
        assertEquals(before + 20000, userTime(web));
    }

    @Test
    public void pageWhoseRendererIsGoneReloadsInANewViewThatTheBridgeAnswers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuanWebView page = activity.findViewById(R.id.main_web_view);
        WebView gone = page.getWebView();
        // Disabled again in finally, so the switch stays off for other tests even if the assert
        // fails.
        SwitchStore.setEnabled(true);     // the debug switch lets the page recover
        try {
            // didCrash false describes a renderer that was ended without crashing; the client must
            // return true, meaning it handled the loss.
            assertTrue(shadowOf(gone).getWebViewClient().onRenderProcessGone(gone, new RenderProcessGoneDetail() {
                public boolean didCrash() {
                    return false;
                }

                public int rendererPriorityAtExit() {
                    return 0;
                }
            }));
        } finally {
            SwitchStore.setEnabled(false);
        }
        // The page view now returns a different web view, loaded with the base URL again.
        DWebView web = (DWebView) page.getWebView();
        assertNotSame(gone, web);
        assertEquals(System.getProperty("vipgift.baseUrl"), shadowOf(web).getLastLoadedUrl());
        web.call("loadAdSdk", "{\"data\":{},\"_dscbstub\":\"cb\"}");    // the ad's answer goes to the bridge's view
        // Waits until the new view's last loaded URL begins with "{", the ad answer delivered to
        // it.
        CoreInit.await(() -> shadowOf(web).getLastLoadedUrl().startsWith("{"));
    }

    private static long userTime(DWebView web) throws Exception {
        // The answer's "data" field is the use time in milliseconds.
        return new JSONObject(web.call("getAppUserTime", "{\"data\":{}}")).getLong("data");
    }

    private static String shown(MainActivity activity) {
        // The names are concatenated, so two visible views give, for example, "loadingpage"; the
        // equality asserts therefore also prove only one view shows.
        return (activity.findViewById(R.id.page_loading).isShown() ? "loading" : "")
                + (activity.findViewById(R.id.no_data_view).isShown() ? "error" : "")
                + (((QuanWebView) activity.findViewById(R.id.main_web_view)).getWebView().isShown() ? "page" : "");
    }
}
