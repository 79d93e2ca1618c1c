/*
 * Shows PrivacyAgreementDialog on fresh activities and records every callback in one list.
 * Refusing finishes the activity. Agreeing does not, and it reports onAgreed. Once agreed, a
 * further check shows no new dialog but reports onAgreed at once. ask shows the dialog and checks
 * it is showing and not cancelable, click presses a button and runs posted work, and record turns
 * callbacks into list entries.
 */
package com.telmeno.core.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The privacy agreement is asked until agreed; agreeing is kept, refusing closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {
    /**
     * Marker for onAgreed in the recorded list; it only has to differ from the action types 0, 1
     * and 2 the dialog reports.
     */
    private static final int AGREED = 9;

    @Test
    public void askedUntilAgreedAndRefusingClosesTheScreen() {
        List<Integer> actions = new ArrayList<>();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        click(ask(first, actions), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        click(ask(second, actions), DialogInterface.BUTTON_POSITIVE);
        assertFalse(second.isFinishing());
        // Each round reports 0 and then its button's type, 2 for refusing and 1 for agreeing, and
        // agreeing ends with onAgreed.
        assertEquals(List.of(0, 2, 0, 1, AGREED), actions);

        Dialog shown = ShadowDialog.getLatestDialog();
        PrivacyAgreementDialog.check(Robolectric.buildActivity(Activity.class).setup().get(), record(actions));
        // The latest dialog is unchanged, so the third check showed none because agreement was
        // kept.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(List.of(0, 2, 0, 1, AGREED, AGREED), actions);
    }

    private static AlertDialog ask(Activity activity, List<Integer> actions) {
        PrivacyAgreementDialog.check(activity, record(actions));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable means back or an outside tap cannot close the dialog without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static PrivacyAgreementCallback record(List<Integer> actions) {
        return new PrivacyAgreementCallback() {
            @Override
            public void onAgreed() {
                actions.add(AGREED);
            }

            @Override
            public void onAction(int type) {
                actions.add(type);
            }
        };
    }
}
