// Replacement for the shortened names under which the code calls liulishuo's FileDownloader (the served 1.7.7 has
// only the long ones); each member hands on to the real FileDownloader member noted beside it.
package com.liulishuo.filedownloader;

import android.content.Context;

public class v {
    private static final v INSTANCE = new v();

    /** getImpl() */
    public static v a() {
        return INSTANCE;
    }

    /** setup(Context) */
    public static void a(Context context) {
        FileDownloader.setup(context);
    }

    /** setGlobalPost2UIInterval(int) */
    public static void a(int intervalMillisecond) {
        FileDownloader.setGlobalPost2UIInterval(intervalMillisecond);
    }

    /** setGlobalHandleSubPackageSize(int) */
    public static void b(int packageSize) {
        FileDownloader.setGlobalHandleSubPackageSize(packageSize);
    }

    /** create(url) */
    public a a(String url) {
        return new a(FileDownloader.getImpl().create(url));
    }

    /** isServiceConnected() */
    public boolean j() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /** bindService(Runnable) */
    public void a(Runnable runnable) {
        FileDownloader.getImpl().bindService(runnable);
    }

    /** setMaxNetworkThreadCount(int) */
    public boolean g(int count) {
        return FileDownloader.getImpl().setMaxNetworkThreadCount(count);
    }

    /** pause(int id) */
    public int c(int id) {
        return FileDownloader.getImpl().pause(id);
    }

    /** getStatus(int id, String path) */
    public byte b(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    /** getSoFar(int id) */
    public long d(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    /** getTotal(int id) */
    public long e(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }
}
