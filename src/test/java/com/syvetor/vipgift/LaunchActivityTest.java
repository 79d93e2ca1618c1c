/*
 * Starts LaunchActivity under Robolectric along the two paths it can take: without a stored
 * privacy agreement, and with one. Each path ends in a NullPointerException from a missing router
 * service, and each check reads what happened before that exception.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch flow, as far as it runs here. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstLaunchAsksForThePrivacyAgreement() {
        // setup throws part way through, so the activity is never returned. The asserts work from
        // the exception's message and from the dialog that was shown before the throw.
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(LaunchActivity.class).setup());
        // the dialog's action record goes to the main service, which the router can't find (hidden path)
        assertTrue(stop.getMessage().contains("getMainService()"));
        // The agreement dialog was shown before the exception, so it is still the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void agreedLaunchReportsFunnelStageOneThenStartsDataCollection() {
        // Storing agreed=true under "core_privacy" sends the launch down the consented path. That
        // path stops at the account service instead of the main service.
        RuntimeEnvironment.getApplication().getSharedPreferences("core_privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed", true).commit();
        // The count taken before the launch lets the check require exactly one new tracked event,
        // whatever earlier code tracked.
        int tracked = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(LaunchActivity.class).setup());
        // One new event means exactly one funnel report was made before data collection threw.
        assertEquals(tracked + 1, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
        // data collection (ApplicationProxy.prepare) stops at the account service
        assertTrue(stop.getMessage().contains("getAccountService()"));
    }
}
