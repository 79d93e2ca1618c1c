package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads files into the public Downloads folder through the system download manager.
 */
public class DownloadHelper {
    private static volatile DownloadHelper instance;
    private final DownloadManager downloadManager;

    private DownloadHelper(Context context) {
        // The application context is kept, so the singleton never holds on to an activity.
        downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadHelper getInstance(Context context) {
        // This is double-checked locking: volatile makes the fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed later are ignored.
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /** Returns the download id; notifyCompleted keeps the system notification after the download ends. */
    public long enqueueDownload(String url, String fileName, String mimeType, boolean notifyCompleted) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType(mimeType)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(notifyCompleted
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_VISIBLE);
        // Returns at once; the download itself runs in the system service.
        return downloadManager.enqueue(request);
    }
}
