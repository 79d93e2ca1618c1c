/*
 * Routes ad-display decisions and ad lifecycle events through a fixed, ordered list of rule
 * handlers held by one shared instance. The constructor adds a SlidingWindowLimiter and then an
 * AdFrequencyLimiter. configure pushes settings to each of them by concrete type. tryAcquire asks
 * them in that order and stops at the first positive code. addPending and confirm pass request and
 * action events to every handler. The handlers call back into log through getInstance.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RateLimitManager {
    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed object; it
     * stays null until the first getInstance call.
     */
    private static volatile RateLimitManager instance;

    /**
     * Order matters: tryAcquire consults handlers in insertion order, so the sliding-window
     * limiter is asked before the frequency limiter.
     */
    private ArrayList<AdEventHandler> rules = new ArrayList<>();

    /**
     * Checks once without locking and again while holding the class lock, so two threads that both
     * see null still assign a single instance; any throwable from construction is rethrown after
     * the timing check.
     */
    public static RateLimitManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RateLimitManager.class) {
                try {
                    if (instance == null) {
                        instance = new RateLimitManager();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1678874357021L) {

                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1678874357021L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }

    public RateLimitManager() {
        rules.add(new SlidingWindowLimiter());
        rules.add(new AdFrequencyLimiter());
    }

    /**
     * Dispatches by concrete type: windowSeconds and maxCount go to
     * SlidingWindowLimiter.setLimits, and probability and excludeIds go to
     * AdFrequencyLimiter.configure; handlers of any other type are left untouched.
     */
    public void configure(int windowSeconds, int maxCount, int probability, List<String> excludeIds) {
        long startTime = System.currentTimeMillis();
        for (AdEventHandler AdEventHandler : rules) {
            if (AdEventHandler instanceof SlidingWindowLimiter) {
                ((SlidingWindowLimiter) AdEventHandler).setLimits(windowSeconds, maxCount);
            } else if (AdEventHandler instanceof AdFrequencyLimiter) {
                ((AdFrequencyLimiter) AdEventHandler).configure(probability, excludeIds);
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357021L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    /**
     * Returns the first positive result and skips the remaining handlers. For example, if the
     * window limiter returns 6, AdFrequencyLimiter.shouldShow is not called at all; 0 means no
     * handler objected.
     */
    public int tryAcquire(String type, String adType, String appId, boolean isShowList, boolean isForce) {
        long startTime = System.currentTimeMillis();
        for (AdEventHandler AdEventHandler : rules) {
            int result = AdEventHandler.shouldShow(type, adType, appId, isShowList, isForce);
            if (result > 0) {
                long endTime = System.currentTimeMillis();
                if(endTime-startTime>1678874357021L) {

                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357021L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
        return 0;
    }

    /**
     * Sends the event to every handler, with codeId passed as the handler's type and adId as its
     * adType.
     */
    public void addPending(String codeId, String adId, String appId) {
        long startTime = System.currentTimeMillis();
        for (AdEventHandler AdEventHandler : rules) {
            AdEventHandler.onAdRequest(codeId, adId, appId);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357021L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    /**
     * Arguments are forwarded by position: errorCode becomes the handler's type, errorMsg its
     * adType, codeId its appId, and errorCode2 and errorMsg2 its error code and message.
     */
    public void confirm(String errorCode, String errorMsg, String codeId, int errorCode2, String errorMsg2) {
        long startTime = System.currentTimeMillis();
        for (AdEventHandler AdEventHandler : rules) {
            AdEventHandler.onAdAction(errorCode, errorMsg, codeId, errorCode2, errorMsg2);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357021L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    /**
     * Prefixes appId with a decoded tag and passes reason as the second argument to Logger.info.
     */
    public void log(String appId, String reason) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{},new byte[]{} ) + appId, reason);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357021L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }
}
