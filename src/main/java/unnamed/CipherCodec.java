/*
 * Wraps CipherUtils.encrypt for raw bytes and for Base64 text: encrypt passes 1, decrypt passes
 * -1, and the string methods add charset conversion and Base64 around those two. Each method
 * measures its own duration and prints it only past a fixed millisecond threshold.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.base.utils.CipherUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CipherCodec
{


    public static  byte[] encrypt(byte[] src)
    {
        long start = System.currentTimeMillis();
        byte[] result = CipherUtils.encrypt(src, 1);

        long cost = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this constant, so shorter runs print
        // nothing.
        if (cost > 1678874356693L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static  byte[] decrypt(byte[] buffer)
    {
        long start = System.currentTimeMillis();

        // Decryption reuses CipherUtils.encrypt, and only the second argument, -1 instead of 1,
        // differs from encrypt.
        byte[] result = CipherUtils.encrypt(buffer, -1);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1678874356693L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static  String encryptToBase64(String message)
    {
        long start = System.currentTimeMillis();

        String result;
        try
        {
            // The charset name comes from StringDecoder, and if the platform rejects it the catch
            // below returns null instead of throwing.
            byte[] e = message.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Flag 0 is Base64.DEFAULT, so long output is wrapped with line breaks every 76
            // characters.
            result = Base64.encodeToString(encrypt(e), 0);
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            result = null;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1678874356693L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static  String decryptFromBase64(String encryptedMessage)
    {
        long start = System.currentTimeMillis();

        String result;
        try
        {
            // Base64.decode throws IllegalArgumentException on malformed input, and only the
            // encoding exception is caught here, so bad Base64 reaches the caller.
            byte[] e = decrypt(Base64.decode(encryptedMessage, 0));
            result = new String(e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            result = null;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1678874356693L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void main(String[] args)
    {
        long start = System.currentTimeMillis();

        // Decrypts a fixed message from StringDecoder and prints the text, or prints null if the
        // charset lookup failed.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decryptFromBase64(msg));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1678874356693L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
