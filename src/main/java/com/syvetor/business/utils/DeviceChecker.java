/*
 * Matches the install channel against one comma list, and the device maker or brand against
 * another. Both lists are split by ChannelChecker.split.
 */
package com.syvetor.business.utils;

import android.os.Build;

import java.util.List;

import unnamed.DeviceIdProvider;
import unnamed.ParamConstants;

/**
 * Checks the install channel and the device brand against the lists in the build settings.
 */
public class DeviceChecker {

    public static boolean isChannelAllowed() {
        return ChannelChecker.split(ParamConstants.configKK).contains(DeviceIdProvider.getChannel(AppHelper.getApplication()));
    }

    public static boolean isSupportedBrand() {
        for (String brand : getPreferredBrands()) {
            // Case-insensitive, and a match on either field is enough. Example: list entry
            // "Xiaomi" matches MANUFACTURER "xiaomi".
            if (brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getPreferredBrands() {
        return ChannelChecker.split(ParamConstants.configMM);
    }
}
