/*
 * Renders an on/off setting as a padded switch with the setting's title. The switch starts from
 * the setting's value and is enabled only when canClick returns true. Each toggle goes to
 * onChangeValue with the activity.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Switch;

/**
 * Makes on/off rows.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            Switch view = new Switch(activity);
            // This uses the same 8dp padding as the text rows, so switch rows line up with them.
            int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setText(setting.showTitle());
            // The initial state is set before the listener is attached, so setting it does not
            // call onChangeValue.
            view.setChecked(setting.defaultValue());
            view.setEnabled(setting.canClick());
            view.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(activity, checked));
            return view;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean checked);

            boolean canClick();
        }
    }
}
