package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden-string helper. It decodes nothing here: no key is applied and no plain
 * text is given back, only the data bytes as they are ("" for the empty arrays the sources hold).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Read as UTF-8. Invalid byte sequences become U+FFFD replacement characters rather than
        // an exception.
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Same result as decode for any input.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    /**
     * Same result as decode for any input.
     */
    public static String a(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
