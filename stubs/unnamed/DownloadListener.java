// Replacement for the update plug-in's download callback (imported by the code as unnamed.DownloadListener).
package unnamed;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(long progress, long total);

    void onSuccess(File file);

    void onError(Throwable e);
}
