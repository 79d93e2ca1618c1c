/*
 * Builds the debug dialog. Models are gathered through the fluent with/addModel calls. show() then
 * picks an activity and lays out a scrolling vertical list, and each model adds its views in the
 * order it was added before the dialog appears. The dialog is created before the models fill the
 * list, so each model can keep it and dismiss it.
 */
package com.telmeno.core.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug screen: a dialog over the current activity that lists the added models and their items.
 */
public class DebugToolsPanel {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    private DebugToolsPanel(Context context) {
        this.context = context;
    }

    public static DebugToolsPanel with(Context context) {
        return new DebugToolsPanel(context);
    }

    public DebugToolsPanel addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        // A context that is not an activity falls back to the top activity, because a dialog needs
        // an activity window.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        // Nothing is shown when no activity is available or the chosen one is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.core_debug_panel_title)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        for (DebugModel model : models) {
            model.addTo(activity, list, dialog);
        }
        dialog.show();
    }
}
