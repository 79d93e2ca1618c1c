package unnamed;

import android.content.res.Resources;

/**
 * The user's font size setting.
 */
public class FontScaler {
    private static final FontScaler INSTANCE = new FontScaler();

    public static FontScaler getInstance() {
        return INSTANCE;
    }

    public float getScale(Resources resources) {
        // The default size gives 1.0, and a larger font setting gives more.
        return resources.getConfiguration().fontScale;
    }
}
