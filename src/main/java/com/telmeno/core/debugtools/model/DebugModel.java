/*
 * Groups debug rows under a title and renders them into the panel's list. A group made with an
 * action renders only as one button that closes the panel and runs the action, and any appended
 * items are never drawn. Otherwise it draws a bold header, then each item's view in the order
 * appended.
 */
package com.telmeno.core.debugtools.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of debug items; a group made with an action is a single entry that runs it.
 */
public class DebugModel {

    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    /** Adds this group's header and item views to the panel's list. */
    public void addTo(Activity activity, ViewGroup list, DialogInterface panel) {
        if (action != null) {
            Button entry = new Button(activity);
            entry.setText(title);
            entry.setOnClickListener(v -> {
                // The panel is dismissed before the action runs, so it is already closing even if
                // the action throws or opens another dialog.
                panel.dismiss();
                action.run();
            });
            list.addView(entry);
            return;
        }
        // A null value makes the header show the title alone.
        TextView header = DebugModelItem.textRow(activity, title, null);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        list.addView(header);
        for (DebugModelItem item : items) {
            list.addView(item.createView(activity));
        }
    }
}
