/*
 * Drives device activation through AdCoreContext against the local server and checks the request:
 * a POST with the test head as phead and the device state under data. It also checks that
 * DeviceActivateManager takes up only an answer whose code is 200, and that a later failing answer
 * does not replace it, even once restart has dropped the in-memory bean. The activate helper turns
 * the callback into a return value by waiting on the main looper.
 */
package com.telmeno.core.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.CoreInit;
import testsupport.LocalServer;

/** The device activation: posted to the server; only a code 200 answer is kept, and it outlives a restart. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivateManagerTest {
    private static final String PATH = "/sdk/device/activate";

    @After
    public void tearDown() throws Exception {
        // Reflection resets the core's statics, which outlive each test under Robolectric; without
        // it the next test would start with this test's params and activation.
        CoreInit.reset();
    }

    @Test
    public void onlyASuccessfulAnswerIsKept() throws Exception {
        // get clears earlier answers and calls, so index 0 below is this test's first activation
        // request.
        LocalServer server = LocalServer.get();
        CoreInit.init("product-a");
        DeviceActivateManager manager = DeviceActivateManager.getInstance();

        server.answer(PATH, "{\"code\":500,\"isNatureChannel\":true}");
        assertEquals(500, activate(2).code);
        LocalServer.Call call = server.calls(PATH).get(0);
        assertEquals("POST", call.method);
        JSONObject body = new JSONObject(call.body);
        assertEquals(CoreInit.head().toString(), body.getJSONObject("phead").toString());
        assertEquals(2, body.getJSONObject("data").getInt("deviceState"));
        // A 500 answer still reaches the callback but is not kept: no bean, and isNature stays
        // false although the answer says true.
        assertNull(manager.getActivateBean());
        assertFalse(manager.isNature());

        server.answer(PATH, "{\"code\":200,\"isNatureChannel\":true,\"activityChannel\":\"store\"}");
        assertEquals(200, activate(1).code);
        assertTrue(manager.isNature());

        server.answer(PATH, "{\"code\":500,\"isNatureChannel\":false}");
        activate(1);
        // Dropping the in-memory bean makes the manager read the kept result back, which must
        // still be the 200 answer and not the later 500 one.
        CoreInit.restart();
        assertTrue(manager.isNature());
        // The kept answer's activityChannel becomes the preferred param.
        assertEquals("store", AdCoreContext.getPreferredParam());
    }

    private static DeviceActivateBean activate(int deviceState) throws Exception {
        AtomicReference<DeviceActivateBean> answer = new AtomicReference<>();
        AdCoreContext.deviceActivate(deviceState, answer::set);
        // Answers are delivered on the main looper, so await idles it until the callback has
        // filled the reference, failing after about 5 s.
        CoreInit.await(() -> answer.get() != null);
        return answer.get();
    }
}
