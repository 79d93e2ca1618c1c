package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.ParamConstants;

/**
 * The app's SDK core init, which the Application here stops before (see FullSdkAppInit.buildAdConfig):
 * the product id, the app's server as host and a request head of the test's own.
 */
public final class CoreInit {

    /**
     * JSONObject.put declares a checked JSONException, so it is wrapped here; that lets head serve
     * as CoreInit::head where no checked exception may be thrown.
     */
    public static JSONObject head() {
        try {
            return new JSONObject().put("app", "t2").put("ver", 103);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(String productId) {
        AdCoreSdk.init(RuntimeEnvironment.getApplication(),
                AdCoreParams.create().productId(productId).host(ParamConstants.DEFAULT_BASE_URL).requestParams(CoreInit::head).disableAndroidId(false).build());
    }

    /** Forgets the in-memory state a restart of the app forgets (the core's statics outlive a test here). */
    public static void restart() throws Exception {
        set(DeviceActivateManager.getInstance(), "bean", null);
    }

    /**
     * Also clears AdCoreContext's static fields, so the next init runs as in a new process rather
     * than finding the core already initialized.
     */
    public static void reset() throws Exception {
        restart();
        set(null, "params", null);
        set(null, "application", null);
        set(null, "initialized", false);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // A null owner means a static field of AdCoreContext. Otherwise the field must be declared
        // on the owner's own class; getDeclaredField does not see inherited fields.
        Field field = (owner == null ? AdCoreContext.class : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Runs the main looper until done (HTTP answers are delivered there), at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of a 20 ms sleep make about 5 s. The sleep gives background threads, such as
        // HTTP, time between idles.
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle, so an answer posted during the final sleep still counts before the
        // timeout.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
