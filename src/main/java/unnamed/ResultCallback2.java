/*
 * Listener with a start hook and string success and failure hooks.
 */
package unnamed;

public interface ResultCallback2 {
	void onStart();

	void onSuccess(String result);

	void onFailure(String message);
}
