/*
 * Serves one recording instance whether or not startWithConfigOptions ran, unlike the SDK, whose
 * sharedInstance before start records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Sensors Analytics SDK: sends nothing. It keeps in memory what it is told: events with their
 * properties (super properties merged in, as the SDK would send them) and the identified id, profile sets and
 * super properties. getTrackedEvents() gives the events, each {"event", "distinct_id", "properties"}.
 */
public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private String distinctId;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void enableDataCollect() {
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties, false);
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(properties, profile, false);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        merge(properties, profile, true);
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(superProperties, all, false);
        // Event properties go in after the super properties, so a key in both keeps the event's
        // value, as in the SDK.
        merge(properties, all, false);
        try {
            events.add(new JSONObject().put("event", eventName).put("distinct_id", distinctId).put("properties", all));
        } catch (JSONException ignored) {
        }
    }

    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    private static void merge(JSONObject from, JSONObject to, boolean once) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!once || !to.has(key)) {
                    to.put(key, from.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
