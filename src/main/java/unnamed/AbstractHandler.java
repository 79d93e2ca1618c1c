/*
 * Base link of a handler chain: handle stops with true when the subclass's canHandle accepts,
 * otherwise passes the same context and payload to the next link, and returns false at the chain's
 * end.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractHandler implements ChainHandler {

    protected ChainHandler next;

    @Override
    public boolean handle(Context context, String payload) {
        if (canHandle(context, payload)) {
            return true;
        }
        if (next != null) {
            return next.handle(context, payload);
        }
        return false;
    }

    public abstract boolean canHandle(Context context, String payload);

    @Override
    public void setNext(ChainHandler next) {
        this.next = next;
    }

    @Override
    public ChainHandler getNext() {
        return next;
    }
}
