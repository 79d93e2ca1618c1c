package com.telmeno.core.base.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** File helpers of the core. */
public final class CoreFileUtils {

    /** Size of a file or directory in bytes. */
    public static long getLength(File file) {
        return FileUtils.getLength(file);
    }

    /** Makes the directory if it isn't there. */
    public static boolean createOrExistsDir(String dirPath) {
        return FileUtils.createOrExistsDir(dirPath);
    }

    /** Appends text to a file. */
    public static boolean appendToFile(String filePath, String text) {
        // The true flag appends to the end of the file instead of overwriting it.
        return FileIOUtils.writeFileFromString(filePath, text, true);
    }

    /**
     * Removes the file or directory at the path and returns whether that worked.
     */
    public static boolean delete(String filePath) {
        return FileUtils.delete(filePath);
    }

    /** The file name without its extension. */
    public static String getFileNameNoExtension(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }
}
