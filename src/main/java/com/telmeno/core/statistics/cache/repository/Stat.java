package com.telmeno.core.statistics.cache.repository;

/**
 * One cached statistics event (a row of StatRepository's table).
 */
public class Stat {
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    /** taken into an upload batch that the server has not confirmed yet */
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
