/*
 * Tests the device's install channel against comma-separated id lists held in ParamConstants.
 * Every check reads the channel and splits its list on each call. Nothing is cached, so the lists
 * are read afresh every time. split trims entries and drops blank ones; DeviceChecker reuses it.
 */
package com.syvetor.business.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceIdProvider;
import unnamed.ParamConstants;

/**
 * Sorts the install channel into the channel groups that the build settings list (comma-separated ids).
 */
public class ChannelChecker {

    public static boolean isTrustedSource(Context context) {
        // The match is exact and case-sensitive. A null or blank channel never matches, because
        // split keeps no blank or null entries.
        return split(ParamConstants.configDD).contains(DeviceIdProvider.getChannel(context));
    }

    public static boolean matchesGroupOne(Context context) {
        return split(ParamConstants.configEE).contains(DeviceIdProvider.getChannel(context));
    }

    public static boolean matchesGroupThree(Context context) {
        return split(ParamConstants.configFF).contains(DeviceIdProvider.getChannel(context));
    }

    public static boolean matchesGroupFive(Context context) {
        return split(ParamConstants.configGG).contains(DeviceIdProvider.getChannel(context));
    }

    public static String getVariant(Context context) {
        String channel = DeviceIdProvider.getChannel(context);
        // Returns the channel itself when it is listed, else an empty string. Example: channel
        // "12" with list "10, 12" gives "12".
        return getVariantList().contains(channel) ? channel : "";
    }

    public static List<String> getVariantList() {
        return split(ParamConstants.configHH);
    }

    public static String getVariantLabel() {
        return ParamConstants.configII;
    }

    static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        // Example: " 3,,4 " gives [3, 4]. A null list throws a NullPointerException at split.
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }
}
