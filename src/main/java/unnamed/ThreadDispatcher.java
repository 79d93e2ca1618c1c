/*
 * Static entry point for running Runnables on the main thread, on a two-thread HandlerPool, or on
 * TaskExecutor's pool. The main handler and the worker pool are created lazily under the class
 * lock, so callers need no setup. The one-argument run methods default forcePost to true, so they
 * queue even when already on the target thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadDispatcher {
    private static HandlerPool workerPool;
    private static Handler mainHandler;

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        if (runnable != null) {
            ensureMainHandler();
            // With forcePost false, a call made on the main thread runs inline and returns only
            // after the task finishes.
            if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    public static void postOnMainDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            ensureMainHandler();
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static void removeFromMainThread(Runnable runnable) {
        if (runnable != null) {
            ensureMainHandler();
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * The synchronized check ensures that concurrent first calls create just one handler.
     */
    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

    }

    public static void runOnWorker(Runnable runnable) {
        runOnWorker(runnable, true);
    }

    public static void runOnWorker(Runnable runnable, boolean forcePost) {
        if (runnable != null) {
            ensureWorkerPool();
            workerPool.post(runnable, forcePost);
        }
    }

    public static void postOnWorkerDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            ensureWorkerPool();
            workerPool.postDelayed(runnable, delay);
        }
    }

    public static synchronized void removeFromWorker(Runnable runnable) {
        if (runnable != null) {
            ensureWorkerPool();
            workerPool.removeCallbacks(runnable);
        }
    }

    /**
     * Synchronized so the two worker threads are started once.
     */
    private static synchronized void ensureWorkerPool() {
        if (workerPool == null) {
            workerPool = new HandlerPool();
            workerPool.startThreads();
        }

    }

    public static void runOnPool(Runnable runnable) {
        // Unlike the other methods, a null runnable isn't filtered here, and the executor throws
        // NullPointerException.
        TaskExecutor.getInstance().execute(runnable);
    }
}
