/*
 * A SmartRefreshLayout subclass that installs CommonSmartRefreshHeaderView and sets defaults at
 * construction: refresh enabled, load-more disabled, and the footer following content when there
 * is no more data. OnVipgift listeners are stored in fields and wrapped in the library's
 * listeners, so they receive this layout typed as VipgiftRefreshLayout. finishRefresh and
 * finishLoadMore return this type for chaining, and autoRefresh retries once after forcing the
 * state back to None.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 包装的SmartRefreshLayout
 */
public class VipgiftRefreshLayout extends SmartRefreshLayout {

    /**
     * Read by init, where it is still true because field initializers run after super() returns
     * and before init is called.
     */
    protected boolean isEnableRefresh = true;
    protected OnVipgiftLoadMoreListener onVipgiftLoadMoreListener;
    protected OnVipgiftRefreshListener onVipgiftRefreshListener;

    public VipgiftRefreshLayout(Context context) {
        this(context, null);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setRefreshHeader(new CommonSmartRefreshHeaderView(getContext()));
        //实现默认的刷新可以刷新
        setEnableRefresh(isEnableRefresh);
        //无更多数据时底部跟随内容
        setEnableFooterFollowWhenNoMoreData(true);
        //实现默认不自动开启加载更多
        setEnableLoadMore(false);
        //实现默认不自动当不满一页时加载更多
        setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * The same object is passed to both setters, so it serves as both the refresh and the
     * load-more callback.
     */
    public void setOnVipgiftRefreshLoadMoreListener(OnVipgiftRefreshLoadMoreListener onVipgiftRefreshLoadMoreListener) {
        setOnVipgiftRefreshListener(onVipgiftRefreshLoadMoreListener);
        setOnVipgiftLoadMoreListener(onVipgiftRefreshLoadMoreListener);
    }

    public void setOnVipgiftRefreshListener(OnVipgiftRefreshListener onVipgiftRefreshListener) {
        this.onVipgiftRefreshListener = onVipgiftRefreshListener;
        // The wrapper reads the field when a refresh fires, not the argument, so the latest
        // listener passed in is the one called. A null listener leads to NullPointerException at
        // refresh time.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                VipgiftRefreshLayout.this.onVipgiftRefreshListener.onRefresh(VipgiftRefreshLayout.this);
            }
        });
    }

    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener onVipgiftLoadMoreListener) {
        this.onVipgiftLoadMoreListener = onVipgiftLoadMoreListener;
        super.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Forwards to the stored field when load-more fires, passing this layout rather
                // than the library's RefreshLayout.
                VipgiftRefreshLayout.this.onVipgiftLoadMoreListener.onLoadMore(VipgiftRefreshLayout.this);
            }
        });
    }

    @Override
    public VipgiftRefreshLayout finishRefresh() {
        // Covariant return, so callers can chain VipgiftRefreshLayout methods without a cast.
        super.finishRefresh();
        return this;
    }

    @Override
    public VipgiftRefreshLayout finishLoadMore() {
        super.finishLoadMore();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // If super.autoRefresh returns false, the state is forced to None and the call is tried
        // once more. A second false is returned as is.
        boolean autoRefresh = super.autoRefresh();
        if (!autoRefresh) {
            /* 重置状态后再试一次 */
            mState = RefreshState.None;
            autoRefresh = super.autoRefresh();
        }
        return autoRefresh;
    }
}
