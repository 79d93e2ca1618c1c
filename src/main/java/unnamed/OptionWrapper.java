package unnamed;

/**
 * Network change event: 0 connected, 1 disconnected.
 */
public class OptionWrapper extends Wrapper<Void> {

    public OptionWrapper(int what) {
        // Carries no data; the event code alone gives the state.
        super(what);
    }
}
