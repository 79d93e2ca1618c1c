package com.syvetor.main.debug;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvetor.business.utils.PrefsHelper;
import com.telmeno.core.debugtools.DebugToolsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The debug menus listed in DebugToolsPanel (DeviceInfoMenu's model stops where NetRequestParams.getAccountToken
 *  asks ARouter for a hidden, empty path; DebugToolsLauncher's where the Android id is read from Settings.Secure under a
 *  hidden key, which gives null). */
@RunWith(RobolectricTestRunner.class)
public class AppDebugMenuTest {

    @Test
    public void panelListsTheMenus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugToolsPanel.with(activity).addModel(AppDebugMenu.createAppDebugModel())
                .addModel(new AdDebugMenuFactory().buildAdDebugModel(activity))
                .addModel(DebugMenu.createDebugModel(activity)).show();
        // The rows sit in a ScrollView inside the dialog's custom view.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        ViewGroup list = (ViewGroup) ((ScrollView) custom.getChildAt(0)).getChildAt(0);
        // Three models' rows, 1+7, 1+3 and 1+9, make 22. Index 13 is the first row after the first
        // 13, where the environment row sits.
        assertEquals(1 + 7 + 1 + 3 + 1 + 9, list.getChildCount());
        // the environment row shows the server in use
        assertEquals(System.getProperty("vipgift.baseUrl"), ((TextView) list.getChildAt(13)).getText().toString().trim());
        // the app menu's second button clears the app's prefs
        PrefsHelper prefs = PrefsHelper.getPrimaryPrefs(activity);
        prefs.putString("k", "v");
        prefs.commit();
        // Child 2 is the third row of the app model, the second after its leading row.
        list.getChildAt(2).performClick();
        assertNull(prefs.getString("k", null));
    }
}
