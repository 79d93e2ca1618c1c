/*
 * Turns ad errors and action ids into statistics events for StatisticsController. Errors become
 * ad_error events with the error type, source, placement, position and message, and action ids
 * become ad_action events. The singleton holds one application context. The static action reporter
 * takes the application from AdCoreContext instead.
 */
package com.telmeno.core.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the ad core's own events (ad errors, dispatched actions).
 */
public class StatisticsManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile StatisticsManager instance;
    private final Context context;

    private StatisticsManager(Context context) {
        // The application context is kept so the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The context from the first call wins, and contexts passed later are ignored.
     */
    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    /** An ad failed: type 1 = an ad source's error, 3 = the position's config failed. */
    public void reportAdError(int type, String sourceId, String placementId, String positionId, String message) {
        try {
            JSONObject properties = new JSONObject();
            // A null id or message removes its key, so the event leaves that property out.
            properties.put("error_type", type);
            properties.put("source_id", sourceId);
            properties.put("placement_id", placementId);
            properties.put("position_id", positionId);
            properties.put("error_msg", message);
            StatisticsController.getInstance(context).uploadEvent("ad_error", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The action id a dispatched ad action carries. */
    public static void reportActionId(String actionId) {
        // A null or empty id sends nothing.
        if (TextUtils.isEmpty(actionId)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("action_id", actionId);
            StatisticsController.getInstance(AdCoreContext.getApplication()).uploadEvent("ad_action", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
