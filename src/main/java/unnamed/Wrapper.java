package unnamed;

/**
 * Base of the app's event objects: an event code and its data.
 */
public class Wrapper<T> {
    public int what;
    public T data;

    /**
     * The no-arg constructor leaves what at 0 and data null.
     */
    public Wrapper() {
    }

    public Wrapper(int what) {
        this.what = what;
    }
}
