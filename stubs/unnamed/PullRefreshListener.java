// Stand-in: SmartRefreshLayout's OnRefreshListener in the form the pull-to-refresh web view imports; the
// layout's onRefresh(RefreshLayout) is handed on as onRefresh(PullRefreshLayout).
package unnamed;

public interface PullRefreshListener extends OnRefreshListener {
    void onRefresh(PullRefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((PullRefreshLayout) refreshLayout);
    }
}
