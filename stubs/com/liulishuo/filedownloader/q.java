// Replacement for the shortened name under which the code uses liulishuo's FileDownloadSampleListener: an `l` whose
// callbacks do nothing unless overridden.
package com.liulishuo.filedownloader;

public class q extends l {
    @Override
    protected void a(a task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void b(a task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void c(a task) {
    }

    @Override
    protected void c(a task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void a(a task, Throwable e) {
    }

    @Override
    protected void d(a task) {
    }
}
