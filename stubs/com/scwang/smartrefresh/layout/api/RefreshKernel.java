// Stand-in for SmartRefreshLayout's RefreshKernel: what headers (and the app's layouts) ask of the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    /** the layout */
    RefreshLayout getRefreshLayout();

    /** duration of the two-level (second floor) animation */
    void requestFloorDuration(int floorDuration);

    /** asks for touch events (this stand-in does no touch dragging) */
    void requestNeedTouchEventFor(RefreshInternal internal, boolean need);

    void setState(RefreshState state);

    void moveSpinner(int spinner, boolean isDragging);

    void startTwoLevel();

    void finishTwoLevel();
}
