/*
 * Turns file or string content into a hexadecimal digest with MessageDigest, using an algorithm
 * named by a decoded constant. hashFile memory-maps the whole file and formats the digest through
 * BigInteger. hash digests a string's bytes and builds the text with toHex, which uses byteToHex
 * and the HEX_DIGITS table for each byte. Errors are printed and swallowed rather than thrown, so
 * callers must check what comes back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileHashUtil {
    /**
     * byteToHex indexes this table with values 0 through 15, so all sixteen entries must stay in
     * place and in position.
     */
    private static final String[] HEX_DIGITS = {com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})};

    /**
     * Returns the file's digest as hex, or null when opening, mapping or hashing fails, for
     * example for a missing file or one larger than Integer.MAX_VALUE bytes, which a single
     * mapping cannot cover; an empty file hashes zero bytes.
     */
    public static String hashFile(File file) {
        long startTime = System.currentTimeMillis();
        String result = null;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(file);
            MappedByteBuffer buffer = stream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest digest = MessageDigest.getInstance(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(buffer);
            byte[] hash = digest.digest();
            // The width is two hex characters per digest byte, so a 16-byte hash gives the pattern
            // %032x and keeps leading zero bytes that BigInteger alone would drop; signum 1 stops
            // a first byte such as 0x80 from making the number negative.
            result = String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Digests the bytes in the platform default charset, so the same text can hash differently
     * where defaults differ. A null text throws before result is set and yields null; if the
     * digest step fails after that, result still holds the copy of the input, and that copy is
     * returned unhashed.
     */
    public static String hash(String text) {
        long startTime = System.currentTimeMillis();
        String result = null;

        try {
            result = new String(text);
            MessageDigest digest = MessageDigest.getInstance(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = toHex(digest.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String toHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < bytes.length; ++i) {
            buffer.append(byteToHex(bytes[i]));
        }

        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Java bytes are signed, so negatives are shifted into 0 to 255 first; for example -94 becomes
     * 162, which splits into high 10 and low 2, giving HEX_DIGITS entries 10 and 2.
     */
    private static String byteToHex(byte value) {
        int unsigned = value;
        long startTime = System.currentTimeMillis();
        if (value < 0) {
            unsigned = value + 256;
        }

        int high = unsigned / 16;
        int low = unsigned % 16;
        String result = HEX_DIGITS[high] + HEX_DIGITS[low];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356921L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
