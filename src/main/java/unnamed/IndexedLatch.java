/*
 * Wraps a CountDownLatch with a flag per int id, so each id can lower the count at most once
 * however often it reports. countDownOnce checks and marks the id under the object lock, which
 * makes check-then-count one atomic step. The await methods take no lock, so waiting threads do
 * not block reporting threads. Example: with count 2, calls for ids 5, 5 and 7 lower the count to
 * 1, leave it at 1, then reach 0 and release the waiters.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 确保多线程操作环境中，CountDownLatch的值被精准消费
 */
public class IndexedLatch {
    private final CountDownLatch latch;
    /**
     * SparseBooleanArray is not thread-safe; it is touched only through countDownOnce, which holds
     * the lock.
     */
    private final SparseBooleanArray flags;

    /**
     * A negative count makes the CountDownLatch constructor throw IllegalArgumentException; zero
     * gives a latch that is already open.
     */
    public IndexedLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.flags = new SparseBooleanArray();
    }

    /**
     * Once the latch is at zero, new ids are still marked, but countDown has no further effect.
     */
    public synchronized void countDownOnce(int multiId) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            if (isMarked(multiId)) {
                return; // this id has already counted down
            }
            markDone(multiId);
            latch.countDown();
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public void awaitAll() throws Exception {
        long __pBegin_ = System.currentTimeMillis();
        try {
            latch.await();
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * Returns true if the count reached zero within the timeout and false if the time ran out
     * first.
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        long __pBegin_ = System.currentTimeMillis();
        try {
            return latch.await(timeout, unit);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    private boolean isMarked(int multiId) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            // Absent keys read as false, so an id that has never reported counts as unmarked.
            return flags.get(multiId);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    private void markDone(int multiId) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            flags.put(multiId, true);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

}
