/*
 * Renders a choice setting as a text row with its title and current value. A tap asks the setting
 * for its choices and shows their titles in a list dialog. The picked choice goes to
 * onChangeValue, and the row is then redrawn from showTitle and defaultChange, so it shows
 * whatever those return after the change.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Makes rows whose value is picked from a list of choices.
 */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem create(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {
        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            TextView view = textRow(activity, setting.showTitle(), setting.defaultChange());
            view.setOnClickListener(v -> {
                // Choices are fetched on every tap, not once, so the list matches the setting at
                // that moment. The picked index refers to this same list.
                List<ExpandItem<T>> choices = setting.defaultValue();
                String[] titles = new String[choices.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = choices.get(i).showTitle();
                }
                new AlertDialog.Builder(activity)
                        .setTitle(setting.changePageTitle())
                        .setItems(titles, (dialog, which) -> {
                            setting.onChangeValue(activity, choices.get(which));
                            setRowText(view, setting.showTitle(), setting.defaultChange());
                        })
                        .show();
            });
            return view;
        }

        public interface ISettingChange<T> {
            String changePageTitle();

            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> item);

            String showTitle();
        }
    }
}
