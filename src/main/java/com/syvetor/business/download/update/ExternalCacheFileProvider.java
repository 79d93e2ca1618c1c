/*
 * Resolves paths for the downloaded package and its temporary file inside a decoded subfolder of
 * the app's cache. Each getter deletes that subfolder completely, recreates it, and names the file
 * with a decoded prefix followed by the task's version.
 */
package com.syvetor.business.download.update;

import android.content.Context;

import com.syvetor.base.utils.FileUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import unnamed.ApkFileProvider;
import unnamed.UpdateInfo;

public class ExternalCacheFileProvider extends ApkFileProvider {

    private File getCacheDir() {
        // Uses the application context rather than an activity, so the path does not depend on any
        // screen being alive.
        Context context = org.lzh.framework.updatepluginlib.util.ActivityManager.get().getApplicationContext();
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        //first查询外部Cache，没有则使用内部Cache
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getApkFile(UpdateInfo task) {
        File dir = getCacheDir();
        // The whole folder goes, files for this version included, so once the other getter runs,
        // any file written at the first path is gone.
        FileUtils.deleteFileOrDir(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getVersion();
        return new File(dir, fileName);
    }

    @Override
    public File getTempFile(UpdateInfo task) {
        File dir = getCacheDir();
        FileUtils.deleteFileOrDir(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getVersion();
        return new File(dir, fileName);
    }
}
