// Replacement for the shortened name under which the code uses liulishuo's FileDownloadListener: the real callbacks
// are handed on, with the task wrapped as `a`, to the shortened ones noted beside them.
package com.liulishuo.filedownloader;

public abstract class l extends FileDownloadListener {
    /** pending */
    protected abstract void a(a task, int soFarBytes, int totalBytes);

    /** progress */
    protected abstract void b(a task, int soFarBytes, int totalBytes);

    /** completed */
    protected abstract void c(a task);

    /** paused */
    protected abstract void c(a task, int soFarBytes, int totalBytes);

    /** error */
    protected abstract void a(a task, Throwable e);

    /** warn */
    protected abstract void d(a task);

    /** retry */
    protected void a(a task, Throwable e, int retryingTimes, int soFarBytes) {
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        a(new a(task), soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        b(new a(task), soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        c(new a(task));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        c(new a(task), soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        a(new a(task), e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        d(new a(task));
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        a(new a(task), ex, retryingTimes, soFarBytes);
    }
}
