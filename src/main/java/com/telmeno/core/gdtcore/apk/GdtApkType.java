package com.telmeno.core.gdtcore.apk;

/** What GDT's install-or-open reminder is about: no app, an app downloaded to install, an app installed to open. */
public final class GdtApkType {
    public enum Type {
        NO_APP, INSTALL, OPEN
    }
}
