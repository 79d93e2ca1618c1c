package com.telmeno.core.encode;

import com.blankj.utilcode.util.EncryptUtils;

import org.json.JSONObject;

import java.util.Locale;

/** Encodings of the core's requests and files. */
public final class EncodeUtils {

    /** A file-name-safe key for a URL (MD5 hex). */
    public static String encode(String text) {
        // The library returns upper-case hex, so this gives 32 lower-case hex characters.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.US);
    }

    /** The signature of a request head (MD5 hex of its JSON). */
    public static String sign(JSONObject head) {
        // Signs the exact text toString() gives, so changing the head after signing breaks the
        // match.
        return encode(head.toString());
    }

    /** Encodes a request body for the wire. */
    public static String encrypt(String body) {
        return AESUtils.encrypt(body);
    }

    /** Decodes an answer body from the wire. */
    public static String decrypt(String body) {
        return AESUtils.decrypt(body);
    }
}
