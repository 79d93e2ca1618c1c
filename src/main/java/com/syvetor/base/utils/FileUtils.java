package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

/**
 * Saves pictures and makes them visible in the gallery.
 */
public class FileUtils {

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, boolean notifyToGallery, String destFileName,
                                             String timeMillis, Bitmap.CompressFormat format) {
        boolean saved = FileUtils2.saveBitmap(bitmap, destFileName, format);
        if (saved && notifyToGallery) {
            String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{destFileName}, new String[]{mimeType}, null);
        }
        return saved;
    }
}
