/*
 * Shows a setting's title and value as a text row. A tap puts the value on the clipboard as plain
 * text, labelled with the title, and shows a short toast.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeno.core.R;

/**
 * Makes rows that show a value and copy it to the clipboard when tapped.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {
        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            String title = setting.showTitle();
            // String.valueOf turns a null value into the text "null", so the row and the copied
            // clip always have text.
            String value = String.valueOf(setting.defaultValue());
            TextView view = textRow(activity, title, value);
            view.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Title and value are read once, when the view is built, so a tap copies that
                // value even if the setting changes later.
                clipboard.setPrimaryClip(ClipData.newPlainText(title, value));
                Toast.makeText(activity, R.string.core_debug_copied, Toast.LENGTH_SHORT).show();
            });
            return view;
        }

        public interface ISettingCopy {
            String defaultValue();

            String showTitle();
        }
    }
}
