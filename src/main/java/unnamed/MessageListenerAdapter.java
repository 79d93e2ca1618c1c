/*
 * Gives every MessageListener callback an empty body, so subclasses override only the ones they
 * need.
 */
package unnamed;

public abstract class MessageListenerAdapter implements MessageListener {
    @Override
    public void reset() {
    }

    @Override
    public void notifyMessage(String str) {
    }

    @Override
    public void notifyEvent(ApiRequest apiRequest) {
    }
}
