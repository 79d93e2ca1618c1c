package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.business.view.QuanWebView;
import com.syvetor.vipgift.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

/** J2/J5: the main screen the launch screen opens (with the push scheme) hosts the app's page with its
 *  JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsTheAppPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(LaunchActivity.KEY_SCHEME, "vipgift://page/home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        QuanWebView page = activity.findViewById(R.id.main_web_view);
        assertEquals(System.getProperty("vipgift.baseUrl"), shadowOf(page.getWebView()).getLastLoadedUrl());
        // the JS bridge (BaseWebInterface) answers the page's calls
        assertEquals("{\"code\":0,\"data\":\"\"}",
                ((DWebView) page.getWebView()).call("getSceneSDKStatusString", "{\"data\":{}}"));
    }
}
