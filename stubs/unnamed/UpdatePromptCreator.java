// Replacement for the update plug-in's update notifier (imported by the code as unnamed.UpdatePromptCreator): the
// subclass creates the prompt; its positive action downloads the update.
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class UpdatePromptCreator {
    protected UpdateInfo update;
    protected UpdateConfiguration config;

    public abstract Dialog createDialog(Activity activity);

    protected void onPositiveAction() {
        UpdateManager.getInstance().download(update, config);
    }

    protected void onNegativeAction() {
    }
}
