/*
 * Computes digest hex strings for files and strings, using an algorithm named by a decoded string.
 * fileMd5 memory-maps the whole file read-only and formats the digest through a zero-padded
 * BigInteger. md5 hashes the string's default-charset bytes and converts them through toHexString,
 * which turns each byte into two HEX_DIGITS entries. Both methods return null when any step
 * throws.
 */
package com.syvetor.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Sixteen entries indexed by a nibble value from 0 to 15; byteToHex joins two of them per
     * byte, so these entries set the output alphabet of md5 and toHexString.
     */
    private static final String[] HEX_DIGITS = { com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) };

    public static String fileMd5(File file) {
        String md5String = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // Maps the file from offset 0 through its full length; a zero-length file maps an
            // empty buffer and still yields the digest of empty input.
            MappedByteBuffer buf = is.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(buf);
            byte[] digest = messageDigest.digest();
            // The width is digest.length*2, so leading zero bytes survive: a 16-byte digest gives
            // "%032x". BigInteger(1, digest) treats the bytes as a positive magnitude, so a high
            // first byte never produces a minus sign.
            md5String = String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not hashing failed; on failure md5String is still
            // null.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5String;
    }

    public static String md5(String str) {
        String md5String = null;
        try {
            // A null str throws NullPointerException here; it is caught below, and the method then
            // returns null.
            md5String = new String(str);
            MessageDigest md = MessageDigest.getInstance(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on systems with different defaults.
            byte[] digest = md5String.getBytes();
            md5String = toHexString(md.digest(digest));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5String;
    }

    /**
     * Output is two HEX_DIGITS entries per byte in array order; an empty array gives "".
     */
    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buffer.append(byteToHex(b[i]));
        }
        return buffer.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, from -128 to 127; adding 256 maps negatives to 128..255, e.g.
        // (byte)0xF3 = -13 becomes 243.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        // For n = 243, d1 = 15 and d2 = 3, so entries 15 and 3 are joined; both indexes always
        // fall in 0..15.
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
