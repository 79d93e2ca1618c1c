package unnamed;

public interface TickCallback {
    /**
     * Gets one int per call.
     */
    void accept(int value);
}
