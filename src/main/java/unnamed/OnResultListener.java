/*
 * Callback that receives a single validity result as a boolean.
 */
package unnamed;

public interface OnResultListener {
    void onResult(boolean valid);
}
