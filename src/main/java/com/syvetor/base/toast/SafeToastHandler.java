package com.syvetor.base.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Wraps a toast's own handler so that a toast whose window is gone (BadTokenException on API 25) is dropped
 * instead of crashing the app.
 */
public class SafeToastHandler extends Handler {
    private final Handler impl;

    /**
     * The no-arg Handler constructor binds to the calling thread's Looper and throws on a thread
     * without one.
     */
    public SafeToastHandler(Handler impl) {
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
