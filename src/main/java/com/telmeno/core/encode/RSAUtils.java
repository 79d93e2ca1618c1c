/*
 * Decrypts RSA ciphertext that may span several blocks. The Base64-decoded data is cut into chunks
 * the size of the modulus, and each chunk is decrypted on its own with PKCS1 padding. The
 * plaintexts are joined and read as UTF-8, and any failure surfaces as IllegalStateException.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSAUtils {

    /** Decrypts Base64 RSA (PKCS1 padding) data, block by block, with a Base64 PKCS8 private key. */
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // The block size is the modulus length in bytes, rounded up; a 2048-bit key gives
            // (2048+7)/8 = 256.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < bytes.length; off += block) {
                // The last chunk may be shorter, and Math.min keeps the length inside the array.
                out.write(cipher.doFinal(bytes, off, Math.min(block, bytes.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
