package com.syvetor.base.utils;

/**
 * Byte shift cipher of the request payloads: each byte moves up by the key; DataDecoder moves it back.
 */
public class CipherUtils {

    /**
     * Arithmetic wraps modulo 256, e.g. 0xFE + 3 becomes 0x01. A new array is returned and the
     * input is not changed.
     */
    public static byte[] encrypt(byte[] data, int key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] + key);
        }
        return result;
    }
}
