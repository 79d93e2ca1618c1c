package unnamed;

import java.util.List;

/**
 * 分页列表页面：刷新得到首页数据，加载更多追加数据
 */
public interface PagedView<Data> {
    void setItems(List<Data> items);

    /**
     * Adds to the items already shown, unlike setItems, which replaces them.
     */
    void appendItems(List<Data> items);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showErrorPage(String msg);

    void showLoadMoreError(String msg);
}
