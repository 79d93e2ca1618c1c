// Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener under the name the app imports: empty callbacks
// for header moves and state changes, to be overridden.
package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshInternal;

public class MultiPurposeListenerAdapter {
    public void onMoving(RefreshInternal header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
