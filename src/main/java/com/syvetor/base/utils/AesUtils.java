/*
 * Encrypts and decrypts UTF-8 text with a symmetric block cipher, turning ciphertext into Base64
 * and back. Both methods pass the key and IV strings through fitToBlockSize so each is 16
 * characters before use. A caller decrypting must therefore pass the same key and IV strings that
 * were used to encrypt. The algorithm and transformation names come from StringDecoder at run
 * time.
 */
package com.syvetor.base.utils;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String encrypt(String strMsg, String strKey, String strInitVector) throws Exception {
        strInitVector = fitToBlockSize(strInitVector);
        byte[] key = fitToBlockSize(strKey).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec iv = new IvParameterSpec(strInitVector.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(strMsg.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on a single line, and trim drops any surrounding
        // whitespace.
        return new String(Base64.encode(encrypted,Base64.NO_WRAP),StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String strMsg, String strKey, String strInitVector) throws Exception {
        strInitVector = fitToBlockSize(strInitVector);
        byte[] key = fitToBlockSize(strKey).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec iv = new IvParameterSpec(strInitVector.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // DEFAULT decoding also accepts Base64 that contains line breaks, so both encrypt output
        // and wrapped input decode.
        byte[] encrypted = cipher.doFinal(Base64.decode(strMsg, Base64.DEFAULT));
        return new String(encrypted,StandardCharsets.UTF_8);
    }

    /**
     * 16位对齐
     * @param text text
     * @return fit block size
     */
    private static String fitToBlockSize(String text) {
        int gap = text.length() - 16;
        String newText = text;
        // Shorter text is padded on the left. For "abc", gap is -13, so the decoded pad string is
        // prepended 13 times. Longer text keeps its first 16 characters, and text of exactly 16
        // characters is returned unchanged.
        if (gap < 0) {
            StringBuilder holder = new StringBuilder("");
            for (int i = 0; i < -gap; i++) {
                holder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            newText = holder.append(text).toString();
        } else if (gap > 0) {
            newText = text.substring(0, 16);
        }
        return newText;
    }
}
