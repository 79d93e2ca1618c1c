/*
 * A centered text entry for the debug tools, padded 12 dp on each side, that opens the full debug
 * panel on the activity behind its context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.main.R;

/**
 * Entry view of the debug tools: tapping it opens the full debug panel.
 */
public class DebugItem extends TextView {

    public DebugItem(Context context) {
        super(context);
        // Converts 12 dp to pixels: on a density 3.0 screen this is 36 px, truncated toward zero.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setText(R.string.core_debug_panel_title);
        setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            if (activity != null) {
                FullDebugPanelHelper.showFullDebugModel(activity);
            }
        });
    }
}
