package com.telmeno.core.base.common;

import android.os.Environment;

/** Where the core keeps its files. */
public final class StorageConsts {
    /**
     * Both paths are built once, when the class loads, from the external storage root.
     */
    public static final class Path {
        /** Image cache directory. */
        public static final String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmeno/image";
        /** Log file. */
        public static final String LOG_FILE = Environment.getExternalStorageDirectory().getPath() + "/telmeno/log.txt";
    }
}
