/*
 * Drives the ConfigManager singleton through its stored flags. Each flag reads false or its
 * default until a setter writes it. The nature flag is kept together with the day it was written,
 * and a stored day earlier than today counts as expired. The first-launch marker is checked on two
 * fresh instances to show that an instance keeps its first answer. The version falls back to the
 * build's version code.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvetor.base.utils.date.DateUtils;
import com.syvetor.vipgift.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The app's flags in ConfigManager: device activation (nature, renewed daily), close-ad, data collection, first launch, version. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    /**
     * Every test goes through this one shared instance, so each test begins by reading the state
     * it expects before writing anything.
     */
    private final ConfigManager config = ConfigManager.getInstance();

    @Test
    public void natureIsStoredWithItsDayAndExpiresTheNextDay() {
        // Before any setNature call, nothing is stored, the flag reads false and the day counts as
        // expired.
        assertFalse(config.hasPref());
        assertFalse(config.readFlagDefaultFalse());
        assertTrue(config.isDateExpired());

        config.setNature(true);
        assertTrue(config.hasPref());
        assertTrue(config.readFlagDefaultFalse());
        assertFalse(config.isDateExpired());
        // Storing false still counts as a stored preference, so hasPref stays true while the flag
        // reads false.
        config.setNature(false);
        assertTrue(config.hasPref());
        assertFalse(config.readFlagDefaultFalse());

        // Yesterday is now minus 86,400,000 ms, formatted in the same day format that setNature
        // writes.
        String yesterday = DateUtils.formatAsDate(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        // Overwriting "active_day" in the "business_config" file directly makes the stored day
        // older than today, which isDateExpired must report.
        AppHelper.getApplication().getSharedPreferences("business_config", Context.MODE_PRIVATE)
                .edit().putString("active_day", yesterday).commit();
        assertTrue(config.isDateExpired());
    }

    @Test
    public void closeAdAndDataCollectFlagsAreOffUntilSet() {
        assertFalse(config.isEnabledFlag());
        // Writing the close-ad flag also marks the one-time flag as taken, whether the value
        // written is true or false.
        config.storeBooleanPref(true);
        assertTrue(config.isOneTimeFlagTaken());
        assertTrue(config.isEnabledFlag());
        config.storeBooleanPref(false);
        assertFalse(config.isEnabledFlag());

        // The data-collection flag starts false and markTrueFlag sets it; no call here clears it.
        assertFalse(config.readFalseFlag());
        config.markTrueFlag();
        assertTrue(config.readFalseFlag());
    }

    @Test
    public void firstLaunchHoldsForTheWholeRunAndNotTheNext() {
        // The first instance answers true on both calls, yet a second fresh instance answers
        // false. The marker is therefore written during the first instance's check, while that
        // instance keeps its first answer.
        ConfigManager firstRun = new ConfigManager();
        assertTrue(firstRun.isMarkerNotSet());
        assertTrue(firstRun.isMarkerNotSet());
        assertFalse(new ConfigManager().isMarkerNotSet());
    }

    @Test
    public void versionDefaultsToTheBuildVersion() {
        assertEquals(AppConstants.versionCode, config.getVersion());
        config.setVersion(7);
        assertEquals(7, config.getVersion());
        // getStoredInt reads the same value that setVersion wrote.
        assertEquals(7, config.getStoredInt());
    }
}
