package com.telmeno.core.encode;

import android.util.Base64;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for request data, Base64 on the wire. The 128-bit key is the MD5 of the product id
 * the app hands in with its init config, so the server that knows the product knows the key.
 */
public final class AESUtils {

    public static String encrypt(String text) {
        // NO_WRAP keeps the Base64 on one line, with no line breaks.
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String base64) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] data) {
        try {
            String productId = AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getProductId();
            // An MD5 digest is always 16 bytes, which gives an AES-128 key.
            byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(productId).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Cipher failures, such as bad padding or a different key on decrypt, surface as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
