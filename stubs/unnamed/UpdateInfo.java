// Replacement for the update plug-in's update description (imported by the code as unnamed.UpdateInfo): the APK's URL
// and its name, which is also the version the file providers name the files after.
package unnamed;

public class UpdateInfo {
    String url;
    private String version;
    private boolean force;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setApkName(String apkName) {
        this.version = apkName;
    }

    public String getVersion() {
        return version;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
