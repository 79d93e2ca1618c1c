/*
 * A static facade that forwards each call to the RateLimitManager singleton. Each method passes
 * its arguments through in the same order and returns the manager's result where there is one. The
 * method names here differ from the manager methods they reach, so the target named in each body
 * is the one that counts.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

/**
 * 统计日志记录器
 */
public class StatsLogger {

    /**
     * 配置限流规则
     */
    public static void reportBatch(int threshold, int defaultCount,
                                       int flushSeconds, List<String> keys) {
        long _st = System.currentTimeMillis();
        // Goes to configure, not to any reporting call; the threshold, default count, flush
        // seconds and key list pass through unchanged.
        RateLimitManager.getInstance().configure(
                threshold, defaultCount, flushSeconds, keys);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357021L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 申请日志权限
     */
    public static int recordWithFlags(String keyword, String id, String name,
                                       boolean flag1, boolean flag2) {
        long _st = System.currentTimeMillis();
        // Goes to tryAcquire, and the returned int is the manager's result passed back as is, with
        // both flags in their original order.
        int __r = RateLimitManager.getInstance().tryAcquire(keyword, id, name, flag1, flag2);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357021L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /**
     * 记录入队
     */
    public static void recordEvent(String keyword, String id, String name) {
        long _st = System.currentTimeMillis();
        // Goes to addPending with the same keyword, id and name that the other calls use for the
        // same event.
        RateLimitManager.getInstance().addPending(keyword, id, name);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357021L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 记录发送结果
     */
    public static void recordEventWithCode(String keyword, String id, String name,
                                           int errorCode, String errorMsg) {
        long _st = System.currentTimeMillis();
        // Goes to confirm, passing the send's error code and message on to the manager.
        RateLimitManager.getInstance().confirm(keyword, id, name, errorCode, errorMsg);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1678874357021L) System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
