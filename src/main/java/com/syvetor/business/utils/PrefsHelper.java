/*
 * Keeps one helper per prefs file name in a static map, so every caller of a given file shares the
 * same pending editor. Reads go straight to SharedPreferences and do not see puts that are still
 * pending. Puts only gather in the editor until commit, commit2, applyAsync, remove or clear2
 * flushes it. initPrefs creates the four helpers early, and prepareForRestart commits them all.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's prefs files. Writes gather in one editor until commit/commit2 (synchronous) or applyAsync.
 */
public class PrefsHelper {
    /**
     * Guarded by the synchronized static of and prepareForRestart. The file name is the only key,
     * so the Context passed on later calls is ignored.
     */
    private static final Map<String, PrefsHelper> HELPERS = new HashMap<>();

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context, String name) {
        // Uses the application context, so a cached helper never holds on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static synchronized PrefsHelper of(Context context, String name) {
        PrefsHelper helper = HELPERS.get(name);
        if (helper == null) {
            helper = new PrefsHelper(context, name);
            HELPERS.put(name, helper);
        }
        return helper;
    }

    public static PrefsHelper getInstance(Context context) {
        return of(context, "business_common");
    }

    public static PrefsHelper getPrimaryPrefs(Context context) {
        return of(context, "business_primary");
    }

    public static PrefsHelper getSecondaryPrefs(Context context) {
        return of(context, "business_secondary");
    }

    public static PrefsHelper getTertiaryPrefs(Context context) {
        return of(context, "business_tertiary");
    }

    /** Loads the files ahead of their first use. */
    public static void initPrefs() {
        Context context = AppHelper.getApplication();
        getInstance(context);
        getPrimaryPrefs(context);
        getSecondaryPrefs(context);
        getTertiaryPrefs(context);
    }

    /** Writes out whatever is pending before the process is restarted. */
    public static synchronized void prepareForRestart(Context context) {
        // The context argument is not used. Each helper commits its own pending editor
        // synchronously.
        for (PrefsHelper helper : HELPERS.values()) {
            helper.commit();
        }
    }

    /**
     * There is one editor at a time. Each flush drops it, so the next put starts a new one.
     */
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set = prefs.getStringSet(key, defValue);
        // Copied, so callers can change the returned set without touching the stored one. A null
        // default gives null.
        return set == null ? null : new HashSet<>(set);
    }

    public synchronized void putString(String key, String value) {
        edit().putString(key, value);
    }

    public synchronized void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public synchronized void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public synchronized void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public synchronized void putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value);
    }

    public synchronized void remove(String key) {
        edit().remove(key);
        // Flushes at once with apply, and takes any other pending puts to this file with it.
        applyAsync();
    }

    public synchronized boolean commit() {
        if (editor == null) {
            // Nothing pending counts as success.
            return true;
        }
        boolean done = editor.commit();
        // Cleared even when the commit failed, so the failed changes are dropped and not retried.
        editor = null;
        return done;
    }

    public boolean commit2() {
        return commit();
    }

    public synchronized void applyAsync() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public synchronized void clear2() {
        // On commit, clear takes effect before the other edits, so puts pending in the same editor
        // are still written after the clear.
        edit().clear();
        commit();
    }
}
