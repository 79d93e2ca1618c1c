package com.telmeno.core.base.utils;

import java.util.UUID;

/** The id of this run of the app. */
public final class SessionUtils {
    /**
     * Made once when the class loads, so it changes with every new process.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }
}
