/*
 * Adapts one caller-supplied DownloadListener to the factory interface. Each createListener call
 * returns a new anonymous listener that passes every callback and its arguments straight to that
 * same instance, ignoring task and activity, so several downloads would all report to one
 * listener.
 */
package com.syvetor.business.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.DownloadListenerFactory;
import unnamed.UpdateInfo;

public class ForwardingListenerFactory extends DownloadListenerFactory {

    /**
     * Kept for the factory's life and not null-checked; a null listener only fails once a callback
     * fires.
     */
    private DownloadListener listener;

    public ForwardingListenerFactory(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createListener(UpdateInfo task, Activity activity) {
        return new DownloadListener() {

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void onProgress(long progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        };
    }

}
