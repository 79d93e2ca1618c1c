/*
 * Callback that receives the VipgiftRefreshLayout for a load-more event.
 */
package com.syvetor.business.view.refreshlayout;

public interface OnVipgiftLoadMoreListener {
    void onLoadMore(VipgiftRefreshLayout layout);
}
