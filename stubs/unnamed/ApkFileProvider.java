// Replacement for the update plug-in's file creator (imported by the code as unnamed.ApkFileProvider): the file a
// download is written to (temp) and the APK file it becomes.
package unnamed;

import java.io.File;

public abstract class ApkFileProvider {
    public abstract File getApkFile(UpdateInfo task);

    public abstract File getTempFile(UpdateInfo task);
}
