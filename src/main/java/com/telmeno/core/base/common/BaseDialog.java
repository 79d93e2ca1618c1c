package com.telmeno.core.base.common;

import android.app.Dialog;
import android.content.Context;

/** Base of the core's dialogs. */
public abstract class BaseDialog extends Dialog {
    /**
     * Protected, so only subclasses create dialogs, with Dialog's default theme.
     */
    protected BaseDialog(Context context) {
        super(context);
    }
}
