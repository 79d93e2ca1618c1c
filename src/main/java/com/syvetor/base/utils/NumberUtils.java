/*
 * Static numeric helpers: a digit-only check, human-readable byte sizes, an array maximum,
 * fixed-pattern formatting and one-decimal rounding. Each method works independently, and the
 * format patterns and unit suffixes come from StringDecoder at run time.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 判断字符串是否为数字
     *
     * @param str
     * @return 如果为null返回false(正常使用isEmpty等前置)
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit but rejects signs, decimal points and
            // spaces. An empty string skips the loop and returns true.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 文件大小转换
     *
     * @param size 字节数
     * @param flag 保留的小数位数
     * @return 格式化后的大小
     */
    public static String formatFileSize(double size, int flag) {
        double K = (double) size / 1024;
        double M = K / 1024;
        double G = M / 1024;
        double T = G / 1024;
        BigDecimal bigDecimal;
        // Units step by 1024. For 1536 bytes with flag 1, K is 1.5, which fails K < 1 but passes M
        // < 1, so "1.5" plus the kilobyte suffix is returned. Below 1024 the raw double is printed
        // unrounded, so 512 becomes "512.0" plus the suffix.
        if (K < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (M < 1) {
            bigDecimal = new BigDecimal(Double.toString(K));
            return bigDecimal.setScale(flag, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (G < 1) {
            bigDecimal = new BigDecimal(Double.toString(M));
            return bigDecimal.setScale(flag, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (T < 1) {
            bigDecimal = new BigDecimal(Double.toString(G));
            return bigDecimal.setScale(flag, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // The terabyte branch builds the BigDecimal from the double's exact binary value, not
            // from Double.toString as the other branches do.
            bigDecimal = new BigDecimal(T);
            return bigDecimal.setScale(flag, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 获取最大值
     * @param array
     * @return 最大值
     */
    public static int getMax(int[] array) {
        // Requires a non-empty array, because array[0] seeds the maximum.
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    public static String formatNumber(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

    public static String formatAmount(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

    public static String formatRatio(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }


    /**
     * 保留一位小数
     */
    public static double  roundToOneDecimal(double ori) {
        // new BigDecimal(double) keeps the exact binary value. So 0.25 rounds to 0.3, but 0.15,
        // which is stored slightly below 0.15, rounds to 0.1.
        BigDecimal bigDecimal = new BigDecimal(ori);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
