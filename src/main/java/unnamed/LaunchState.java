package unnamed;

import com.syvetor.business.utils.AnalyticsUtils;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自然量用户的启动上报，每个进程只报一次
 */
public class LaunchState {

    private static final LaunchState INSTANCE = new LaunchState();

    private final AtomicBoolean reported = new AtomicBoolean(false);

    public static LaunchState getInstance() {
        return INSTANCE;
    }

    public void reportStartup() {
        // compareAndSet lets only one caller through, even when calls race, so the event fires
        // once per process.
        if (reported.compareAndSet(false, true)) {
            AnalyticsUtils.trackEvent("launch_startup", new JSONObject());
        }
    }
}
