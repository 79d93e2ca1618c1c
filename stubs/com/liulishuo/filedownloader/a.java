// Replacement for the shortened name under which the code uses liulishuo's BaseDownloadTask: wraps a real task and
// hands each member on to the BaseDownloadTask member noted beside it.
package com.liulishuo.filedownloader;

public class a {
    private final BaseDownloadTask task;

    a(BaseDownloadTask task) {
        this.task = task;
    }

    /** setPath(String) */
    public a a(String path) {
        task.setPath(path);
        return this;
    }

    /** setTag(Object) */
    public a a(Object tag) {
        task.setTag(tag);
        return this;
    }

    /** setTag(int, Object) */
    public a a(int key, Object tag) {
        task.setTag(key, tag);
        return this;
    }

    /** addHeader(String, String) */
    public a a(String name, String value) {
        task.addHeader(name, value);
        return this;
    }

    /** setListener(FileDownloadListener) */
    public a a(l listener) {
        task.setListener(listener);
        return this;
    }

    /** setForceReDownload(boolean) */
    public a b(boolean force) {
        task.setForceReDownload(force);
        return this;
    }

    /** addFinishListener(FinishListener) */
    public a b(BaseDownloadTask.FinishListener listener) {
        task.addFinishListener(listener);
        return this;
    }

    /** setCallbackProgressMinInterval(int) */
    public a c(int minIntervalMillis) {
        task.setCallbackProgressMinInterval(minIntervalMillis);
        return this;
    }

    /** setAutoRetryTimes(int) */
    public a d(int autoRetryTimes) {
        task.setAutoRetryTimes(autoRetryTimes);
        return this;
    }

    /** start() */
    public int h() {
        return task.start();
    }

    /** the BaseDownloadTask itself */
    public BaseDownloadTask getTask() {
        return task;
    }

    /** getId() */
    public int k() {
        return task.getId();
    }

    /** getUrl() */
    public String m() {
        return task.getUrl();
    }

    /** getTargetFilePath() */
    public String s() {
        return task.getTargetFilePath();
    }

    /** getLargeFileSoFarBytes() */
    public long w() {
        return task.getLargeFileSoFarBytes();
    }

    /** getLargeFileTotalBytes() */
    public long z() {
        return task.getLargeFileTotalBytes();
    }

    /** getSpeed() */
    public int A() {
        return task.getSpeed();
    }

    /** getStatus() */
    public byte B() {
        return task.getStatus();
    }

    /** getTag() */
    public Object G() {
        return task.getTag();
    }
}
