/*
 * Loads ad workers against the local server and follows what a shown or clicked ad sends on. The
 * load helper sets the server's position answer, builds an AdWorker whose listener only records
 * onAdLoaded, and waits for that callback. One test reads the device-level reports back from the
 * bodies the server received. The other reaches into AdInstallChecker's singleton by reflection to
 * watch its pending packages and thread. tearDown resets the core so that each test's init starts
 * anew.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import testsupport.CoreInit;
import testsupport.LocalServer;
import unnamed.AdInstallChecker;
import unnamed.AdListenerAdapter;
import unnamed.ParamConstants;

/** What a loader's show and click hand on: the revenue and count reports, the install check of the ad's app. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * Both fields are rebuilt in setUp, so no state carries between tests through them.
     */
    private LocalServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.get();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Resetting after each test keeps one test's init and install-check settings out of the
        // next.
        CoreInit.reset();
    }

    @Test
    public void shownAdOfARewardPositionIsCountedAndItsEcpmReported() throws Exception {
        CoreInit.init("product-a");
        // Position type 4 with one type-4 source, ad id "4321", configured at eCPM 12.5.
        AdWorker worker = load(new AdWorkerParams(), "{\"positionType\":4,\"adConfig\":[{\"adId\":\"4321\",\"adType\":4,\"ecpm\":12.5}]}");
        worker.show(activity);
        // The reports arrive asynchronously and in no fixed order, so the wait holds out for both
        // report ids.
        CoreInit.await(() -> levelReports().containsKey(5) && levelReports().containsKey(7));
        Map<Integer, String> reports = levelReports();
        // Report 5 holds a count, which is only required to be positive.
        assertTrue(Integer.parseInt(reports.get(5)) > 0);
        // BigDecimal.valueOf formats the double through Double.toString, so a loader eCPM of 12.5
        // would be expected as "12.5".
        assertEquals(BigDecimal.valueOf(worker.getAdLoader().getEcpm()).toString(), reports.get(7));
    }

    @Test
    public void clickedAppAdIsCheckedUntilTheAppIsInstalled() throws Exception {
        // The install check must be enabled before loading, or the click would put nothing into
        // the pending map.
        initWithInstallCheck();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        // The type-5 source shows inside this container, which is where clickable later finds the
        // view to press.
        params.setBannerContainer(container);
        AdWorker worker = load(params, "{\"adConfig\":[{\"adId\":\"55\",\"adType\":5}]}");
        // the network's ad info names the app (the loader reads it under a hidden field name)
        worker.getAdLoader().getStatisticsAdBean().setAdAppPackageName("com.example.game");
        worker.show(activity);
        // Idling the main looper runs the show's posted work, so the ad's views exist before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        clickable(container).performClick();
        // Read through a copy of the checker's map, as pending does.
        assertTrue(pending().containsKey("com.example.game"));
        // the click's own check runs on the checker's thread and, the app not being there, comes back in a minute
        shadowOf(((HandlerThread) checkerField("checkThread")).getLooper()).idle();

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Registers the package with the package manager, so the next check finds the app
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Init runs again after the install. The wait then polls until the checker has dropped the
        // package from its pending map.
        initWithInstallCheck();
        CoreInit.await(() -> !pending().containsKey("com.example.game"));
    }

    /** The device-level values the server was sent, by report id. */
    private Map<Integer, String> levelReports() {
        // A later call with the same reportId overwrites an earlier one, so each id maps to the
        // last value sent.
        Map<Integer, String> reports = new HashMap<>();
        for (LocalServer.Call call : server.calls("/sdk/device/level")) {
            // Each body is a JSON object whose "data" member holds reportId and value.
            JSONObject data = JSON.parseObject(call.body).getJSONObject("data");
            reports.put(data.getIntValue("reportId"), data.getString("value"));
        }
        return reports;
    }

    private static void initWithInstallCheck() {
        // The same init as CoreInit with product "product-a", plus installCheckEnabled(true).
        AdCoreSdk.init(RuntimeEnvironment.getApplication(), AdCoreParams.create().productId("product-a").host(ParamConstants.DEFAULT_BASE_URL)
                .requestParams(CoreInit::head).installCheckEnabled(true).build());
    }

    private static Map<?, ?> pending() {
        // A copy is taken so that callers read a snapshot instead of the live map the checker's
        // thread changes.
        return new HashMap<>((Map<?, ?>) checkerField("pendingItems"));
    }

    private static Object checkerField(String name) {
        try {
            // Both fields are read by name from the checker's singleton, so renaming either field
            // breaks this lookup.
            Field field = AdInstallChecker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(AdInstallChecker.getInstance());
        } catch (ReflectiveOperationException e) {
            // Wrapping the reflective failure lets the lambdas and tests call this without
            // handling checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    private static View clickable(View view) {
        // The search is depth-first and returns the first view with a click listener, the
        // container itself included, or null if there is none.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                View found = clickable(((ViewGroup) view).getChildAt(n));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A worker for the position the server answers with that config, once its ad is loaded. */
    private AdWorker load(AdWorkerParams params, String answer) throws Exception {
        // The answer must be set before load, since the worker requests its position config from
        // this path.
        server.answer("/sdk/ad/position", answer);
        AtomicBoolean loaded = new AtomicBoolean();
        // Only onAdLoaded is overridden; the adapter's other callbacks go unrecorded.
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-stat"), params, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                loaded.set(true);
            }
        });
        worker.load();
        // load returns only once the ad has loaded, so show can be called straight away.
        CoreInit.await(loaded::get);
        return worker;
    }
}
