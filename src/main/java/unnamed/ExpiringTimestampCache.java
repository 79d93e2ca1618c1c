/*
 * Keeps one timestamp in a preference store, with an in-memory copy that is trusted for 30 seconds
 * past the stored time. Writes go to both the store and the copy. Reads reload from the store once
 * the copy is older than the expiry window.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.io.PrintStream;

public class ExpiringTimestampCache {
    // 30 giây hết hạn
    private static final int EXPIRY_MILLIS = 30_000;
    private final PreferenceStore store = new PreferenceStore(
            AdCoreContext.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    /**
     * Starts at 0, so the first getLastUpdated call reads from the store.
     */
    private long lastUpdated = 0;

    public void setLastUpdated(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        this.lastUpdated = timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357245L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Staleness is measured from the timestamp value itself, not from when it was loaded. For
     * example, after setLastUpdated(1,000,000), a read at 1,020,000 differs by 20,000 and returns
     * the copy, while a read at 1,040,000 differs by 40,000 and reloads. A stored value that is
     * already old therefore reloads on every call.
     */
    public long getLastUpdated() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - this.lastUpdated > EXPIRY_MILLIS) {
            this.lastUpdated = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timestamp = this.lastUpdated;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357245L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return timestamp;
    }

    /**
     * Returns the literal 30000, which equals EXPIRY_MILLIS but is not read from it, so the two
     * must be changed together.
     */
    public long getExpiryMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357245L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return 30000L;
    }
}
