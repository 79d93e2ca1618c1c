/*
 * Contract for asking a batcher to plan a delayed flush, with reason codes.
 */
package unnamed;

interface FlushReason {
    public static final int REASON_INIT = 1;
    public static final int REASON_LIMIT = 2;
    public static final int REASON_ADD = 3;
    /**
     * The reason is an int tag such as one of the constants above; implementations may use it only
     * for logging.
     */
    void schedule(int reason);
}
