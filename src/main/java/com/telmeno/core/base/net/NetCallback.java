/*
 * Callback for a request; onFailure just forwards to onFail.
 */
package com.telmeno.core.base.net;

public interface NetCallback<T> {
    void onSuccess(T result);

    void onFail(String message);

    default void onFailure(String message) {
        onFail(message);
    }
}
