/*
 * Implements UserPrefs as a single lazily created instance. The flag lives only in an in-memory
 * map and is not written to preferences, so it does not outlast the process. The timestamp, the
 * stored string and the item sets go through PrefsHelper: countNewItems and saveItems use the
 * tertiary preferences, while the timestamp, addItem, containsItem and getStoredValue use the
 * secondary ones. Writes are handed to applyAsync.
 */
package unnamed;

import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.date.DateStyle;
import com.syvetor.base.utils.date.DateUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 本地缓存存储
 */
public class UserPrefsImpl implements UserPrefs {

    private static class Holder {
        private static final UserPrefsImpl INSTANCE = new UserPrefsImpl();
    }

    private UserPrefsImpl() {
    }

    public static UserPrefsImpl getInstance() {
        return UserPrefsImpl.Holder.INSTANCE;
    }

    /**
     * Holds flag values in memory only; nothing in this map reaches preferences.
     */
    private Map<String, Boolean> cache = new HashMap<>();

    /**
     * 获取boolean值：缓存层不存在则依据底层返回
     *
     * @param key          键
     * @param defaultValue 底层默认值
     * @return 缓存值
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        // A missing key and a key mapped to null both return defaultValue; checking for null first
        // avoids unboxing a null Boolean.
        if (!cache.containsKey(key)) {
            return defaultValue;
        } else {
            if(cache.get(key) == null)
                return defaultValue;

            return cache.get(key);
        }
    }

    /**
     * 存储cache
     *
     * @param isFlagEnabled 是否开启
     */
    @Override
    public void setFlagEnabled(boolean isFlagEnabled) {
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlagEnabled);
    }

    /**
     * 获取是否开启
     * @return true:开启
     */
    @Override
    public boolean isFlagEnabled() {
        // Returns true whenever the cache holds no value for this key.
        return  getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 存储当前时间
     */
    @Override
    public void saveTimestamp() {
        PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
        // Stores the server clock's current time as a formatted date-time string in the
        // YYYY_MM_DD_HH_MM_SS style, not as milliseconds.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.formatDate(new Date(ServerClock.getInstance().getCurrentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.applyAsync();
    }

    @Override
    public int countNewItems(Set<String> items) {
        Set<String> newItems = PrefsHelper.getTertiaryPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        if (items != null) {
            // Removes the stored entries from the caller's own set and counts what is left. For
            // example, items {a, b, c} with stored {b} leave {a, c} and return 2; a null set
            // returns 0.
            items.removeAll(newItems);
            return items.size();
        }
        return 0;
    }

    @Override
    public void saveItems(Set<String> items) {
        // A null set is ignored, and the stored set stays as it was.
        if (items == null) {
            return;
        }
        PrefsHelper prefs = PrefsHelper.getTertiaryPrefs(AppHelper.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        prefs.applyAsync();
    }

    /**
     * 获取存储的字符串值
     *
     * @return 存储值，不存在时为空字符串
     */
    @Override
    public String getStoredValue() {
        // Returns an empty string when nothing has been stored.
        return PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void addItem(String item) {
        PrefsHelper prefs = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
        // The whole set is read, the item added and the set written back; adding an item that is
        // already there leaves the set's size unchanged.
        Set<String> set = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        set.add(item);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        prefs.applyAsync();
    }

    @Override
    public boolean containsItem(String item) {

        // An absent set reads as empty, so every item then gives false.
        Set<String> set = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        return set.contains(item);

    }


}
