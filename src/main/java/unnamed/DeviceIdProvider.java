/*
 * Works out the app's distribution channel and keeps a channel index. getChannel reads the channel
 * from a properties store while SwitchStore is enabled. Otherwise it asks a channel helper library
 * and, failing that, uses the name of an APK entry that starts with a decoded prefix, caching the
 * result in the static channel field. A value that does not parse as an int is replaced by the
 * configured default channel id. The index is stored in default SharedPreferences under a decoded
 * key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.PropertiesStore;
import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceIdProvider {
    /**
     * Name of the last matching APK entry; null until readChannelFromApk runs, then at least the
     * empty string.
     */
    private static String apkChannelComment;
    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copied from ParamConstants when this class loads, which also runs that class's own
     * initialization.
     */
    private static int defaultChannel = ParamConstants.defaultChannelId;
    public static String channel;

    public static String getChannel(Context context) {
        // In this branch the property is reread on every call and overwrites the cache, so no
        // early return applies.
        if (SwitchStore.getEnabled()) {
            channel = PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (TextUtils.isEmpty(channel)) {
                channel = com.telmeno.core.channel.library.ChannelHelper.getChannel(context);
                if (TextUtils.isEmpty(channel)) {
                    if (apkChannelComment == null) {
                        readChannelFromApk(context);
                    }
                    // Keeps the second piece of the split entry name; e.g. pieces ["a", "12"] give
                    // "12", while a name with no separator leaves "", which fails parseInt below
                    // and falls back to the default.
                    String[] channelArr = apkChannelComment.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    channel = "";
                    if (channelArr.length >= 2) {
                        channel = channelArr[1];
                    }
                }
            } else {
                // A non-empty cached channel skips the int check below.
                return channel;
            }
        }

        try {
            // Only validates; the parsed number is discarded and the string itself is returned.
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannel);
        }


        return channel;
    }

    public static String getDeviceId(Context context) {
        return NetRequestParams.getDeviceIdentifier(context);
    }

    /**
     * Scans the entries of the installed APK, and a later entry with the prefix overwrites an
     * earlier one. An entry containing a decoded marker throws, which ends the scan but keeps any
     * match found before it.
     */
    private static synchronized void readChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String startWith = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String exp = StringDecoder.decode(new byte[]{}, new byte[]{});
                    throw new Exception(exp);
                }

                if (entryName.startsWith(startWith)) {
                    apkChannelComment = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Guarantees a non-null value so the split in getChannel never runs on null, even when
            // the APK could not be opened.
            if (apkChannelComment == null) {
                apkChannelComment = "";
            }
        }
    }

    private static void saveChannelIndex(Context context, int index) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(channelKey, index);
        editor.apply();
    }

    private static int getSavedChannelIndex(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to the default channel id when nothing has been saved.
        return sp.getInt(channelKey, defaultChannel);
    }

    public static void updateChannelIndex(Context context, int index) {
        // -1 stands for no index and stores the default channel id instead.
        if (index == -1) {
            saveChannelIndex(context, defaultChannel);
        } else {
            saveChannelIndex(context, index);
        }
    }
}
