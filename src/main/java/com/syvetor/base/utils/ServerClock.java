package com.syvetor.base.utils;

/**
 * The clock the app's dates are taken from.
 */
public class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    /**
     * Device time, so it moves whenever the user or the system changes the clock.
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
