/*
 * A dialog that compares typed input with a fixed passphrase, closing and running onPassed on a
 * match and clearing the field otherwise.
 */
package com.syvetor.main.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.syvetor.business.dialog.LayoutDialog;
import com.syvetor.main.R;

/**
 * 调试入口的口令框，口令对了才执行 onPassed
 */
public class PasswordDialog extends LayoutDialog {

    private static final String PASSWORD = "vipgift-debug";

    public PasswordDialog(Activity activity, Runnable onPassed) {
        super(activity, R.layout.business_dialog_password);
        EditText input = contentView.findViewById(R.id.et_password);
        contentView.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            // The comparison is exact and case-sensitive; an empty entry never matches, and a
            // wrong one leaves the dialog open for another try.
            if (PASSWORD.equals(input.getText().toString())) {
                dismiss();
                onPassed.run();
            } else {
                input.setText("");
            }
        });
    }
}
