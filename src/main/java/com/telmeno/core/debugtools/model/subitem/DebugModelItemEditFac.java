/*
 * Renders a text setting as a row with its title and value. A tap opens a dialog whose edit box
 * starts with the current value. The positive button sends the typed text to onChangeValue, and
 * the row is redrawn from the setting only when that returns true; cancel changes nothing.
 * JumpTestISettingEdit is a ready-made setting that holds fixed texts, so a subclass supplies only
 * onChangeValue.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Makes rows whose value is edited in a dialog.
 */
public class DebugModelItemEditFac {

    /**
     * This is the overload for fixed-text settings. JumpTestISettingEdit is the more specific
     * type, so passing one resolves to this static method rather than the instance one.
     */
    public static DebugModelItem create(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {
        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            TextView view = textRow(activity, setting.showTitle(), setting.defaultValue());
            view.setOnClickListener(v -> {
                EditText input = new EditText(activity);
                // The value is read again on every tap, so the box starts from the setting's value
                // at that moment.
                input.setText(setting.defaultValue());
                new AlertDialog.Builder(activity)
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(orDefault(activity, setting.rightButtonShow(), android.R.string.ok), (dialog, which) -> {
                            // Returning false leaves the row showing its old text, which lets a
                            // setting reject the input.
                            if (setting.onChangeValue(activity, input.getText().toString())) {
                                setRowText(view, setting.showTitle(), setting.defaultValue());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            });
            return view;
        }

        public interface ISettingEdit {
            String defaultValue();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();

            String editDialogTitleShow();

            String showTitle();
        }

        /** An edit setting whose texts are fixed when it is made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String showTitle;
            private final String rightButtonShow;
            private final String editDialogTitleShow;

            public JumpTestISettingEdit(String defaultValue, String showTitle, String rightButtonShow, String editDialogTitleShow) {
                this.defaultValue = defaultValue;
                this.showTitle = showTitle;
                this.rightButtonShow = rightButtonShow;
                this.editDialogTitleShow = editDialogTitleShow;
            }

            @Override
            public String defaultValue() {
                // This is fixed at construction. Unless a subclass overrides it, the row and the
                // edit box keep showing this value after onChangeValue accepts new text.
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return rightButtonShow;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitleShow;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        }
    }
}
