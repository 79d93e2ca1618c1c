/*
 * Combines the refresh and load-more callbacks so one object handles both.
 */
package com.syvetor.business.view.refreshlayout;

public interface OnVipgiftRefreshLoadMoreListener extends OnVipgiftRefreshListener, OnVipgiftLoadMoreListener {
}
