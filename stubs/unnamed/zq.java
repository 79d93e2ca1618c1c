// Stand-in for SmartRefreshLayout's RefreshKernel under the name the app imports: what headers (and the app's
// layouts) ask of the layout.
package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface zq {
    /** the layout */
    RefreshLayout a();

    /** duration of the two-level (second floor) animation */
    void b(int floorDuration);

    /** asks for touch events (this stand-in does no touch dragging) */
    void a(RefreshInternal internal, boolean need);

    void setState(RefreshState state);

    void moveSpinner(int spinner, boolean isDragging);

    void startTwoLevel();

    void finishTwoLevel();
}
