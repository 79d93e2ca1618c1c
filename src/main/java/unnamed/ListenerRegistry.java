/*
 * Lets callers register and unregister OnResultListener callbacks.
 */
package unnamed;

public interface ListenerRegistry {
    void addListener(OnResultListener l);

    void removeListener(OnResultListener l);
}
