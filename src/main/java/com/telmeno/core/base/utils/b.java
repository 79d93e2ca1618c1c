package com.telmeno.core.base.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** File helpers of the core. */
public final class b {

    /** Size of a file or directory in bytes. */
    public static long a(File file) {
        return FileUtils.getLength(file);
    }

    /** Makes the directory if it isn't there. */
    public static boolean b(String dirPath) {
        return FileUtils.createOrExistsDir(dirPath);
    }

    /** Appends text to a file. */
    public static boolean d(String filePath, String text) {
        return FileIOUtils.writeFileFromString(filePath, text, true);
    }

    public static boolean e(String filePath) {
        return FileUtils.delete(filePath);
    }

    /** The file name without its extension. */
    public static String p(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }
}
