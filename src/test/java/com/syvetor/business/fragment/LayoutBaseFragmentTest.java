package com.syvetor.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.main.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Lazy load: a page fetches its data the first time it is visible, and only then. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBaseFragmentTest {

    @Test
    public void loadsOnFirstVisibilityOnly() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainPageFragment page = new MainPageFragment();
        // Set before the add, so the fragment is attached as a hidden tab and nothing may load
        // yet.
        page.setUserVisibleHint(false);                          // a tab not shown yet
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = page.getWebView();
        assertNull(shadowOf(web).getLastLoadedUrl());

        page.setUserVisibleHint(true);
        assertEquals(System.getProperty("vipgift.baseUrl"), shadowOf(web).getLastLoadedUrl());
        // Marks the WebView. Any later load would replace this URL, so the hide, show and
        // pause/resume below must not load again.
        web.loadUrl("about:blank");
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        host.pause().resume();
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }
}
