// Stand-in for SmartRefreshLayout's RefreshLayout API under the name the app imports; SmartRefreshLayout
// implements it (zr, RefreshContainer and PullRefreshLayout are the same thing under other names).
package unnamed;

public interface RefreshLayout {
    void setHeaderMaxDragRate(float rate);
}
