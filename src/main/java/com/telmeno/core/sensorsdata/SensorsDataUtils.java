package com.telmeno.core.sensorsdata;

import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Device and JSON helpers for the statistics events.
 */
public final class SensorsDataUtils {

    private SensorsDataUtils() {
    }

    /** Copies every property of source into dest (dest's values are overwritten). */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                dest.put(key, source.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return TextUtils.isEmpty(manufacturer) ? "UNKNOWN" : manufacturer.trim();
    }

    /** Width in the device's natural orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isRotated(rotation) ? height : width;
    }

    /** Height in the device's natural orientation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return isRotated(rotation) ? width : height;
    }

    private static boolean isRotated(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
