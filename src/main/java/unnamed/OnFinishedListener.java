/*
 * Callback that reports completion with a success flag and a description.
 */
package unnamed;

public interface OnFinishedListener {
    void onFinished(boolean ret, String des);
}
