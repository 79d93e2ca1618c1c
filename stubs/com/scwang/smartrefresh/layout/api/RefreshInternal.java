// Stand-in for SmartRefreshLayout's RefreshInternal (a header or footer): what the layout calls on it.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    /** its view */
    View getView();

    /** how the layout moves it */
    SpinnerStyle getSpinnerStyle();

    /** set up by the layout */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** state changed */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** the refresh animation starts */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** returns the delay in ms before the layout closes */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
