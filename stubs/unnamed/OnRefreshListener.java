// Stand-in for SmartRefreshLayout's OnRefreshListener under the name the app imports.
package unnamed;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
