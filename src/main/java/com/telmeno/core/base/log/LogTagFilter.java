package com.telmeno.core.base.log;

/** The log's tag filter: whether a tag is muted. */
public final class LogTagFilter {
    /**
     * getInstance always returns this one instance.
     */
    private static final LogTagFilter INSTANCE = new LogTagFilter();

    public static LogTagFilter getInstance() {
        return INSTANCE;
    }

    /** No tag is muted: the app mutes none. */
    public boolean isMuted(String tag) {
        return false;
    }
}
