package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import cn.syvetor.company.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's toast: nothing for an empty text, the newest replaces the one showing, long unless asked short. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void newestToastReplacesTheOneShowing() {
        Context app = RuntimeEnvironment.getApplication();
        // Showing an empty text must show nothing, so the count stays at 0.
        ToastUtils.show(app, "");
        assertEquals(0, ShadowToast.shownToastCount());
        ToastUtils.show(app, "first");
        Toast first = ShadowToast.getLatestToast();
        // Without a length argument the toast is long.
        assertEquals(Toast.LENGTH_LONG, first.getDuration());
        ToastUtils.showWithDuration(app, "second", false);
        Toast second = ShadowToast.getLatestToast();
        // Showing the second toast cancels the first one.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(Toast.LENGTH_SHORT, second.getDuration());
        // The text is read from R.id.text of the toast's own view, so ToastUtils has to use a
        // custom layout.
        assertEquals("second", ((TextView) second.getView().findViewById(R.id.text)).getText().toString());
    }
}
