// Replacement for the update plug-in's install notifier (imported by the code as unnamed.InstallPromptCreator): shows
// the prompt the subclass creates; its positive action installs the downloaded APK.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public abstract class InstallPromptCreator {
    File apkFile;

    public abstract Dialog createDialog(Activity activity);

    public void show(Activity activity) {
        Dialog dialog = createDialog(activity);
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void onPositiveAction() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    protected void onNegativeAction() {
    }
}
