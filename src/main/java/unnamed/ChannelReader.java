/*
 * Resolves a channel string and caches it in the static channel field. getChannel first asks
 * ChannelHelper. Only when that result is empty does it fall back to the installed APK: it scans
 * the APK's zip entries for a name starting with channelMarker, splits that name and keeps the
 * second piece if it parses as an integer. After the first scan channelEntry is non-null, so later
 * calls reuse it instead of reading the APK again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String channelMarker = com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Null means the APK has not been scanned yet; after a scan it holds the matching entry name
     * or an empty string.
     */
    private static String channelEntry;
    public static String channel;

    public static String getChannel(Context context) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Only a non-empty value short-circuits, so when the result was empty every later call
            // asks ChannelHelper again.
            if(!TextUtils.isEmpty(channel)){
                return channel;
            }
            channel = com.telmeno.core.channel.library.ChannelHelper.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                if (channelEntry == null) {
                    readChannelFromApk(context);
                }
                // An empty entry yields fewer than two pieces and channel stays empty; an entry
                // that splits into prefix, 1024 and more gives channel 1024.
                String[] channelStr = channelEntry.split(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                channel = "";
                if (channelStr.length >= 2) {
                    channel = channelStr[1];
                }

                // Only integer-parsable values are kept; anything else, including an empty piece,
                // resets channel to the empty string.
                try {
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }
            return channel;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357171l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    private synchronized static void readChannelFromApk(Context context) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            ZipFile zipfile = null;
            try {
                zipfile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    // Later matches overwrite earlier ones, so the last matching entry in the
                    // zip's order wins.
                    if (entryName.startsWith(channelMarker)) {
                        channelEntry = entryName;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the APK file whether or not the scan threw.
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs even after an IOException, so getChannel's split never sees null and
                // the scan is not retried.
                if (channelEntry == null) {
                    channelEntry = "";
                }
            }
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357171l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }
}
