/*
 * Runs a five-second CountDownTimer that calls a TickCallback with 0 roughly every 500 ms. The
 * countdown starts as soon as startTimer constructs the object, and cancelTimer stops it early.
 * onFinish does nothing beyond its timing check.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class TickTimer {
    /**
     * Assigned once in the constructor, so it is non-null for any instance created through
     * startTimer.
     */
    private CountDownTimer timer;

    /**
     * 5 s is 5000 ms in total; with the 500 ms interval, CountDownTimer delivers about ten ticks,
     * the exact count depending on scheduling.
     */
    private static final long durationMillis = TimeUnit.SECONDS.toMillis(5);

    public static TickTimer startTimer(final TickCallback callback) {
        long startTime = System.currentTimeMillis();
        // Constructing the object also starts the countdown; callers must keep the returned
        // instance to be able to cancel it.
        TickTimer tickTimer = new TickTimer(callback);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickTimer;
    }

    private TickTimer(final TickCallback callback) {
        // CountDownTimer delivers its callbacks through a Handler on the creating thread's Looper,
        // so this must run on a thread that has one.
        timer = new CountDownTimer(durationMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // The remaining time is not passed on; the callback always receives 0.
                callback.accept(0);
                long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1678874357173L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1678874357173L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        timer.start();
    }

    public void cancelTimer() {
        long startTime = System.currentTimeMillis();
        if (timer == null) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357173L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // After cancel, no further onTick or onFinish is delivered, and calling it again has no
        // further effect.
        timer.cancel();

        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357173L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
