/*
 * Initialises the ad core with Activity named as the activity to watch. It then opens and
 * backgrounds one activity and reads the usage report the core posts to the local server. Resets
 * before and after keep other tests' core state out.
 */
package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.CoreInit;
import testsupport.LocalServer;
import unnamed.ParamConstants;

/** From the core's init on, the stays on the activity the config names are timed and reported. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreContextTest {

    @Before
    public void setUp() throws Exception {
        // Resetting before the test as well means an earlier test's init can't already be watching
        // activities.
        CoreInit.reset();
    }

    @After
    public void tearDown() throws Exception {
        CoreInit.reset();
    }

    @Test
    public void stayOnTheConfigsActivityIsReportedWhenTheAppGoesToTheBackground() throws Exception {
        LocalServer server = LocalServer.get();
        // activityClass selects the activity whose stays are timed.
        AdCoreSdk.init(RuntimeEnvironment.getApplication(), AdCoreParams.create().productId("product-a").host(ParamConstants.DEFAULT_BASE_URL)
                .requestParams(CoreInit::head).activityClass(Activity.class).build());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // While the activity is in the foreground, no usage report has been sent.
        assertTrue(server.calls("/sdk/usage").isEmpty());

        // Pausing and stopping the only activity sends the app to the background, which triggers
        // the report.
        controller.pause().stop();
        // The report is posted asynchronously, so the check waits until the server has received
        // it.
        CoreInit.await(() -> !server.calls("/sdk/usage").isEmpty());
        LocalServer.Call call = server.calls("/sdk/usage").get(0);
        JSONObject data = new JSONObject(call.body).getJSONObject("data");
        // One foreground stay gives a showCount of 1, and the elapsed time is only required not to
        // be negative.
        assertEquals(1, data.getInt("showCount"));
        assertTrue(data.getLong("elapsedMillis") >= 0);
    }
}
