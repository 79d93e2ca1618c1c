/*
 * Hands the filter decision to a wrapped StatFilter and keeps the event (answers false) when no
 * delegate was given.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

import org.json.JSONObject;

class FilterDelegate implements StatFilter {

    private final StatFilter delegate;

    FilterDelegate(StatFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject eventInfo) {
        long start = System.currentTimeMillis();
        // Short-circuits on a null delegate, so shouldFilter is never called on it and the event
        // is not filtered.
        boolean val = delegate != null && delegate.shouldFilter(eventName, eventInfo);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356964L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

}
