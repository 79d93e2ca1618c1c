// Stand-in for SmartRefreshLayout's OnLoadMoreListener under the name the app imports.
package unnamed;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
