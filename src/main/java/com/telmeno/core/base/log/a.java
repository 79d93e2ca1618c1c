package com.telmeno.core.base.log;

/** The log's tag filter: whether a tag is muted. */
public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** No tag is muted: the app mutes none. */
    public boolean a(String tag) {
        return false;
    }
}
