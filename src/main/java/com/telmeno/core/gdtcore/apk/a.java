package com.telmeno.core.gdtcore.apk;

/** Hears GDT's install-or-open reminder: a) which one was shown, b) which one's button was pressed. */
public interface a {
    void a(GdtApkType.Type type);

    void b(GdtApkType.Type type);
}
