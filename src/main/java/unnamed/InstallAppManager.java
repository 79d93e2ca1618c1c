package unnamed;

import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the downloaded ad apps that still wait for their install, one per package. */
public class InstallAppManager {
    private static final InstallAppManager INSTANCE = new InstallAppManager();

    private final Map<String, InstallAppData> pending = new ConcurrentHashMap<>();

    public static InstallAppManager getInstance() {
        return INSTANCE;
    }

    public void handleAdData(InstallAppData data) {
        // Data without a package name is dropped. A later entry for the same package replaces the
        // earlier one.
        if (data != null && data.getPackageName() != null) {
            pending.put(data.getPackageName(), data);
        }
    }
}
