/*
 * Builds the statistics filter: an UploadEventFilter with no delegate, so only its own rules
 * decide and any event they do not match is kept.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

public class StatFilterFactory {

    public StatFilter createFilter() {
        long start = System.currentTimeMillis();
        StatFilter filter = new UploadEventFilter(null);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356964L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
