/*
 * Lets the app's bindService reach FileDownloader's separate-process service under Robolectric. It
 * builds that service once and keeps the binder its onBind returns. It then registers that binder
 * with the shadow application for the service's component name.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FileDownloader's service from the manifest, for the app's bindService: Robolectric creates no bound service. */
public final class DownloadService {

    /**
     * Kept across calls so the service is built once; the registration below runs on every call
     * because each test gets a new application.
     */
    private static IBinder binder;

    public static void bind() {
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        if (binder == null) {
            Intent intent = new Intent(app, type);
            binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
    }
}
