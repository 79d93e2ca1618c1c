/*
 * Wraps one private prefs file, plus a little in-memory state, behind a lazily created singleton.
 * Every read goes to the prefs through getSharedPreferences. Writes use apply, so they reach disk
 * later but later reads see them at once. Some getters only forward to others, such as
 * isEnabledFlag and getStoredInt. The first-launch answer is worked out once per process and
 * cached, so it stays the same after the marker is written.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.base.utils.date.DateUtils;

import java.util.Date;

import unnamed.ParamConstants;
import unnamed.RunInterceptor;

/**
 * The app's own flags and markers, kept in one prefs file. The natural-channel result of the device
 * activation is stored by setNature and read back by readFlagDefaultFalse/hasPref; the close-ad switch of
 * the server config by storeBooleanPref and read by isOneTimeFlagTaken/isEnabledFlag; the test version by
 * setVersion and read by getVersion/getStoredInt.
 */
public class ConfigManager {
    private static final String PREFS_NAME = "business_config";
    private static final String KEY_NATURE = "nature";
    private static final String KEY_ACTIVE_DAY = "active_day";
    private static final String KEY_ATTRIBUTION_COUNT = "attribution_count";
    private static final String KEY_CLOSE_AD = "close_ad";
    private static final String KEY_DATA_COLLECT = "data_collect";
    private static final String KEY_PENDING_PROMPT = "pending_prompt";
    private static final String KEY_MARKER = "first_launch";
    private static final String KEY_VERSION = "test_version";
    private static final String KEY_NICKNAME = "nickname";

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile ConfigManager instance;
    private RunInterceptor listener;
    private int memoryInt;
    /**
     * Null until checkStoredMarker runs. After that it is true if this process found no marker,
     * and it stays fixed for the rest of the process.
     */
    private Boolean markerWasMissing;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The platform caches the SharedPreferences instance per name, so calling this on each access
     * does not reread the file.
     */
    private SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasPref() {
        return prefs().contains(KEY_NATURE);
    }

    public void setNature(boolean nature) {
        // Stores today's date along with the flag, so isDateExpired can tell when the day has
        // changed.
        prefs().edit().putBoolean(KEY_NATURE, nature).putString(KEY_ACTIVE_DAY, DateUtils.formatAsDate(new Date())).apply();
    }

    public boolean readFlagDefaultFalse() {
        // False both when the flag was stored as false and when it was never stored; hasPref tells
        // these two cases apart.
        return prefs().getBoolean(KEY_NATURE, false);
    }

    /** The activation is renewed once a day. */
    public boolean isDateExpired() {
        // True until setNature has run today. With no stored day, the null default never equals
        // the formatted date, so it counts as expired.
        return !DateUtils.formatAsDate(new Date()).equals(prefs().getString(KEY_ACTIVE_DAY, null));
    }

    public void setAttributionCount(int count) {
        prefs().edit().putInt(KEY_ATTRIBUTION_COUNT, count).apply();
    }

    public int readIntPref() {
        // 0 until setAttributionCount stores a value.
        return prefs().getInt(KEY_ATTRIBUTION_COUNT, 0);
    }

    public void storeBooleanPref(boolean closeAd) {
        prefs().edit().putBoolean(KEY_CLOSE_AD, closeAd).apply();
    }

    public boolean isOneTimeFlagTaken() {
        return prefs().getBoolean(KEY_CLOSE_AD, false);
    }

    public boolean isEnabledFlag() {
        return isOneTimeFlagTaken();
    }

    public boolean readFalseFlag() {
        return prefs().getBoolean(KEY_DATA_COLLECT, false);
    }

    public void markTrueFlag() {
        prefs().edit().putBoolean(KEY_DATA_COLLECT, true).apply();
    }

    public boolean isPendingPrompt() {
        return prefs().getBoolean(KEY_PENDING_PROMPT, false);
    }

    /** Notes whether this is the first launch since install, and marks the install as launched. */
    public synchronized void checkStoredMarker() {
        // Only the first call in a process reads the prefs. Later calls keep that answer even
        // though the marker now exists.
        if (markerWasMissing == null) {
            markerWasMissing = !prefs().contains(KEY_MARKER);
            if (markerWasMissing) {
                // Stores the time of the launch, though only whether the key is present is ever
                // checked.
                prefs().edit().putLong(KEY_MARKER, System.currentTimeMillis()).apply();
            }
        }
    }

    public boolean isMarkerNotSet() {
        checkStoredMarker();
        // checkStoredMarker sets the field first, so unboxing it here never meets null.
        return markerWasMissing;
    }

    public int getVersion() {
        // Falls back to the built-in default code until setVersion stores one.
        return prefs().getInt(KEY_VERSION, ParamConstants.defaultVersionCode);
    }

    public void setVersion(int version) {
        prefs().edit().putInt(KEY_VERSION, version).apply();
    }

    public int getStoredInt() {
        return getVersion();
    }

    public String getStoredString() {
        // An empty string when no nickname is stored.
        return prefs().getString(KEY_NICKNAME, "");
    }

    public void setMemoryInt(int value) {
        memoryInt = value;
    }

    public RunInterceptor getListener() {
        return listener;
    }

    public void setListener(RunInterceptor listener) {
        this.listener = listener;
    }
}
