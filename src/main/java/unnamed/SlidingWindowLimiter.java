/*
 * Limits how many ads of one kind can be shown within a rolling time window, counting both
 * confirmed and still-pending requests. onAdRequest records a pending key, onAdAction turns a
 * matching pending key into a timestamp, and shouldShow evicts old timestamps and returns 6 once
 * the count reaches maxCount. All three event methods do nothing until setLimits has enabled the
 * limiter.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements AdEventHandler {

    private int windowSeconds = 0;
    private int maxCount = 0;

    /**
     * Holds keys built by buildKey for requests seen by onAdRequest but not yet matched by
     * onAdAction; because it is a set, repeating a request with the same type and adType counts
     * only once.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Holds the elapsedRealtime milliseconds of each confirmed request, appended at the tail so
     * the oldest sits at the head, which evictExpired relies on.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * Enables the limiter only when both values are positive: (60, 3) enables it, while (0, 3) or
     * (60, -1) disables it. Timestamps and pending keys already collected are kept.
     */
    public void setLimits(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{} ), StringDecoder.decode(new byte[]{},new byte[]{} ) + windowSeconds + StringDecoder.decode(new byte[]{},new byte[]{} ) + maxCount + StringDecoder.decode(new byte[]{},new byte[]{} ) + (enabled ? StringDecoder.decode(new byte[]{119,85,18,12,2,70},new byte[]{} ) : StringDecoder.decode(new byte[]{-46,-118,-124,-26,-96,-94},new byte[]{} )) + StringDecoder.decode(new byte[]{},new byte[]{} ));
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    /**
     * Returns 6 to block and 0 to allow, and allows whenever the limiter is disabled, the adType
     * differs from the decoded constant, or the request is for a show list.
     */
    @Override
    public int shouldShow(String type, String adType, String appId, boolean isShowList, boolean isForce) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{} ).equals(adType)) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return 0;
        }
        if (isShowList) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return 0;
        }
        // Evicting first keeps confirmations older than the window out of the count below.
        evictExpired();
        // confirmed requests still inside the window plus requests not yet confirmed
        int used = timestamps.size() + pendingKeys.size();
        StringBuffer logBuf = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{} ));
        logBuf.append(type);
        logBuf.append(StringDecoder.decode(new byte[]{},new byte[]{} ));
        logBuf.append(timestamps.size());
        logBuf.append(StringDecoder.decode(new byte[]{},new byte[]{} ));
        logBuf.append(StringDecoder.decode(new byte[]{},new byte[]{} ));
        logBuf.append(pendingKeys.size());
        logBuf.append(StringDecoder.decode(new byte[]{},new byte[]{} ));
        // With maxCount 3, two confirmed timestamps in the window plus one pending key give used =
        // 3, so the ad is blocked; with one pending key fewer, used = 2 and 0 is returned.
        if (used >= maxCount) {
            logBuf.append(StringDecoder.decode(new byte[]{},new byte[]{} ));
            RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{} ), logBuf.toString());
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return 6;
        }
        RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{} ), logBuf.toString());
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
        return 0;
    }

    @Override
    public void onAdRequest(String type, String adType, String appId) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return;
        }
        // Unlike shouldShow, which filters on adType, this filter is on appId; requests for any
        // other appId are never tracked.
        if (!StringDecoder.decode(new byte[]{},new byte[]{} ).equals(appId)) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return;
        }
        String key = buildKey(type, adType);
        // A set add, so a duplicate request does not increase the pending count.
        pendingKeys.add(key);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    @Override
    public void onAdAction(String type, String adType, String appId, int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{} ).equals(appId)) {
            long endTime = System.currentTimeMillis();
            if(endTime-startTime>1678874357022L) {

                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
            }
            return;
        }
        String key = buildKey(type, adType);
        // A timestamp is recorded only when a pending key was actually removed, so an action with
        // no earlier request, or a second action for the same key, adds nothing.
        if (pendingKeys.remove(key)) {
            // Uses elapsedRealtime, the same clock as evictExpired, so wall-clock changes do not
            // shift the window.
            long now = SystemClock.elapsedRealtime();
            timestamps.offer(now);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    // drops timestamps that have fallen out of the window
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        Long ts = timestamps.peekFirst();
        // The window is converted to milliseconds; 60 seconds becomes 60000. An entry exactly
        // 60000 ms old is dropped because the test is >=. The loop stops at the first entry still
        // inside the window, since every later entry is newer.
        while (ts != null && SystemClock.elapsedRealtime() - ts >= windowSeconds * 1000) {
            timestamps.poll();
            ts = timestamps.peekFirst();
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
    }

    /**
     * Joins type and adType around a decoded separator, so the same pair always yields the same
     * key and onAdAction can match the entry that onAdRequest added.
     */
    private String buildKey(String type, String adType) {
        long startTime = System.currentTimeMillis();
        String s = type + StringDecoder.decode(new byte[]{},new byte[]{} ) + adType;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1678874357022L) {

            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{} ));
        }
        return s;
    }
}
