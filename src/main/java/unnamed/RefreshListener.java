package unnamed;

/**
 * Called when the user asks to load again, e.g. from the no-network dialog.
 */
public interface RefreshListener {
    /**
     * Implementations load the shown data again.
     */
    void onRefresh();
}
