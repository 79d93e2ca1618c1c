/*
 * Blocking file helpers that report failure as null, false or partial text instead of throwing:
 * the readers and writers catch exceptions, print them and close streams through closeQuietly.
 * Writers call ensureFile first so missing parent folders and the file exist. Text readers join
 * lines without their breaks. saveImageToGallery writes through saveBitmap and then asks the media
 * scanner to index the file, while deleteFileOrDir and clearDirectory call each other to empty and
 * remove folder trees.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * File helpers: reads and writes text and bytes, decodes text that may be gzipped, saves pictures (also into the
 * gallery), deletes files and folders.
 */
public class FileUtils {

    /**
     * Returns saveBitmap's result. The scan runs only after a successful save with notifyToGallery
     * set, and nothing waits for it, since the callback is null.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, boolean notifyToGallery, String destFileName,
                                             String timeMillis, Bitmap.CompressFormat format) {
        boolean saved = saveBitmap(bitmap, destFileName, format);
        if (saved && notifyToGallery) {
            String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
            // The application context is passed so the scan holds no reference to a screen. The
            // mime type is image/png for PNG and image/jpeg for any other format.
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{destFileName}, new String[]{mimeType}, null);
        }
        return saved;
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it reads with the platform
     * default charset and joins lines without breaks, so lines "a" and "b" give "ab". A read error
     * returns whatever was read before it.
     */
    public static String readFileText(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        if (!file.exists()) return null;

        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            String str = "";
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    /**
     * Same as readFileText but reads from the app's assets. A null context or empty name gives
     * null, and an asset that cannot be opened gives "".
     */
    public static String readAssetText(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) return null;

        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            String str = "";
            isr = new InputStreamReader(context.getResources().getAssets().open(fileName));
            br = new BufferedReader(isr);
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    /**
     * Needs at least two bytes. The & 0xFF matters because 0x8B is the negative byte -117: masked,
     * (0x1F << 8) | 0x8B is 0x1F8B, while unmasked the sign bits would spoil the match.
     */
    public static String decodeTextMaybeGzip(byte[] data) {
        int head = (data[0] << 8) | data[1] & 0xFF;
        // first two bytes of a gzip stream are 0x1f 0x8b
        boolean isZipped = head == 0x1F8B;

        InputStream in = null;
        StringBuilder builder = new StringBuilder();
        try {
            in = new ByteArrayInputStream(data);
            if(isZipped) {
                in = new GZIPInputStream(in);
            }
            // The charset comes from StringDecoder. Lines are read through a 1000-char buffer and
            // joined without their breaks.
            BufferedReader buffreader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})),1000);
            String line;
            while((line = buffreader.readLine()) != null) {
                builder.append(line);
            }

            in.close();
        } catch(Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        return builder.toString();
    }

    /**
     * Returns false for an empty path or text, so an empty string never truncates a file. With
     * append false an existing file is overwritten.
     */
    public static boolean writeText(String path,String text,boolean append) {
        if(TextUtils.isEmpty(path) || TextUtils.isEmpty(text)) return false;

        FileWriter fw = null;
        boolean success = false;
        try {
            ensureFile(path);
            fw = new FileWriter(path, append);
            fw.write(text);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }

        return success;
    }

    /**
     * An empty array is accepted and, with append false, empties the file. If ensureFile returns
     * null, the stream constructor throws, and that is caught as false.
     */
    public static boolean writeBytes(byte[] bytes, String path,boolean append) {
        if(bytes == null || TextUtils.isEmpty(path)) return false;

        FileOutputStream fw = null;

        boolean success = false;
        try {
            File file = ensureFile(path);
            fw = new FileOutputStream(file,append);
            fw.write(bytes);
            fw.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }

        return success;
    }

    /**
     * Refuses a recycled bitmap before compressing it. Quality 100 is the highest, and PNG, being
     * lossless, ignores it.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || format == null) return false;

        FileOutputStream out = null;
        boolean success = false;
        try {
            ensureFile(filePath);
            out = new FileOutputStream(filePath);
            success = bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }

        return success;
    }

    /**
     * Creates missing parent folders and an empty file, and leaves an existing file as it is.
     * Returns null for an empty path or when creation throws.
     */
    public static File ensureFile(String path){
        if(TextUtils.isEmpty(path))return null;
        try {
            File file = new File(path);
            File fileParent = file.getParentFile();
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also works on a plain file: clearDirectory returns false for it, and the delete below
     * removes it. File.delete removes a folder only once it is empty.
     */
    public static void deleteFileOrDir(String filePath) {
        try {
            // 先删除它的子目录与文件，然后删除自身
            FileUtils.clearDirectory(filePath);
            File dir = new File(filePath);
            dir.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes everything inside the folder. Returns false if the path is missing or is not a
     * folder. Otherwise it returns true only when a subfolder was met, so a folder holding just
     * two files is emptied yet yields false.
     */
    public static boolean clearDirectory(String directory) {
        boolean flag = false;
        File dir = new File(directory);
        if (!dir.exists()) {
            return false;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        String[] file = dir.list();
        for (String element : file) {
            File file1;
            // Avoids a doubled separator: "/a/" + "b" and "/a" + "/" + "b" both give "/a/b".
            if (directory.endsWith(File.separator)) {
                file1 = new File(directory + element);
            } else {
                file1 = new File(directory + File.separator + element);
            }

            // File delete failures are ignored.
            if (file1.isFile()) {
                file1.delete();
            }

            if (file1.isDirectory()) {
                // Each subfolder is emptied recursively, then deleteFileOrDir clears it again and
                // deletes it.
                FileUtils.clearDirectory(directory + StringDecoder.decode(new byte[]{}, new byte[]{}) + element);
                FileUtils.deleteFileOrDir(directory + StringDecoder.decode(new byte[]{}, new byte[]{}) + element);
                flag = true;
            }

        }

        return flag;
    }
}
