/*
 * Checks how ChannelChecker splits its comma lists, then checks that every channel and brand check
 * in ChannelChecker and DeviceChecker answers false or an empty variant under the app's default
 * channel.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.DeviceIdProvider;
import unnamed.ParamConstants;

/** ChannelChecker/DeviceChecker: the lists of the build settings (empty in this build) admit no channel or brand. */
@RunWith(RobolectricTestRunner.class)
public class ChannelCheckerTest {

    @Test
    public void listsAreTrimmedAndAnEmptyListAdmitsNothing() {
        // The split trims each entry and drops blank ones. In " 12, ,34,", the blank middle entry
        // and the empty piece after the last comma both vanish, which leaves "12" and "34".
        assertEquals(Arrays.asList("12", "34"), ChannelChecker.split(" 12, ,34,"));
        // An empty string yields an empty list, not a list holding one empty entry.
        assertTrue(ChannelChecker.split("").isEmpty());

        Context context = AppHelper.getApplication();
        // With no channel set for the device, the channel falls back to
        // ParamConstants.defaultChannelId, as text.
        assertEquals(String.valueOf(ParamConstants.defaultChannelId), DeviceIdProvider.getChannel(context));
        assertFalse(ChannelChecker.isTrustedSource(context));
        assertFalse(ChannelChecker.matchesGroupOne(context));
        assertFalse(ChannelChecker.matchesGroupThree(context));
        assertFalse(ChannelChecker.matchesGroupFive(context));
        assertEquals("", ChannelChecker.getVariant(context));
        assertFalse(DeviceChecker.isChannelAllowed());
        assertFalse(DeviceChecker.isSupportedBrand());
    }
}
