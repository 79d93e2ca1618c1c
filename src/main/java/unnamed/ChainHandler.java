/*
 * One link of a chain; handle returns true once some link accepts the payload.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {

    ChainHandler getNext();

    void setNext(ChainHandler next);

    boolean handle(Context context, String payload);
}
