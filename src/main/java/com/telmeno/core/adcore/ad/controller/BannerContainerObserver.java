/*
 * Calls onRelease at most once for a banner: when adView is removed from the container or when the
 * container is detached from its window, whichever comes first.
 */
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/** Runs a banner's release once its view is taken out of the container or the container leaves the window. */
public final class BannerContainerObserver {

    public static void observe(ViewGroup container, View adView, Runnable onRelease) {
        // A one-element array gives the lambdas a mutable flag; the second trigger finds it set
        // and does nothing.
        boolean[] released = {false};
        Runnable release = () -> {
            if (!released[0]) {
                released[0] = true;
                onRelease.run();
            }
        };
        // setOnHierarchyChangeListener replaces any listener the container already had, and this
        // one stays in place after release.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child == adView) {
                    release.run();
                }
            }
        });
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
