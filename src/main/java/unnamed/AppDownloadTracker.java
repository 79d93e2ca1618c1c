/*
 * Watches an app download reported by the ad SDK and hands its install record to InstallAppManager
 * once per download run. The constructor copies placement, position id, source type and ad type
 * from the AdLoader into an InstallAppData. downloadStarted lets only the first onDownloadActive
 * of a run act, and onDownloadFailed and onDownloadFinished clear it so a later run acts again.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

public class AppDownloadTracker implements TTAppDownloadListener {
    /**
     * Stays null when the loader passed in is null; the download flag still toggles but nothing is
     * handed to InstallAppManager.
     */
    private InstallAppData installAppData;

    private boolean downloadStarted = false;

    public AppDownloadTracker(AdLoader loader) {
        if(loader!=null){
            this.installAppData = new InstallAppData();
            installAppData.setAdPlacement(loader.getSceneAdId());
            installAppData.setAdResourceId(loader.getPositionId());
            // With no source the ad source field is simply left unset.
            if(loader.getSource()!=null){
                installAppData.setAdSource(loader.getSource().getSourceType());
            }
            // The numeric ad type is stored as its decimal string.
            installAppData.setAdType(String.valueOf(loader.getAdType()));
        }
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        long startTime = System.currentTimeMillis();
        // 每个下载应只上报一次
        if(!downloadStarted){
            downloadStarted = true;
            reportDownload(s,s1);
            if(this.installAppData!=null){
                // The third argument is both passed to reportDownload and stored as the file path.
                String filePath = s;
                installAppData.setFilePath(filePath);
                // The same InstallAppData instance is handed over on every run, so a second run
                // overwrites the file path on the object already passed.
                InstallAppManager.getInstance().handleAdData(installAppData);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        long startTime = System.currentTimeMillis();
        downloadStarted = false; // 清除下载标志，下次下载时可再次上报
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        long startTime = System.currentTimeMillis();
        // This call does not check the flag, so a run that went active reaches reportDownload both
        // in onDownloadActive and here.
        reportDownload(s,s1);
        // Clearing the flag lets a later download of the same app be handed over again.
        downloadStarted = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String s, String s1) {
        long startTime = System.currentTimeMillis();
        // Install events are only logged, with both string arguments joined.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), s + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportDownload(String downloadUrl, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874358843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
