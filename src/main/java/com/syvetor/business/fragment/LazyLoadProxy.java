/*
 * Tracks whether a fragment's view is prepared and whether its user-visible hint is true. It turns
 * hint changes into notifyVisible, notifyInvisible and a single fetchLazily call. The owner must
 * call markPrepared once its view exists and onVisibilityChanged on each hint change.
 * refreshVisibility re-sets a true hint so that the owner's override re-enters
 * onVisibilityChanged.
 */
package com.syvetor.business.fragment;

import androidx.fragment.app.Fragment;

/**
 * FragmentViewPage 使用懒加载
 *
 */
public abstract class LazyLoadProxy {

    /**
     * Used only to read its user-visible hint and to write it back in refreshVisibility.
     */
    private Fragment fragment;

    public LazyLoadProxy(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 是否已准备好
     */
    protected Boolean prepared = false;

    /**
     * 当前对用户是否可见
     */
    private Boolean visible = false;

    /**
     * 执行懒加载的标志位，在第一次访问该fragment并且为visible=true时，则可以加载了
     */
    protected Boolean firstLoad = true;

    public abstract void fetchLazily();

    public abstract void notifyVisible();

    public abstract void notifyInvisible();

    /**
     * 如果fragment已被创建则调用此方法。
     */
    public void markPrepared() {
        prepared = true;
    }

    public void onVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            visible = true;
            // Visibility is reported only once prepared, whereas the invisible branch reports even
            // before that.
            if (prepared)  {
                notifyVisible();
            }
            // Example: a true hint before markPrepared sets visible but loads nothing. After
            // markPrepared, the next true hint finds all three flags set, fetches once and clears
            // firstLoad.
            tryLazyLoad();
        } else {
            visible = false;
            notifyInvisible();
        }
    }

    public void refreshVisibility() {
        if (fragment.getUserVisibleHint()) {
            // Setting the same true hint again re-runs the owner's override. This is how a
            // fragment that became prepared after its hint turned true gets its first load.
            fragment.setUserVisibleHint(true);
        }
    }

    private void tryLazyLoad() {
        if (prepared && visible && firstLoad) {
            fetchLazily();
            // Cleared only after fetchLazily returns, so a throw leaves it set for another try.
            firstLoad = false;
        }
    }

}
