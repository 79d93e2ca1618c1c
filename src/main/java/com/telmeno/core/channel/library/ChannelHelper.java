/*
 * Scans the installed APK's entries and returns the name part of the first channel entry.
 */
package com.telmeno.core.channel.library;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads the channel the APK was packed with: the entry META-INF/channel_NAME; "" when there is none. */
public final class ChannelHelper {
    private static final String PREFIX = "META-INF/channel_";

    public static String getChannel(Context context) {
        // Try-with-resources closes the APK, and any failure opening or reading it falls through
        // to the empty result.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX)) {
                    // For example, META-INF/channel_abc gives abc, and an entry named only by the
                    // prefix gives an empty name.
                    return name.substring(PREFIX.length());
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
