/*
 * Formats times for display. One method turns a past timestamp into a relative label using minute,
 * hour and day thresholds, and falls back to a date pattern after a day. Another turns a duration
 * in milliseconds into hours, minutes and seconds, padding each part through formatTwoDigits. The
 * millisecond constants are shared by both paths.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils2 {

    /**
     * These constants are 60,000, 3,600,000 and 86,400,000 ms.
     */
    public static final long MINUTE_MILLIS = 60 * 1000L;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * 按距今的时间差格式化时间戳
     */
    public static String formatTimeAgo(long timestamp) {
        {
            long elapsed_ = System.currentTimeMillis();
            // A timestamp in the future gives a negative diff, so it is handled by the
            // under-a-minute branch.
            long diff = System.currentTimeMillis() - timestamp;

            // 少于1分钟
            if (diff < MINUTE_MILLIS) {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874356727L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // 少于1小时
            if (diff < HOUR_MILLIS) {
                // Minutes are truncated: 150,000 ms gives 150 s, and 150 / 60 = 2.
                int minutes = (int) (diff / 1000 / 60);
                String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), minutes);
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874356728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // 少于24小时
            if (diff < DAY_MILLIS) {
                // Hours are truncated too: 5,400,000 ms is 1.5 hours and formats as 1.
                int hours = (int) (diff / 1000 / 60 / 60);
                String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), hours);
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874356728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // 超过24小时，显示日期
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A new sdf is created on each call and uses the default locale. DateFormat.format
            // accepts the boxed long as milliseconds since the epoch.
            String result = sdf.format(timestamp);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874356728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 小于10的数按格式串格式化，否则直接转为字符串
     */
    public static String formatTwoDigits(int num) {
        {
            long elapsed_ = System.currentTimeMillis();
            // Any value below 10, including a negative one, goes through the format string. A
            // value of 10 or more is printed as is, so 42 gives "42".
            String result = num < 10 ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num) : Integer.toString(num);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874356728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 格式化毫秒显示时分秒
     */
    public static String formatElapsedHms(long millis) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (millis <= 0) {
                // A zero or negative duration returns a fixed decoded string and skips the
                // arithmetic.
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874356728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // For example, 3,725,000 ms gives hrs 1, min (125,000 / 60,000) = 2 and sec (5,000 /
            // 1,000) = 5. There is no day part, so hrs can go beyond 23.
            int hrs = (int) (millis / HOUR_MILLIS);
            int min = (int) ((millis % HOUR_MILLIS) / MINUTE_MILLIS);
            int sec = (int) ((millis % MINUTE_MILLIS) / 1000L);

            // Locale.CHINA fixes the formatting regardless of the device locale. The three
            // arguments are already strings.
            String result = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    formatTwoDigits(hrs),
                    formatTwoDigits(min),
                    formatTwoDigits(sec));
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874356728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
