package com.syvetor.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Puts a file into an intent as its data: from Android N on as a content uri of the app's file provider
 * (authority "<package>.fileprovider"), with read (and write) permission granted.
 */
public class FileUriUtils {

    public static void setIntentData(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Before N a plain file uri works, and no grant flags are needed.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }
}
