/*
 * Callback contract for events, text messages and resets, plus a decoded LABEL constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface MessageListener {
    String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    void notifyEvent(ApiRequest apiRequest);

    void notifyMessage(String str);

    void reset();
}
