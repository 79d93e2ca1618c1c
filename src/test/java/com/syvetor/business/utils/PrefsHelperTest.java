/*
 * Exercises the named preference files of PrefsHelper. Puts stay pending until commit, applyAsync
 * or prepareForRestart. A key written to one helper never appears in another.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PrefsHelper: separate files; writes wait in the editor until commit/applyAsync (or prepareForRestart); remove and clear2 take effect at once. */
@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void writesWaitForCommitAndStayInTheirOwnFile() {
        Context context = AppHelper.getApplication();
        PrefsHelper primary = PrefsHelper.getPrimaryPrefs(context);
        PrefsHelper secondary = PrefsHelper.getSecondaryPrefs(context);
        // Both helpers are emptied first so that keys left by earlier runs can't decide the
        // asserts.
        primary.clear2();
        secondary.clear2();

        primary.putString("k", "one");
        // The put has not been committed, so a read still misses the key.
        assertNull(primary.getString("k", null));
        assertTrue(primary.commit());
        assertEquals("one", primary.getString("k", null));
        // None of the secondary, tertiary or default helpers sees a key written to the primary
        // file.
        assertNull(secondary.getString("k", null));
        assertNull(PrefsHelper.getTertiaryPrefs(context).getString("k", null));
        assertNull(PrefsHelper.getInstance(context).getString("k", null));

        secondary.putBoolean("b", true);
        // After applyAsync, the value can be read at once.
        secondary.applyAsync();
        assertTrue(secondary.getBoolean("b", false));

        // remove takes effect with no commit call.
        primary.remove("k");
        assertNull(primary.getString("k", null));

        primary.putLong("l", 5L);
        secondary.putLong("l", 6L);
        // prepareForRestart flushes the pending puts of both helpers, giving 5 in the primary and
        // 6 in the secondary.
        PrefsHelper.prepareForRestart(context);
        assertEquals(5L, primary.getLong("l", 0));
        assertEquals(6L, secondary.getLong("l", 0));

        // clear2 on the primary leaves the secondary's 6 in place.
        primary.clear2();
        assertEquals(0L, primary.getLong("l", 0));
        assertEquals(6L, secondary.getLong("l", 0));
    }
}
