package com.syvetor.main.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.syvetor.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MainServiceImpl;

/** MainServiceImpl's debug entry asks for the password; a wrong one keeps the dialog, the right one goes on
 *  (there to DebugPanelHelper, whose device model stops where NetRequestParams.getAccountToken asks ARouter for a
 *  hidden, empty path). */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    @Test
    public void onlyTheRightPasswordOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The debug entry shows the password dialog first; idling runs anything it posts before
        // the check.
        new MainServiceImpl().showPackage(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PasswordDialog);

        boolean[] opened = {false};
        // A separate dialog with a recording callback tests the password check directly.
        Dialog dialog = new PasswordDialog(activity, () -> opened[0] = true);
        dialog.show();
        EditText input = dialog.findViewById(R.id.et_password);
        input.setText("debug");
        dialog.findViewById(R.id.ok_btn).performClick();
        // A wrong password clears the field, keeps the dialog open and does not call back.
        assertEquals("", input.getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(opened[0]);
        input.setText("vipgift-debug");
        // The right password calls back and dismisses the dialog.
        dialog.findViewById(R.id.ok_btn).performClick();
        assertTrue(opened[0]);
        assertFalse(dialog.isShowing());
    }
}
