/*
 * Boots the real Application under Robolectric, then walks the app from LaunchActivity for at most
 * five screens. After each screen it prints the class, the visible texts and the still-open
 * dialogs. The walk moves on to the activity that the screen started next, and ends when none was
 * started or when a screen throws. The printing helpers recurse through view trees and read the
 * dialogs that Robolectric recorded.
 */
package com.syvetor.vipgift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.LocalServer;

/**
 * Starts the app under Robolectric, its host here: the real Application (from the manifest), then the launcher
 * screen, following each screen that opens and printing its class, the texts it shows and its dialogs.
 * Run: mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The local server is fetched first so that it is up before any screen starts.
        LocalServer.get();
        System.out.println("== Application " + RuntimeEnvironment.getApplication().getClass().getName());
        // Prints what the Application logged under its tag during startup, each message with the
        // throwable it carried or null.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VipgiftApplication")) {
            System.out.println("   " + item.msg + ": " + item.throwable);
        }
        // An explicit component is needed because classOf resolves the activity class from the
        // component name.
        Intent next = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        // The loop stops after five screens even if each screen keeps starting another.
        for (int screens = 0; next != null && screens < 5; screens++) {
            Activity activity;
            try {
                // setup runs the activity through create, start and resume. Idling the main looper
                // then runs the work those steps posted, so dialogs and next-activity starts show
                // up.
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
                ShadowLooper.idleMainLooper();
            } catch (Throwable e) {
                System.out.println("== " + next.getComponent().getClassName() + " stopped: " + e);
                printDialogs();
                return;
            }
            System.out.println("== Screen " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
            printDialogs();
            // Yields null when the screen started no activity, which ends the loop.
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog keeps every dialog ever shown, so dismissed ones are skipped here.
            if (dialog.isShowing()) {
                System.out.println("   dialog " + dialog.getClass().getName() + " " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a component naming a class that isn't an Activity would only fail
        // later, when the activity is built.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Collects depth-first, in child order. Only shown TextViews with non-empty text count,
        // and buttons are included because they are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
