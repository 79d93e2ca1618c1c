/*
 * Callback that receives the VipgiftRefreshLayout for a refresh event.
 */
package com.syvetor.business.view.refreshlayout;

public interface OnVipgiftRefreshListener {
    void onRefresh(VipgiftRefreshLayout layout);
}
