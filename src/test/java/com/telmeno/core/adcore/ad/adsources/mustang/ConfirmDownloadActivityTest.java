package com.telmeno.core.adcore.ad.adsources.mustang;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import testsupport.CoreInit;
import testsupport.DownloadService;
import testsupport.LocalServer;
import unnamed.DownloadTaskManager2;

/** An ad's download offer, on to MustangDownloadManager / DownloadTaskManager2 and the local server (the install
 *  stops at the FileProvider authority, whose suffix is hidden; the notification at the notification service, asked
 *  for by a hidden name, which gives null). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDownloadActivityTest {

    private static final String PKG = "com.example.demo";

    @Test
    public void opensTheInstalledAppElseDownloadsIt() throws Exception {
        // The apk path is answered with a short fixed body, which is compared byte for byte at the
        // end.
        LocalServer server = LocalServer.get().answer("/apps/demo.apk", "PK demo apk");
        CoreInit.init("t11");
        DownloadService.bind();
        Field instance = MustangDownloadManager.class.getDeclaredField("instance"); // else an earlier test's app
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // The url points at the local server's base, and the same string is the key
        // DownloadTaskManager2.getFilePath uses below.
        String url = System.getProperty("vipgift.baseUrl") + "apps/demo.apk";
        AdPlanDto plan = JSON.parseObject("{commonAdDownloadInfo: {appName: 'Demo', packageName: '" + PKG
                + "', downloadUrl: '" + url + "'}}", AdPlanDto.class);

        assertTrue(confirm(plan, R.id.cancel_btn).isFinishing());
        // installed: the app is opened instead
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package counts as installed only once it has an activity with a MAIN/LAUNCHER
        // filter, so both are added for the launch intent to resolve.
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
        assertTrue(confirm(plan, R.id.ok_btn).isFinishing());
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        // Opening an installed app never touches the server.
        assertTrue(server.calls("/apps/demo.apk").isEmpty());
        // not installed: downloaded from the server into the file DownloadTaskManager2 keeps for the url
        pm.deletePackage(PKG);
        confirm(plan, R.id.ok_btn);
        File file = new File(DownloadTaskManager2.getFilePath(url));
        CoreInit.await(file::exists); // idles without moving the clock: the UI callbacks (install) stay queued
        // The file holds exactly the server's body, read back as UTF-8.
        assertEquals("PK demo apk", new String(Files.readAllBytes(file.toPath()), UTF_8));
    }

    /**
     * Builds the screen with the plan as its extra, clicks one button and leaves the outcome to
     * the caller.
     */
    private static ConfirmDownloadActivity confirm(AdPlanDto plan, int button) {
        Intent intent = new Intent().putExtra(ConfirmDownloadActivity.KEY_DATA, plan);
        ConfirmDownloadActivity activity = Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
        activity.findViewById(button).performClick();
        return activity;
    }
}
