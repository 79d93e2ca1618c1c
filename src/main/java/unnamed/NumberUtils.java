/*
 * Static helpers that test, format and round numbers; they keep no state, so calls are
 * independent. Rounding uses BigDecimal with ROUND_HALF_UP. Whether a double is first turned into
 * its decimal string or used by its exact binary value changes the result at half-way points. Each
 * method runs inside a timer that prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 功能描述：是否是数字字符串
     */
    public static boolean isNumeric(String str) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Null is rejected, but an empty string skips the loop and returns true.
            if (str == null) return false;
            for (int i = 0; i < str.length(); i++) {
                // Character.isDigit accepts any Unicode decimal digit, not only 0-9; a sign, space
                // or decimal point makes the result false, so "-1" and "1.5" fail.
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * 功能描述：格式化单位
     *
     * @param size 大小
     */
    public static String formatSize(double size, int digit) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Each tier divides by 1024 again and returns at the first tier whose next quotient is
            // below 1. Example: size 1536 with digit 2 gives 1.5, and 1.5/1024 is below 1, so the
            // result is "1.50" plus that tier's suffix.
            double kiloByte = size / 1024;
            if (kiloByte < 1) {
                // Below 1024 the raw double is concatenated with no rounding, so 512 becomes
                // "512.0" plus the suffix.
                return size + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // Double.toString gives the shortest decimal form, so BigDecimal rounds that form
                // rather than the binary expansion.
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(digit, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            double gigaByte = megaByte / 1024;
            if (gigaByte < 1) {
                BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                return result2.setScale(digit, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            double teraBytes = gigaByte / 1024;
            if (teraBytes < 1) {
                BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                return result3.setScale(digit, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            // This top tier builds from the double's exact binary value and has no upper bound, so
            // every size from 1024 of the previous tier upward lands here.
            BigDecimal result4 = new BigDecimal(teraBytes);
            return result4.setScale(digit, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {});
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public static int maxOf(int[] values) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // The array must be non-null and non-empty; the loop visits values[0] again, which
            // leaves the result unchanged. Example: {3, 9, 4} returns 9.
            int max = values[0];
            for (int value : values) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public static String formatDecimalA(double num) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // The pattern comes from StringDecoder, and String.format without a Locale uses the
            // default format locale, so separators in the output can vary with device settings.
            return String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), num);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public static String formatDecimalB(double num) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Same locale dependence as formatDecimalA; only the pattern from StringDecoder
            // differs.
            return String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), num);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public static String formatDecimalC(double num) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Same locale dependence as formatDecimalA; only the pattern from StringDecoder
            // differs.
            return String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}), num);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public static double roundToOneDecimal(double num) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // new BigDecimal(double) takes the exact binary value: 0.15 is stored slightly below
            // 0.15 and rounds to 0.1, while 2.25 is exact and rounds to 2.3. NaN or infinity makes
            // the constructor throw NumberFormatException.
            BigDecimal bd = new BigDecimal(num);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

}
