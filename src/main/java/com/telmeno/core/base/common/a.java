package com.telmeno.core.base.common;

import android.os.Environment;

/** Where the core keeps its files. */
public final class a {
    public static final class c {
        /** Image cache directory. */
        public static final String c = Environment.getExternalStorageDirectory().getPath() + "/telmeno/image";
        /** Log file. */
        public static final String d_3 = Environment.getExternalStorageDirectory().getPath() + "/telmeno/log.txt";
    }
}
