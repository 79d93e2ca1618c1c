/*
 * Suppresses repeat showings of configured ad keys within one calendar day. configure sets a
 * probability and an allow-list. onAdAction records a key or forgets it, depending on the action
 * code and tag. shouldShow then returns 5, with that probability, for a key already recorded
 * today, and 0 otherwise. shouldShow and onAdAction share shownIds, and once past their early
 * exits both call resetDailyIfNeeded, so the record empties when the day of month changes. Neither
 * method does anything until configure has been called with a non-empty list.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyLimiter implements AdEventHandler {
    /**
     * Together with expectedTag, this action code marks an ad key as shown in onAdAction; any
     * other code or tag removes the key.
     */
    private final int expectedType = 20001;
    private final String expectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Treated as a percentage against Random.nextInt(100): a value of 0 or less never suppresses a
     * recorded key, and 100 or more always does.
     */
    private int probability;
    /**
     * Ad keys that shouldShow may suppress. onAdAction does not consult this list, so it records
     * keys whether or not they are in it.
     */
    private List<String> allowedIds;
    private boolean enabled;

    // State
    private Set<String> shownIds = new HashSet<>();
    /**
     * -1 means no day has been seen yet; resetDailyIfNeeded treats that as the first call and only
     * stores the current day.
     */
    private int lastDay = -1;

    /**
     * Starts disabled, so shouldShow returns 0 and onAdAction records nothing until configure is
     * called with a non-empty list.
     */
    public AdFrequencyLimiter() {
        enabled = false;
    }

    /**
     * Replaces the whole configuration and keeps the list reference as given. A null or empty list
     * disables the limiter but leaves any recorded ids in place.
     */
    public void configure(int probability, List<String> allowedIds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.probability = probability;
        this.allowedIds = allowedIds;
        this.enabled = allowedIds != null && allowedIds.size() > 0;

        // A null list is logged with a fixed fallback string instead of calling toString on null.
        String idsStr = allowedIds != null ? allowedIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});

        RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + probability + StringDecoder.decode(new byte[]{}, new byte[]{}) + idsStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each early exit returns 0, meaning no suppression. The checks are: the limiter is disabled;
     * logId differs from a fixed decoded id; the request is a preload or predownload; or adKey is
     * empty or not in allowedIds. Only after all of these pass is the day checked and the shown
     * set consulted.
     */
    @Override
    public int shouldShow(String adapterKey, String logId, String adKey, boolean isPredownload, boolean isPreload) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(logId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (isPredownload || isPreload) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (TextUtils.isEmpty(adKey) || allowedIds == null || !allowedIds.contains(adKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        resetDailyIfNeeded();

        // A key marked as shown today is suppressed with a chance of probability/100. For example,
        // with probability 30, the method returns 5 when nextInt gives 0..29, which is 30 of the
        // 100 outcomes.
        String normalizedKey = normalizeId(adKey);
        if (shownIds.contains(normalizedKey)) {
            int randomVal = new Random().nextInt(100);
            if (randomVal < probability) {
                RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1678874357022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // The key lost the draw: this branch is logged, then falls through to the normal
                // result of 0.
                RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey);
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Requests do not touch shownIds; only actions reported through onAdAction change what
     * shouldShow suppresses.
     */
    @Override
    public void onAdRequest(String adapterKey, String logId, String adKey) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps shownIds in step with ad actions. It sits behind the same enabled and logId gates as
     * shouldShow, but skips the preload and allow-list checks.
     */
    @Override
    public void onAdAction(String adapterKey, String adKey, String logId, int actionCode, String adTag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(logId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874357022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        resetDailyIfNeeded();

        String normalizedKey = normalizeId(adKey);
        // Set add and remove return whether the set changed, so each log line fires only on a real
        // transition. For example, a second matching action for the same key logs nothing.
        if (actionCode == expectedType && expectedTag.equals(adTag)) {
            if (shownIds.add(normalizedKey)) {
                RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + "   " + adapterKey);
            }
        } else {
            // Any other action for the key clears its mark, so shouldShow stops suppressing the
            // key until the matching action arrives again.
            if (shownIds.remove(normalizedKey)) {
                RateLimitManager.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + "   " + adapterKey + actionCode + "  " + adTag);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Clears the recorded ids whenever the day of month changes
    private void resetDailyIfNeeded() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Only DAY_OF_MONTH is compared, taken from Calendar.getInstance in the default time zone.
        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            shownIds.clear();
            lastDay = currentDay;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id unchanged. shouldShow and onAdAction both pass keys through here, so a change
     * to this method alters lookups and inserts alike.
     */
    private String normalizeId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874357022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
