/*
 * Places update files in a subfolder of the app cache, external when available, named after the
 * version. Each getter resolves the folder, has TaskExecutor run a background sweep that deletes
 * every plain file except the current version's package and temp names, creates the folder, and
 * returns the path. The static helpers are public, so other code can compute the same folder and
 * names.
 */
package com.syvetor.business.download.update;

import java.io.File;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import unnamed.ApkFileProvider;
import unnamed.TaskExecutor;
import unnamed.UpdateInfo;

public class UpdateFileCache extends ApkFileProvider {

    /**
     * Fixed per instance; instances with different subfolders keep and prune separate caches.
     */
    private final String subDir;

    public UpdateFileCache(String subDir) {
        this.subDir = subDir;
    }

    public static File getCacheDir2(final String subDir) {
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppHelper.getApplication().getCacheDir();
        }
        // The decoded segment is joined to the cache path by plain string concatenation with no
        // separator added, and subDir becomes a child of the result.
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
    }

    /**
     * 构造apk文件名
     */
    public static String buildApkName(final String version) {
        // For version "3.2.0" this returns the decoded prefix followed by "3.2.0". The temp name
        // is built the same way, so the two prefixes have to differ or both getters would return
        // one path.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
    }

    /**
     * 构造临时文件名
     */
    public static String buildTempName(final String version) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
    }

    /**
     * 获取apk Cache
     */
    @Override
    public File getApkFile(UpdateInfo task) {
        File cacheDir = prepareDir(task.getVersion());
        // mkdirs runs here while the sweep runs on another thread; when the folder did not exist
        // yet, the sweep finds nothing to delete.
        cacheDir.mkdirs();
        return new File(cacheDir, buildApkName(task.getVersion()));
    }

    /**
     * 获取临时Cache
     */
    @Override
    public File getTempFile(UpdateInfo task) {
        File cacheDir = prepareDir(task.getVersion());
        cacheDir.mkdirs();
        return new File(cacheDir, buildTempName(task.getVersion()));
    }

    private File prepareDir(String version) {
        File dir = getCacheDir2( subDir);
        // The sweep is asynchronous, so the getter does not wait on deletions, and the current
        // version's files, a partial temp file included, survive.
        TaskExecutor.getInstance().execute(() -> deleteOtherFiles(dir, buildApkName(version), buildTempName(version)));
        return dir;
    }


    /**
     * 清理不同版本的Cache
     *
     * @param dir  apk保存的文件夹
     * @param keep 保留的apk文件名
     * @param keepTemp 保留的临时文件名
     */
    private static void deleteOtherFiles(File dir, String keep, String keepTemp) {
        // listFiles returns null when the folder is missing or unreadable, and the sweep then does
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are skipped and only exact name matches are kept: with version 2
                // requested, files for version 1 are deleted. A failed delete is ignored.
                if (!f.isDirectory() && !f.getName().equals(keep) && !f.getName().equals(keepTemp)) {
                    f.delete();
                }
            }
        }
    }

}
