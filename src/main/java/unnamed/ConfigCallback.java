package unnamed;

public interface ConfigCallback {
    /**
     * Gets the loaded AdConfig; onFailure gets only a message text.
     */
    void onSuccess(AdConfig config);

    void onFailure(String message);
}
