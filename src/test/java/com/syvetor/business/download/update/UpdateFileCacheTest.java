package com.syvetor.business.download.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.CoreInit;
import testsupport.LocalServer;
import unnamed.DownloadListener;
import unnamed.UpdateConfiguration;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;

/** An APK download set up as the bridge's downloadApkByProgressRate does, from the local server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFileCacheTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void download(String url, String name) {
        UpdateInfo info = new UpdateInfo();
        info.setUrl(url);
        info.setApkName(name);
        UpdateConfiguration configuration = UpdateConfiguration.create();
        configuration.setFileProvider(new UpdateFileCache("apks"));
        configuration.setUpdateTask(new NoOpUpdateTask());
        configuration.setListenerFactory(new ForwardingListenerFactory(new DownloadListener() {
            public void onStart() {
                events.add("start");
            }

            public void onProgress(long progress, long total) {
                events.add("of " + total);
            }

            public void onSuccess(File file) {
                events.add("done " + file);
            }

            public void onError(Throwable e) {
                events.add("error");
            }
        }));
        UpdateManager.getInstance().download(info, configuration);
    }

    @Test
    public void downloadsIntoTheCacheWithProgressAndDropsOtherVersions() throws Exception {
        // An older version's APK is written first; a successful download is expected to delete it.
        File dir = UpdateFileCache.getCacheDir2("apks");
        File old = new File(dir, UpdateFileCache.buildApkName("game-1"));
        dir.mkdirs();
        Files.writeString(old.toPath(), "old");
        // 200 000 bytes, so the progress event reports a known total: "of 200000".
        String apk = "A".repeat(200_000);
        LocalServer.get().answer("/apk/game-2.apk", apk);
        // vipgift.baseUrl points at the local server and ends in '/', so the path is appended
        // directly.
        download(System.getProperty("vipgift.baseUrl") + "apk/game-2.apk", "game-2");
        CoreInit.await(() -> events.size() > 0 && events.get(events.size() - 1).startsWith("done"));
        File file = new File(dir, UpdateFileCache.buildApkName("game-2"));
        // Only the first, second and last events are fixed; the number of progress events in
        // between varies.
        assertEquals(List.of("start", "of 200000", "done " + file), List.of(events.get(0), events.get(1), events.get(events.size() - 1)));
        assertEquals(apk, Files.readString(file.toPath()));
        // The old file is removed asynchronously, so the test waits instead of asserting at once.
        CoreInit.await(() -> !old.exists());

        events.clear();
        download("http://127.0.0.1:1/apk/game-3.apk", "game-3");  // nothing listens there
        CoreInit.await(() -> events.contains("error"));
        // A failed connection gives only start and error, with no progress, and leaves no partial
        // file behind.
        assertEquals(List.of("start", "error"), events);
        assertFalse(new File(dir, UpdateFileCache.buildApkName("game-3")).exists());
    }
}
