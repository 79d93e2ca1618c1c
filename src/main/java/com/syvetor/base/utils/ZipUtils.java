/*
 * Converts strings to compressed bytes and back in two formats. compress and decompress use a ZIP
 * archive holding one entry, while deflate and inflate use raw Deflater and Inflater streams. All
 * text passes through the shared charsetName, and the Deflater pair round-trips only with the same
 * nowrap flag. Errors are printed rather than thrown, and most of them make the method return
 * null.
 */
package com.syvetor.base.utils;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 *
 */
public class ZipUtils {
    /**
     * Charset name used for every string-to-byte conversion in this class, decoded once when the
     * class loads.
     */
    public final static String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 将字符串写入单个 zip 条目并返回压缩后的数据
     *
     * @param content 待压缩的字符串
     * @return 压缩后的数据，失败或内容为空时返回 null
     */
    public static byte[] compress(String content) {
        // Null or empty content returns null, not an empty archive.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream gos = null;

        try {
            gos = new ZipOutputStream(baos);
            gos.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            gos.write(content.getBytes(charsetName));
            gos.closeEntry();
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (gos != null) {
                try {
                    // Closing the ZipOutputStream writes the archive's central directory. This
                    // finally block runs before toByteArray below, so the returned bytes form a
                    // complete archive.
                    gos.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return baos.toByteArray();
    }

    /**
     * 解压缩
     *
     * @param bytes  byte[]
     * @return解压后的字符串 string
     */
    public static String decompress(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        String content = null;

        ByteArrayInputStream bais = null;
        ZipInputStream gunzip = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(bytes);
            gunzip = new ZipInputStream(bais);

            // Only the first entry is read. If the archive has no entries, read returns -1 at once
            // and the result is an empty string.
            gunzip.getNextEntry();
            byte[] buf = new byte[1024];
            int num = -1;
            // Copies the entry in chunks of up to 1024 bytes until it ends.
            while ((num = gunzip.read(buf)) != -1) {
                baos.write(buf, 0, num);
            }
            byte[] contentBytes = baos.toByteArray();
            content = new String(contentBytes,charsetName);
        }
        catch (IOException e) {
            // On a read or decode error, content stays null and null is returned.
            e.printStackTrace();
        }
        finally {
            if (gunzip != null) {
                try {
                    gunzip.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bais != null) {
                try {
                    bais.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content;
    }


    /**
     * 使用 Deflater 压缩字符串
     *
     * @param content
     *            待压缩的数据
     * @param level
     *            压缩级别
     * @param nowrap
     *            nowrap in ZLib
     * @see java.util.zip.Deflater
     * @return 压缩后的数据
     */
    public static byte[] deflate(String content, int level, boolean nowrap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        byte[] bt = null;
        try {
            // The output buffer is the input length plus 10 plus 25 percent rounded up, so a
            // 100-byte input gets 100 + 10 + 25 = 135 bytes.
            int rate = 25;
            bt = new byte[content.getBytes(charsetName).length + 10 + new Double(Math.ceil(0.01f * rate * content.getBytes(charsetName).length)).intValue()];

            // level goes straight to Deflater. nowrap set to true produces raw deflate data
            // without the zlib header and checksum.
            Deflater zip = new Deflater(level, nowrap);

            zip.setInput(content.getBytes(charsetName));
            zip.finish();

            // A single deflate call after finish fills bt, and copyOf trims the result to the
            // bytes actually written. end releases the Deflater's native resources.
            int length = zip.deflate(bt);
            zip.end();
            return Arrays.copyOf(bt, length);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 使用 Inflater 解压数据
     *
     * @param content
     *            待解压数据
     * @param level
     *            压缩级别（未使用）
     * @param nowrap
     *            NoWrap in ZLib
     * @see java.util.zip.Inflater
     * @return 解压后的字符串
     */
    public static String inflate(byte[] content, int level, boolean nowrap) {
        if (content == null)
            return null;

        try {
            // nowrap must match the value used when deflating; level is ignored.
            Inflater decompress = new Inflater(nowrap);
            decompress.setInput(content);
            byte[] bt = new byte[2955];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int resultLength;
            // inflate returns 0 once the stream is finished or needs more input, which ends the
            // loop. Each chunk holds at most 2955 bytes.
            while ((resultLength = decompress.inflate(bt)) > 0) {
                out.write(bt, 0, resultLength);
            }
            decompress.end();

            return new String(out.toByteArray(),charsetName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
