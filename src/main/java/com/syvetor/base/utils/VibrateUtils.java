package com.syvetor.base.utils;

import android.content.Context;
import android.os.Vibrator;

import com.syvetor.vipgift.StringDecoder;

/**
 * Description : 震动
 */
public class VibrateUtils {

    /**
     * 开启震动。
     * @param activity activity
     * @param milliseconds 震动持续时间 (比如500 代表就震动半秒)
     */
    public static void vibrate2(Context activity, long milliseconds) {
        Vibrator vibrator  = (Vibrator) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(milliseconds);
    }

    /**
     * 是一个震动列表，第一个值为等待时间，第二个值为震动时间，第三个值为等待时间，第四个值为震动时间（以此类推）。
     *
     * @param activity activity
     * @param pattern the pattern whose element specifies the number of
     *            milliseconds to vibrate. Each even element specifies a pause,
     *            in milliseconds, before starting the vibrator motor. Each odd
     *            element specifies how long, in milliseconds, to run the motor
     *            at full amplitude. Therefore, a pattern may look like {@code
     *            <delay in ms>, <vibrate in ms>, <delay in ms>, <vibrate in
     *            ms>, ...}, where each value must be equal to or greater than
     *            0. The optional repeat
     *            index specifies where the pattern should repeat (an even value
     *            corresponds to pause, odd to vibrate). -1 means don't repeat.
     * @param isRepeat 是否重复震动
     * @param repeat 重复开始的位置索引
     */
    public static void vibratePattern(Context activity, final long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator  = (Vibrator) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // -1 就是不重复。如果设置为非-1 就会重复
        vibrator.vibrate(pattern, !isRepeat ? -1 : repeat);
    }

}
