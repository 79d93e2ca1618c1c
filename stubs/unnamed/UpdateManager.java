// Replacement for the update plug-in's download entry (imported by the code as unnamed.UpdateManager): downloads the
// APK with OkHttp into the temp file the ApkFileProvider names, renames it to the APK file, reports start, progress,
// success and errors on the main thread to the listener the factory makes, then shows the install prompt (when a
// listener factory is set, its listener shows the prompt on success, as DownloadNotificationCreator does).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void download(UpdateInfo update, UpdateConfiguration config) {
        DownloadListener listener = null;
        if (config.listenerFactory != null) {
            config.listenerFactory.updateConfig = config;
            listener = config.listenerFactory.createListener(update, ActivityUtils.getTopActivity());
        }
        DownloadListener downloadListener = listener;
        new Thread(() -> run(update, config, downloadListener), "update-download").start();
    }

    private void run(UpdateInfo update, UpdateConfiguration config, DownloadListener listener) {
        try {
            if (config.updateTask != null && config.updateTask.isEnabled()) {
                config.updateTask.execute();
            }
            File apk = config.fileProvider.getApkFile(update);
            File temp = config.fileProvider.getTempFile(update);
            post(listener, () -> listener.onStart());
            try (Response response = client.newCall(new Request.Builder().url(update.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + update.url);
                }
                long total = response.body().contentLength();
                long step = Math.max(total / 100, 64 * 1024);
                long done = 0;
                long reported = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (done - reported >= step) {
                            reported = done;
                            long progress = done;
                            post(listener, () -> listener.onProgress(progress, total));
                        }
                    }
                }
            }
            if (!temp.equals(apk) && !temp.renameTo(apk)) {
                throw new IOException("cannot rename " + temp + " to " + apk);
            }
            if (config.installCreator != null) {
                config.installCreator.apkFile = apk;
            }
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onSuccess(apk);
                } else if (config.installCreator != null) {
                    config.installCreator.show(ActivityUtils.getTopActivity());
                }
            });
        } catch (Exception e) {
            post(listener, () -> listener.onError(e));
        }
    }

    private void post(DownloadListener listener, Runnable callback) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }
}
