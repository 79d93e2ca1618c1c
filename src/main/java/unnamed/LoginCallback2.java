/*
 * Reports a login attempt: the parsed result on success or a message on failure.
 */
package unnamed;

public interface LoginCallback2 {
    void onSuccess(LoginResult loginResult);
    void onFailure(String message);
}
