/*
 * Wraps a MISettingButton into a row whose view is a button with the setting's title. Each tap
 * calls the setting's onClick with the activity that built the view.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Makes button rows.
 */
public class DebugModelItemButtonFac {

    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItem() {
            @Override
            public View createView(Activity activity) {
                Button button = new Button(activity);
                // title is private to the nested class, but it is readable here because nested
                // classes share access inside the enclosing class.
                button.setText(setting.title);
                button.setOnClickListener(v -> setting.onClick(activity));
                return button;
            }
        };
    }

    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public abstract void onClick(Context context);
    }
}
