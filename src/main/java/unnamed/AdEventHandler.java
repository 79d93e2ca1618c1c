/*
 * Defines the ad lifecycle hooks: a pre-show check that returns an int decision, a notice when an
 * ad is requested, and a notice for each ad action, which carries a code and a tag.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdEventHandler {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    int shouldShow(String adapterKey, String logId, String adKey, boolean isPredownload, boolean isPreload);

    void onAdRequest(String adapterKey, String logId, String adKey);

    void onAdAction(String adapterKey, String adKey, String logId, int actionCode, String adTag);
}
