/*
 * Converts between dp and px using the system display density, which is read once when the class
 * loads. Both directions round to the nearest whole pixel or dp.
 */
package unnamed;

import android.content.res.Resources;

import com.syvetor.vipgift.StringDecoder;

/**
 * dp 与 px 的换算工具
 */
public class DensityUtils2 {

    /**
     * This default applies when the system Resources are unavailable, in which case both
     * conversions return their input rounded.
     */
    private static float density = 1.0f;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static int dp2px(float dp) {
        {
            long elapsed_ = System.currentTimeMillis();
            // Adding 0.5 before the int cast rounds positive values half up: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28.0, so the result is 28.
            int res = (int) (dp * density + 0.5f);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    public static int px2dp(float px) {
        {
            long elapsed_ = System.currentTimeMillis();
            // For example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
            int res = (int) (px / density + 0.5f);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
