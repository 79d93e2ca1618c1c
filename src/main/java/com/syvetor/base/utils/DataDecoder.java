package com.syvetor.base.utils;

/**
 * Reverses CipherUtils.encrypt with the key the app uses (3) on data the server sends.
 */
public class DataDecoder {
    private static final int KEY = 3;

    /**
     * Example: a received byte 0x04 decodes to 0x01, and 0x01 wraps to 0xFE.
     */
    public static byte[] decode(byte[] data) {
        return CipherUtils.encrypt(data, -KEY);
    }
}
