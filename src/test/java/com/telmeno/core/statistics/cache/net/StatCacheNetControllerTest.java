package com.telmeno.core.statistics.cache.net;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.statistics.StatisticsManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.CoreInit;
import testsupport.LocalServer;
import unnamed.StatReporter;

/** The core's events are cached and uploaded in batches; a batch the server has not confirmed goes again. */
@RunWith(RobolectricTestRunner.class)
public class StatCacheNetControllerTest {
    private static final String PATH = "/sdk/statistics/upload";

    @After
    public void tearDown() throws Exception {
        CoreInit.reset();
    }

    @Test
    public void reportedEventsReachTheServerInBatches() throws Exception {
        LocalServer server = LocalServer.get();
        CoreInit.init("product-a");
        StatisticsManager.getInstance(RuntimeEnvironment.getApplication()).reportAdError(1, "src", "pl", "pos", "no fill");
        StatisticsManager.reportActionId("");
        StatisticsManager.reportActionId("action-1");
        // flush makes the upload go now, so the test can wait for it.
        StatReporter.getInstance(RuntimeEnvironment.getApplication()).flush();
        JSONObject body = upload(server, 1);
        assertEquals(CoreInit.head().toString(), body.getJSONObject("phead").toString());
        assertEquals(2, events(body).length());

        // rows in a sent batch are not sent again in this run
        StatisticsManager.reportActionId("action-2");
        StatReporter.getInstance(RuntimeEnvironment.getApplication()).flush();
        assertEquals(1, events(upload(server, 2)).length());

        // the server confirmed none of them ({}), so the next start sends them all again
        new StatCacheNetController(RuntimeEnvironment.getApplication());
        // 3 is the two rows of the first batch plus the one row of the second, none of them
        // confirmed.
        assertEquals(3, events(upload(server, 3)).length());
    }

    private static JSONObject upload(LocalServer server, int count) throws Exception {
        // All calls of the run are kept, so this waits for at least count uploads and reads the
        // count-th.
        CoreInit.await(() -> server.calls(PATH).size() >= count);
        LocalServer.Call call = server.calls(PATH).get(count - 1);
        assertEquals("POST " + PATH, call.method + " " + call.path);
        return new JSONObject(call.body);
    }

    /** The batch's one list, one entry per event. */
    private static JSONArray events(JSONObject body) throws Exception {
        JSONObject data = body.getJSONObject("data");
        // The data object has exactly one key; only its list is used, never its name.
        assertEquals(1, data.length());
        return data.getJSONArray(data.keys().next());
    }
}
