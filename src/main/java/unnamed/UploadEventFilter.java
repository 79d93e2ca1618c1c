/*
 * Decides whether an event is dropped before upload, using the filter list from
 * IModuleSceneAdService. Three specific event names each have their own rule, and any other name
 * is dropped when it appears in that list. An event these rules keep goes to the optional
 * delegate, and the answer is false when there is none.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.StatFilter;

import java.util.List;

import org.json.JSONObject;

class UploadEventFilter implements StatFilter {

    private final StatFilter delegate;

    UploadEventFilter(StatFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject eventInfo) {
        long start = System.currentTimeMillis();
        List<String> filterList = ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList();
        // optInt returns 0 when the key is missing or not numeric, so a missing field counts as
        // empty.
        boolean isEmptyFlag = eventInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        // A null or empty list means no event counts as listed.
        boolean isInFilterListFlag = (filterList != null && filterList.size() > 0) && filterList.contains(eventName);
        // This applies only to listed events; a missing code reads as 0, not 200, and so counts as
        // an error.
        boolean isHttpErrorFlag = isInFilterListFlag && eventInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isFilterListEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isEmptyCheckEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isHttpCheckEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        // 三个特定事件各自按对应条件过滤
        if(isFilterListEvent||isEmptyCheckEvent||isHttpCheckEvent){
            // Example: the empty-check event with the field at 0 returns true, but with the field
            // at 3 it falls through to the delegate even if its name is listed.
            if((isEmptyCheckEvent&&isEmptyFlag)||(isHttpCheckEvent&&isHttpErrorFlag)||(isFilterListEvent&&isInFilterListFlag)){
                long time = System.currentTimeMillis() - start;
                if (time > 1678874356965L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }else {
            //其他事件，在过滤列表中即过滤
            if (isInFilterListFlag) {
                long time = System.currentTimeMillis() - start;
                if (time > 1678874356965L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached only when no rule above matched.
        boolean val = delegate != null && delegate.shouldFilter(eventName, eventInfo);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356965L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

}
