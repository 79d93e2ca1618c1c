// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the layout of the load-more item and its status;
// convert shows the child view of the status (loading, failed, end) and hides the others.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), STATUS_LOADING);
        show(holder, getLoadFailViewId(), STATUS_FAIL);
        show(holder, getLoadEndViewId(), STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, int status) {
        holder.getView(viewId).setVisibility(mLoadMoreStatus == status ? View.VISIBLE : View.GONE);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
