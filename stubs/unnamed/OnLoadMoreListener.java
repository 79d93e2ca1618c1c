// Stand-in for SmartRefreshLayout's OnLoadMoreListener under the name the app imports.
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
