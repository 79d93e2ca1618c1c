/*
 * Lazily builds one process-wide ThreadPools and, from it, one bounded PoolExecutor sized from the
 * CPU count, whose ThreadPoolExecutor is itself created on the first execute. Callers go through
 * getInstance, then getPool, then execute or remove. Worker threads come from the shared static
 * threadFactory.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    /**
     * volatile lets the double-checked null test in getInstance see a fully built object from any
     * thread.
     */
    private static volatile ThreadPools instance;
    /**
     * Used only as the monitor for creating pool, so getPool does not lock on the ThreadPools
     * object itself.
     */
    private final Byte[] lock = new Byte[0];
    private static final ThreadFactory threadFactory;
    private volatile ThreadPools.PoolExecutor pool;

    public static ThreadPools getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }

        ThreadPools result = instance;
        time = System.currentTimeMillis() - time;
        if (time > 1678874356925L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private ThreadPools() {
    }

    public ThreadPools.PoolExecutor getPool() {
        long time = System.currentTimeMillis();
        if (this.pool == null) {
            Byte[] lock = this.lock;
            synchronized (lock) {
                if (this.pool == null) {
                    int cpuCount = DeviceInfo.getCpuCount();
                    // Example: with 4 CPUs the pool keeps 5 core threads, grows to at most 9, and
                    // lets extra idle threads end after 30000 ms.
                    this.pool = new ThreadPools.PoolExecutor(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                }
            }
        }

        ThreadPools.PoolExecutor result = this.pool;
        time = System.currentTimeMillis() - time;
        if (time > 1678874356925L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    static {
        threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                long time = System.currentTimeMillis();
                // Names threads with a fixed prefix followed by a counter starting at 1; the
                // AtomicInteger keeps the numbers unique when several workers are created at once.
                Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter.getAndIncrement());
                time = System.currentTimeMillis() - time;
                if (time > 1678874356925L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return thread;
            }
        };
    }

    public static class PoolExecutor {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor executor;

        PoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable runnable) {
            long time = System.currentTimeMillis();
            if (this.executor == null) {
                // Threads beyond the core count are added only once the 128-slot queue is full;
                // when all maximum threads are busy and the queue is full, DiscardOldestPolicy
                // drops the oldest waiting task and retries the new one.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maximumPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPools.threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            this.executor.execute(runnable);
            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public synchronized void remove(Runnable runnable) {
            long time = System.currentTimeMillis();
            // Only tasks still waiting in the queue are removed; a running or finished task is
            // unaffected, and a call before the first execute does nothing.
            if (runnable != null && this.executor != null && !this.executor.isShutdown() && !this.executor.isTerminated()) {
                this.executor.remove(runnable);
            }

            time = System.currentTimeMillis() - time;
            if (time > 1678874356925L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
