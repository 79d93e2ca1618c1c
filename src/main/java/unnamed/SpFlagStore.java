/*
 * Stores one on/off flag in the application's tertiary preferences, behind a single lazily created
 * instance.
 */
package unnamed;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;

/**
 * 默认的存储实现
 */
public class SpFlagStore implements FlagStore {

    /**
     * The holder class loads on the first getInstance call, so the one instance is created then,
     * once, without explicit locking.
     */
    private static class Holder {
        private static final SpFlagStore INSTANCE = new SpFlagStore();
    }

    public static SpFlagStore getInstance() {
        return SpFlagStore.Holder.INSTANCE;
    }

    @Override
    public boolean isFlagEnabled() {
        // Reads false when the key has never been written.
        return PrefsHelper.getTertiaryPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setFlagEnabled(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getTertiaryPrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Returns whatever commit2 reports as the result of the write.
        return prefs.commit2();
    }

}
