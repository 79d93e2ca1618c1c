/*
 * Base for debug rows: each subclass builds its own view for a given activity. The static helpers
 * give all rows the same padded text row, title/value layout and label fallback.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * One row of a debug model.
 */
public abstract class DebugModelItem {

    public abstract View createView(Activity activity);

    /** A padded text row: the title, and the value on the next line. */
    public static TextView textRow(Context context, String title, String value) {
        TextView view = new TextView(context);
        // This is 8dp in pixels; for example, density 2.0 gives 16px, and the cast truncates
        // fractions.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        setRowText(view, title, value);
        return view;
    }

    static void setRowText(TextView view, String title, String value) {
        if (value == null) {
            view.setText(title);
        } else {
            // A null value shows only the title, and an empty title shows only the value.
            view.setText(TextUtils.isEmpty(title) ? value : title + "\n" + value);
        }
    }

    static String orDefault(Context context, String label, int defaultRes) {
        // A null or empty label falls back to the given string resource.
        return TextUtils.isEmpty(label) ? context.getString(defaultRes) : label;
    }
}
