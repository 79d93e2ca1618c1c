// Replacement for the update plug-in's download notifier (imported by the code as unnamed.DownloadListenerFactory):
// makes the listener of one download; updateConfig is the configuration of that download.
package unnamed;

import android.app.Activity;

public abstract class DownloadListenerFactory {
    protected UpdateConfiguration updateConfig;

    public abstract DownloadListener createListener(UpdateInfo task, Activity activity);
}
