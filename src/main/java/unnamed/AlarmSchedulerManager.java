/*
 * Hands out one AlarmScheduler per non-empty key from a process-wide single instance. Each
 * scheduler is created lazily on the first request and cached, so later callers share it and its
 * one registered receiver. A scheduler's action is the package name, a separator and the key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class AlarmSchedulerManager {

    private static final String keySeparator = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
    private static AlarmSchedulerManager instance;

    private HashMap<String, AlarmScheduler> schedulers = new HashMap<>();
    private Context context;

    /**
     * The application context is preferred so the schedulers' receivers stay registered beyond any
     * one activity; it falls back to the given context if that is null.
     */
    private AlarmSchedulerManager(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    /**
     * The context matters only on the first call; later calls get the existing instance whatever
     * context they pass.
     */
    public static AlarmSchedulerManager getInstance(Context context) {
        long t = System.currentTimeMillis();
        if (instance == null) {
            instance = new AlarmSchedulerManager(context);
        }
        AlarmSchedulerManager o = instance;
        t = System.currentTimeMillis() - t;
        if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        return o;
    }

    /**
     * Returns null for a null or empty key, so callers must check before use.
     */
    public AlarmScheduler getScheduler(String extraDefaultKey) {
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(extraDefaultKey)) {
            t = System.currentTimeMillis() - t;
            if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            return null;
        } else {
            AlarmScheduler o;
            // Locking the map stops two threads with the same key from creating two schedulers
            // with two receivers for one action.
            synchronized (schedulers) {
                try {
                    AlarmScheduler scheduler = schedulers.get(extraDefaultKey);
                    if (scheduler != null) {
                        o = scheduler;
                    } else {
                        // Each key gets its own broadcast action within this package
                        scheduler = new AlarmScheduler(context, context.getPackageName() + keySeparator + extraDefaultKey);
                        schedulers.put(extraDefaultKey, scheduler);
                        o = scheduler;
                    }
                } catch (Throwable th) {
                    t = System.currentTimeMillis() - t;
                    if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                    throw th;
                }
            }
            t = System.currentTimeMillis() - t;
            if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            return o;
        }
    }
}
