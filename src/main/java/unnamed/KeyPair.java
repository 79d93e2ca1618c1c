package unnamed;

/**
 * A notification channel: first is its id, second its name.
 */
public class KeyPair {
    public final String first;
    public final String second;

    /**
     * Both values are kept as given; neither is checked for null.
     */
    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
