// Stand-in for SmartRefreshLayout's RefreshInternal (a header or footer): what the layout calls on it.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    /** its view */
    View c();

    /** how the layout moves it */
    SpinnerStyle d();

    /** set up by the layout */
    void a(RefreshKernel kernel, int height, int maxDragHeight);

    /** state changed */
    void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** the refresh animation starts */
    void a(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** returns the delay in ms before the layout closes */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
