/*
 * Stores a launch ecpm string in the secondary prefs file and sends one analytics event that
 * reports an outcome with three flags plus that stored value. Each of the three report methods
 * fixes a different flag combination and passes it to track. track reads the ecpm back at send
 * time, so saveEcpm must run first for the event to carry it.
 */
package com.syvetor.business.statistics;

import com.syvetor.business.utils.AnalyticsUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动时广告 ecpm 的回传：缓存拿到的 ecpm，并上报结果
 */
public class EcpmReporter {

    private static final String EVENT = "launch_ecpm";
    private static final String KEY_ECPM = "launch_ecpm";

    private static final EcpmReporter INSTANCE = new EcpmReporter();

    public static EcpmReporter getInstance() {
        return INSTANCE;
    }

    /** 本次启动不等待 ecpm，直接上报 */
    public void report(boolean fetched) {
        track(fetched, false, false);
    }

    public void reportResult(boolean success, boolean fromCache) {
        track(success, fromCache, false);
    }

    public void reportEmpty() {
        track(false, false, true);
    }

    public void saveEcpm(String ecpm) {
        PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
        prefs.putString(KEY_ECPM, ecpm);
        // Commits right away, because PrefsHelper reads do not see puts still pending in its
        // editor; without this, track would not see the new ecpm.
        prefs.commit();
    }

    private void track(boolean success, boolean fromCache, boolean empty) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("success", success);
            properties.put("from_cache", fromCache);
            properties.put("empty", empty);
            // An empty string is sent when no ecpm has been saved.
            properties.put("ecpm", PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getString(KEY_ECPM, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsUtils.trackEvent(EVENT, properties);
    }
}
