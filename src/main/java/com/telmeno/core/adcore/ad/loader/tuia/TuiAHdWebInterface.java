package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;

import com.telmeno.core.base.common.BaseDialog;

/** The dialog the interactive ad's page is paired with (CallbackHolder.setPair). */
public class TuiAHdWebInterface extends BaseDialog {
    /**
     * Only hands the context to BaseDialog.
     */
    public TuiAHdWebInterface(Context context) {
        super(context);
    }
}
