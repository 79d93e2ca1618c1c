package com.syvetor.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ShareManager hands the page's share to the Umeng share SDK (stand-in), passes its answer on and tracks it. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private final List<String> answers = new ArrayList<>();

    private void share(Activity activity, int type) {
        ShareManager.getInstance().setContext(activity).setShareJson("{\"webUrl\":\"https://e.org/a\",\"title\":\"T\"}")
                .setShareType(type).setSource("home").share(new UMShareListener() {
                    public void onStart(SHARE_MEDIA media) {
                    }

                    public void onResult(SHARE_MEDIA media) {
                        answers.add("result " + media);
                    }

                    public void onError(SHARE_MEDIA media, Throwable t) {
                        answers.add("error " + media);
                    }

                    public void onCancel(SHARE_MEDIA media) {
                        answers.add("cancel " + media);
                    }
                });
        // Idling the main looper runs whatever the share posted, so answers and tracking are in
        // place before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesToAnInstalledPlatformAndTracksIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counted first because the tracker is a shared instance and may already hold events.
        int events = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        // nextAnswer is what the next share that reaches the SDK gets. An empty map gives onResult
        // and an exception gives onError. Once used it is gone, so the last share, with none set,
        // gives onCancel.
        UMShareAPI.nextAnswer = Collections.emptyMap();
        share(activity, ShareManager.TYPE_QQ);                  // QQ missing: nothing is shared
        assertTrue(answers.isEmpty());
        // Still set because, with QQ not installed, the share never reached the SDK.
        assertNotNull(UMShareAPI.nextAnswer);

        PackageInfo qq = new PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.packageName;
        shadowOf(activity.getPackageManager()).installPackage(qq);
        share(activity, ShareManager.TYPE_QQ);
        UMShareAPI.nextAnswer = new RuntimeException("refused");
        // QZONE is admitted by the QQ package installed above, so this share reaches the SDK.
        share(activity, ShareManager.TYPE_QZONE);
        share(activity, ShareManager.TYPE_QQ);
        assertEquals(List.of("result QQ", "error QZONE", "cancel QQ"), answers);
        List<JSONObject> tracked = SensorsDataAPI.sharedInstance().getTrackedEvents();
        // Four new events, one for each share call, including the call made while QQ was missing.
        assertEquals(events + 4, tracked.size());
        assertTrue(tracked.get(tracked.size() - 1).getJSONObject("properties").has("share_channel"));
    }
}
