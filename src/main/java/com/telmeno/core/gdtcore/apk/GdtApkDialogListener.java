package com.telmeno.core.gdtcore.apk;

/** Hears GDT's install-or-open reminder: which one was shown, and which one's button was pressed. */
public interface GdtApkDialogListener {
    void onDialogShow(GdtApkType.Type type);

    void onButtonClick(GdtApkType.Type type);
}
