/*
 * Downloads files into a subdirectory of the app cache directory through the FileDownloader
 * library, and can pause active downloads and later restart them. The path helpers build on each
 * other: getCacheRootDir gives the cache root, getDownloadDir appends a fixed subdirectory,
 * buildFilePath appends a file name, and getTempPath derives that name from the URL. startDownload
 * creates a task, registers it in a shared list and reports its end to the caller's listener.
 * snapshotPendingTasks turns running tasks into records, and resumeDownloads restarts each record
 * through startDownload, so it only has work after a snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class DownloadCacheManager {
    private static final String unusedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Name of the subdirectory under the cache root; getDownloadDir joins it with File.separator.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Every task made by startDownload, kept until the next snapshotPendingTasks clears the list,
     * so finished tasks stay here until then; it is read and changed only inside static
     * synchronized methods, which share the class lock.
     */
    private static final List<com.liulishuo.filedownloader.BaseDownloadTask> pendingTasks = new ArrayList<>();
    /**
     * Paused downloads waiting for resumeDownloads; it is filled only by snapshotPendingTasks and
     * emptied only by resumeDownloads, both under the class lock.
     */
    private static final List<TaskRecord> records = new ArrayList<>();

    /**
     * Holds what startDownload needs to recreate a task: the URL, the bare file name and the
     * finish listener to notify.
     */
    private static final class TaskRecord {
        private String url;
        private String fileName;
        /**
         * May stay null when the paused task had no finish listener; notifyOver then skips the
         * callback.
         */
        private com.liulishuo.filedownloader.BaseDownloadTask.FinishListener listener;
    }

    static String getCacheRootDir() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call asks the AdCoreContext context for its cache directory again, so nothing is
        // cached here.
        String absolutePath = com.telmeno.core.adcore.core.AdCoreContext.getContext().getCacheDir().getAbsolutePath();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    static String getDownloadDir() {
        long currentTimeMillis = System.currentTimeMillis();
        // With cache root R the result is R, then the separator, then cacheDirName; no directory
        // is created here.
        String dir = getCacheRootDir() + File.separator + cacheDirName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dir;
    }

    static String buildFilePath(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only joins strings, so a null fileName becomes the literal text null at the end of the
        // path.
        String path = getDownloadDir() + File.separator + fileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    // Encoded URL plus the URL's trailing suffix
    static String encodeFileName(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and the empty string, and both give null.
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The suffix starts at the last occurrence of the decoded separator and includes it; if
        // the separator is absent, lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String suffix = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String fileName = EncodeUtils.encode(url) + suffix;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    static String getTempPath(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        // For an empty or null URL, encodeFileName returns null, so the path ends in the text null
        // instead of failing.
        String path = buildFilePath(encodeFileName(url));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    // Pauses running tasks and remembers them so resumeDownloads can start them again
    static synchronized void snapshotPendingTasks() {
        long currentTimeMillis = System.currentTimeMillis();
        for (com.liulishuo.filedownloader.BaseDownloadTask task : pendingTasks) {
            // Only running tasks are recorded; the others are dropped by the clear below and are
            // not restarted.
            if (task.isRunning()) {
                // Pausing also ends the task with paused status, and the finish wrapper in
                // startDownload ignores that status, so the caller is not told the download ended.
                task.pause();
                TaskRecord record = new TaskRecord();
                record.url = task.getUrl();
                // Only the file name is kept, because startDownload rebuilds the full path through
                // buildFilePath on resume.
                record.fileName = new File(task.getPath()).getName();
                if (task instanceof com.liulishuo.filedownloader.DownloadTask) {
                    com.liulishuo.filedownloader.DownloadTask downloadTask = (com.liulishuo.filedownloader.DownloadTask) task;
                    // startDownload attaches one finish listener, its wrapper, so element 0 is
                    // normally that wrapper; on resume it is wrapped again, and the chain still
                    // reaches the caller's listener.
                    if (downloadTask.getFinishListenerList() != null && downloadTask.getFinishListenerList().size() > 0) {
                        record.listener = (com.liulishuo.filedownloader.BaseDownloadTask.FinishListener) downloadTask.getFinishListenerList().get(0);
                    }
                }
                records.add(record);
            }
        }
        // Leaves the list empty; startDownload fills it again as records are resumed.
        pendingTasks.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static synchronized void resumeDownloads() {
        long currentTimeMillis = System.currentTimeMillis();
        for (TaskRecord record : records) {
            Logger.debug(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.url
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + record.fileName);
            // startDownload uses the same class lock, which Java lets this thread take again, and
            // it adds the new task to pendingTasks, not to records.
            startDownload(record.url, record.fileName, record.listener);
        }
        // Without this, a second call would start the same downloads again.
        records.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static synchronized void startDownload(String url, String fileName, com.liulishuo.filedownloader.BaseDownloadTask.FinishListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url);
        // The task is registered before start so a snapshot taken at any later point can see it.
        pendingTasks.add(task);
        // The URL doubles as the tag read in the log lines. A forced re-download fetches the file
        // again even if it already exists. The library retries up to 3 times before reporting an
        // error, and sends progress callbacks at most once every 1000 ms.
        task.setPath(buildFilePath(fileName))
                .setTag(url)
                .setForceReDownload(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(finishedTask -> {
                    // 暂停的任务会由 resumeDownloads 重新开始，不算结束
                    if (finishedTask.getStatus() != com.liulishuo.filedownloader.model.FileDownloadStatus.paused) {
                        // The task handed in by the library is passed on, so after a resume the
                        // listener receives the new task object, not the paused one.
                        notifyOver(listener, finishedTask);
                    }
                })
                .setListener(new com.liulishuo.filedownloader.FileDownloadSampleListener() {
                    // The listener below only logs, and the caller learns of the outcome through
                    // the finish listener instead.
                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.getTag()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + soFarBytes);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874356998L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask downloadTask) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.getTag()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874356998L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask downloadTask) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874356998L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874356998L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask downloadTask, Throwable e, int retryingTimes, int soFarBytes) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryingTimes
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Thread.currentThread());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1678874356998L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask failedTask, Throwable e) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + failedTask.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + failedTask.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed1 > 1678874356998L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // Runs under the class lock, so a concurrent snapshot cannot see the task before its path
        // and listeners are set.
        task.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts a null listener, which happens when a snapshot found no finish listener or the
     * caller passed null.
     */
    private static void notifyOver(com.liulishuo.filedownloader.BaseDownloadTask.FinishListener listener, com.liulishuo.filedownloader.BaseDownloadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            listener.over(task);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
