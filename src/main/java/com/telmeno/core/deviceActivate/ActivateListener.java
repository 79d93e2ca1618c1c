package com.telmeno.core.deviceActivate;

/** Tells whether the device activation went through. */
public interface ActivateListener {
    /**
     * The activation went through.
     */
    void onSuccess();

    void onFail();
}
