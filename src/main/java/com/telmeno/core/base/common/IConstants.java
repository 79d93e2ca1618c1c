/*
 * Download locations: Path gives an absolute folder on external storage, and Storage gives only
 * the standard downloads directory name.
 */
package com.telmeno.core.base.common;

import android.os.Environment;

public interface IConstants {
    interface Path {
        String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmeno/download";
    }

    interface Storage {
        String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
    }
}
