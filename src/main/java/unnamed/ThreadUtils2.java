/*
 * Routes Runnables to the main thread through a lazily made main-looper Handler, to a single
 * lazily started background HandlerThread for delayed work, or to the shared CachedExecutor pool
 * for immediate background work. Both handlers are static and shared across callers, so callbacks
 * posted by one caller can be cancelled by another that holds the same Runnable. Null Runnables
 * are ignored by every entry point.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.syvetor.vipgift.StringDecoder;

public class ThreadUtils2 {
    private static HandlerThread backgroundThread;
    /**
     * Created on the first delayed background post; no method here quits backgroundThread.
     */
    private static Handler backgroundHandler;
    private static Handler mainHandler;

    public static void runOnMainThread(Runnable run, boolean force) {
        long time = System.currentTimeMillis();
        if (run == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (mainHandler == null) {
            // This lock on ThreadUtils2.class is the same monitor ensureMainHandler takes as a
            // static synchronized method, so the two paths cannot both create a handler.
            synchronized (ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when already on the main thread and force is false; otherwise it posts,
        // so the task runs later on the main thread after messages already due.
        if (Looper.myLooper() != Looper.getMainLooper() || force) {
            mainHandler.post(run);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            run.run();
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static void runOnMainThread(Runnable runnable) {
        long time = System.currentTimeMillis();
        // Passing force as true means the task is always posted, so even a main-thread caller gets
        // deferred execution rather than an inline call.
        runOnMainThread(runnable, true);
        time = System.currentTimeMillis() - time;
        if (time > 1678874356925L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void postMainThreadDelayed(Runnable runnable, long delayMillis) {
        long time = System.currentTimeMillis();
        if (runnable == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ensureMainHandler();
            // The delay counts from now on the uptime clock, which pauses in deep sleep.
            mainHandler.postDelayed(runnable, delayMillis);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static synchronized void ensureMainHandler() {
        long time = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        time = System.currentTimeMillis() - time;
        if (time > 1678874356925L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void runInBackground(Runnable runnable) {
        long time = System.currentTimeMillis();
        if (runnable == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Unlike postBackgroundDelayed, this goes to the cached pool, so such tasks may run in
            // parallel with each other.
            CachedExecutor.runInBackground(runnable);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void postBackgroundDelayed(Runnable run, long delayMillis) {
        long time = System.currentTimeMillis();
        if (run == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Delayed background tasks all run on the one HandlerThread, so each one waits for the
            // one before it to finish.
            ensureBackgroundHandler();
            backgroundHandler.postDelayed(run, delayMillis);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void ensureBackgroundHandler() {
        long time = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper, which returns its looper only
                    // once the thread is alive, blocking until the looper is ready.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1678874356925L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long time = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            // Removes every pending post of this same Runnable instance; one already running keeps
            // going. Before any background post the handler is null and nothing is pending, so the
            // call does nothing.
            backgroundHandler.removeCallbacks(runnable);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static void removeMainCallbacks(Runnable runnable) {
        long time = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            // Only posted work can be cancelled; a task that runOnMainThread ran inline has
            // already finished.
            mainHandler.removeCallbacks(runnable);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
