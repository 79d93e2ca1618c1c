// Replacement for the update plug-in's configuration (imported by the code as unnamed.UpdateConfiguration). The
// notification creator and the listener factory are the one listener factory of the download.
package unnamed;

public class UpdateConfiguration {
    ApkFileProvider fileProvider;
    DownloadListenerFactory listenerFactory;
    InstallPromptCreator installCreator;
    ConditionalTask updateTask;

    public static UpdateConfiguration create() {
        return new UpdateConfiguration();
    }

    public void setFileProvider(ApkFileProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    public void setNotificationCreator(DownloadListenerFactory factory) {
        this.listenerFactory = factory;
    }

    public void setListenerFactory(DownloadListenerFactory factory) {
        this.listenerFactory = factory;
    }

    public void setInstallNotificationCreator(InstallPromptCreator installCreator) {
        this.installCreator = installCreator;
    }

    public InstallPromptCreator getInstallCreator() {
        return installCreator;
    }

    public void setUpdateTask(ConditionalTask updateTask) {
        this.updateTask = updateTask;
    }
}
