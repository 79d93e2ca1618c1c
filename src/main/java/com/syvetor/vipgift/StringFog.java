package com.syvetor.vipgift;

/**
 * Second name of the hidden-string helper. Like {@link StringDecoder} it decodes nothing:
 * no key is applied, the data bytes are given back as they are.
 */
public final class StringFog {

    private StringFog() {
    }

    /**
     * Same result as StringDecoder.decode for any input.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
