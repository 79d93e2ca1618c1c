package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.CoreInit;
import testsupport.LocalServer;

/**
 * An ad position's config comes from the core server; its sources (items without a source type: GDT for the
 * factory-4 types, Kuaishou for the factory-5 ones, Baidu for type 14, Pangle for its own types) load as a waterfall or as bidders, the
 * highest eCPM wins, and the caller hears loaded / failed, then the winner's show callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {
    private static final String PATH = "/sdk/ad/position";
    private LocalServer server;
    private Activity activity;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LocalServer.get();
        CoreInit.init("product-a");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        CoreInit.reset();
    }

    @Test
    public void loadedAdIsShownWithItsCallbacksInOrder() throws Exception {
        AdWorker worker = worker("pos-show");
        assertEquals("onAdLoaded", load(worker, "{\"positionType\":1,\"adConfig\":[{\"adId\":\"gdt-1\",\"adType\":8}]}"));
        LocalServer.Call call = server.calls(PATH).get(0);
        assertEquals("POST " + PATH, call.method + " " + call.path);
        JSONObject body = new JSONObject(call.body);
        assertEquals(CoreInit.head().toString(), body.getJSONObject("phead").toString());
        assertEquals("pos-show", body.getJSONObject("data").getString("positionId"));
        assertEquals("gdt-1", worker.getAdLoader().getPositionId());

        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"), events);
    }

    @Test
    public void failedSourcesMakeWayForTheNextOne() throws Exception {
        // Baidu banner (refuses at once) -> GDT with an empty slot (no fill) -> Kuaishou full-screen video
        AdWorker worker = worker("pos-waterfall");
        assertEquals("onAdLoaded", load(worker, "{\"adConfig\":[{\"adId\":\"b-1\",\"adType\":14},"
                + "{\"adId\":\"\",\"adType\":8},{\"adId\":\"4321\",\"adType\":4}]}"));
        assertEquals(1, events.size());
        assertEquals("4321", worker.getAdLoader().getPositionId());
        assertEquals(1, server.calls(PATH).size());
    }

    @Test
    public void highestEcpmOfTheLoadedSourcesWins() throws Exception {
        // a GDT bidder (the network bids 8 yuan) against a waterfall source ranked by its configured eCPM
        StandIn.ECPM_BY_SLOT.put("gdt-bid", 800);
        String bidder = "{\"adConfig\":[{\"adId\":\"gdt-bid\",\"adType\":8,\"property\":5},";
        AdWorker worker = worker("pos-bid");
        assertEquals("onAdLoaded", load(worker, bidder + "{\"adId\":\"77\",\"adType\":4,\"ecpm\":50}]}"));
        assertEquals("77", worker.getAdLoader().getPositionId());
        assertEquals(50, worker.getAdInfo().getEcpm(), 0);

        assertEquals("onAdLoaded", load(worker, bidder + "{\"adId\":\"77\",\"adType\":4,\"ecpm\":0.001}]}"));
        assertEquals(1, events.size());
        assertEquals("gdt-bid", worker.getAdLoader().getPositionId());
        assertEquals(8, worker.getAdInfo().getEcpm(), 0);
    }

    @Test
    public void kuaishouBidderLoadsAtTheEcpmOfItsBid() throws Exception {
        // the bid's path is a hidden name, so it is posted to the server's root; the bid gives ecpm alone
        server.answer("/", "{\"ksOriginResponse\":{\"adBids\":[{\"ecpm\":\"800\"}]}}");
        AdWorker worker = worker("pos-ks-bid");
        assertEquals("onAdLoaded", load(worker, "{\"adConfig\":[{\"adId\":\"4321\",\"adType\":4,\"property\":5}]}"));
        assertEquals(8, worker.getAdInfo().getEcpm(), 0);
    }

    @Test
    public void pangleBannerOfItsOwnAdTypeIsLoadedAndShownInTheContainer() throws Exception {
        // Pangle's factory comes after the other three, so only its own ad types (here 25, express banner) reach it
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = worker("pos-tt", params);
        assertEquals("onAdLoaded", load(worker, "{\"adConfig\":[{\"adId\":\"tt-1\",\"adType\":25}]}"));
        assertEquals("tt-1", worker.getAdLoader().getPositionId());

        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdShowed"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void positionWithoutAUsableSourceFails() throws Exception {
        // no loader for the ad type; an answer that is no config; every source without fill
        AdWorker worker = worker("pos-none");
        assertEquals("onAdFailed:no ad source", load(worker, "{\"adConfig\":[{\"adId\":\"x\",\"adType\":99}]}"));
        worker.show(activity);
        assertEquals(List.of("onAdFailed:no ad source", "onAdShowFailed"), events);

        assertTrue(load(worker, "no json").startsWith("onAdFailed:-1-"));
        assertTrue(load(worker, "{\"adConfig\":[{\"adId\":\"\",\"adType\":8},{\"adId\":\"0\",\"adType\":4}]}")
                .startsWith("onAdFailed:"));
        assertEquals(1, events.size());
    }

    private AdWorker worker(String position) {
        return worker(position, null);
    }

    private AdWorker worker(String position, AdWorkerParams params) {
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                });
        return new AdWorker(activity, new SceneAdRequest(position), params, listener);
    }

    /** Loads the worker with the server's answer for the position; the first thing the listener hears. */
    private String load(AdWorker worker, String answer) throws Exception {
        events.clear();
        server.answer(PATH, answer);
        worker.load();
        CoreInit.await(() -> !events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return events.get(0);
    }
}
