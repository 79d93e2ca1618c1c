package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * Decides whether a statistics event is dropped instead of uploaded.
 */
public interface StatFilter {

    boolean shouldFilter(String eventName, JSONObject eventInfo);
}
