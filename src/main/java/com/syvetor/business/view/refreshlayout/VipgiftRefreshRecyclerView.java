/*
 * Hosts a RecyclerView as the content of the refresh layout. Pull-to-refresh stays with the parent
 * layout, while load-more paging, the empty/loading/error page and the no-more-data footer are
 * driven through a BaseQuickAdapter. Settings read from XML or passed to setters are kept in
 * fields and also pushed to the adapter when one exists, and setAdapter replays those fields, so
 * setters work before or after the adapter is attached. The RecyclerView is created in
 * onFinishInflate, so setAdapter and the animator methods need inflation to have finished first. A
 * scroll listener tells an optional FlowNumCallback whether the list is near the top, moving up,
 * or showing a given item position.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VipgiftRefreshRecyclerView extends VipgiftRefreshLayout {

    private static final int GRID_LAYOUT_MANAGER = 1;

    /**
     * Attribute value for the layout_manager enum, also used as its default when the attribute is
     * absent.
     */
    private static final int LINEAR_LAYOUT_MANAGER = 0;

    /**
     * Set only by setAdapter; finishLoadMore and the scroll callback's position counting read it
     * without a null check, so they need an adapter attached.
     */
    private BaseQuickAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Passed to the adapter as whether header and footer rows stay visible alongside the empty
     * view; defaults to false.
     */
    private boolean isHeadAndEmptyEnable;

    private boolean isFootAndEmptyEnable;

    /**
     * Built from XML unless empty_view is false; the refresh and load-more methods switch it
     * between loading, no-data and error states.
     */
    private EmptyView emptyView;

    /**
     * Created from XML with the no-more-data hint unless no_more_data_view is false; installed as
     * the adapter's load-more footer.
     */
    private SimpleLoadMoreView loadMoreDataView;

    private boolean isEnableRefresh = true;

    /**
     * Load-more switch for the adapter, defaulting to true; the parent layout's own load-more is a
     * separate switch, turned off in initAttrs.
     */
    private boolean isEnableLoadMore = true;

    /**
     * Held so that a manager chosen before onFinishInflate is applied when the RecyclerView is
     * created there.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    private FlowNumCallback updateFlowNumCallback;

    public VipgiftRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    /**
     * Turns off the parent layout's load-more so paging goes through the adapter footer, then
     * reads the custom XML attributes and builds the default helper views; with no attributes none
     * of them, not even a layout manager, are created.
     */
    private void initAttrs(AttributeSet attrs) {
        //加载更多 默认关闭
        super.setEnableLoadMore(false);

        //取消回弹
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VipgiftRefreshRecyclerView);
            int layoutManagerId = ta.getInt(R.styleable.VipgiftRefreshRecyclerView_layout_manager, LINEAR_LAYOUT_MANAGER);
            // Both flags default to true, so the no-more-data footer and the empty page are built
            // unless the XML turns them off.
            int enableNoMoreData = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_no_more_data_view, true) ? 1 : -1;
            int enableEmpty = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_empty_view, true) ? 1 : -1;
            isHeadAndEmptyEnable = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_head_and_empty, false);
            isFootAndEmptyEnable = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_foot_and_empty, false);

            String noMoreHint = ta.getString(R.styleable.VipgiftRefreshRecyclerView_common_no_more_hint);
            ta.recycle();

            if (enableNoMoreData == 1) {
                if (TextUtils.isEmpty(noMoreHint)) {
                    // A missing or blank hint falls back to a built-in text.
                    noMoreHint = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                loadMoreDataView = new SimpleLoadMoreView();
                loadMoreDataView.setNoMoreDataText(noMoreHint);
            }

            if (enableEmpty == 1) {
                SimpleEmptyAutoColorView simpleEmptyAutoColorView = new SimpleEmptyAutoColorView(getContext());
                emptyView = simpleEmptyAutoColorView;
                // The empty page's retry click switches it to loading and calls the refresh
                // listener directly, then reports the click to the analytics helper.
                simpleEmptyAutoColorView.setRefreshClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingRefresh();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // Only the linear value builds a manager here; any other value leaves mLayoutManager
            // null until setLayoutManager supplies one.
            if (layoutManagerId == LINEAR_LAYOUT_MANAGER) {
                mLayoutManager = new LinearLayoutManager(getContext());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        // The RecyclerView fills this layout and is added before super.onFinishInflate, so it is
        // already a child when the parent's own inflation step runs; the footer is installed
        // afterwards.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (updateFlowNumCallback != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // The list counts as at the top when item 0 is first visible and its top
                        // edge is less than a third of the screen height out of place. For
                        // example, with a 1920 px screen a top of -500 gives onTop, while -700
                        // goes to updateFlowNum. Managers that are not a LinearLayoutManager
                        // report nothing.
                        if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0
                                //首项仍在屏幕上部三分之一内时视为置顶
                                && recyclerView.getLayoutManager().findViewByPosition(0) != null
                                && Math.abs(layoutManager.findViewByPosition(0).getTop()) < DisplayUtil.getScreenHeight() / 3) {
                            updateFlowNumCallback.onTop();
                        } else {
                            updateFlowNum(dy, updateFlowNumCallback);
                        }
                    }
                }
            }

            // A negative dy (content moving back toward the start) gives onScrollUp. Otherwise the
            // 1-based position of the first visible item, capped at the data size, is reported;
            // for example, first visible index 9 with 20 items gives onPositionChanged(10, 20). An
            // empty list counts as top.
            private void updateFlowNum(int dy, FlowNumCallback callback) {
                if (dy < 0) {
                    callback.onScrollUp();
                } else {
                    int size = adapter.getData().size();
                    if (size > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            position = Math.min(position + 1, size);
                            // A first visible index of -1 (nothing laid out) gives 0 and is not
                            // reported.
                            if (position > 0) {
                                callback.onPositionChanged(position, size);
                            }
                        }
                    } else
                        callback.onTop();
                }
            }
        });
        addView(recyclerView);
        super.onFinishInflate();

        super.setRefreshFooter(new VipgiftEmptyClassicsFoot(getContext()));
    }

    public void setUpdateFlowNumCallback(FlowNumCallback callback) {
        this.updateFlowNumCallback = callback;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * If the RecyclerView already exists, the manager is applied at once and the adapter is
     * rebound to it; otherwise it waits for onFinishInflate.
     */
    public void setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            if (adapter != null) {
                adapter.bindToRecyclerView(getRecyclerView());
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Stores the listener in the inherited field and wires it to the adapter only when one exists;
     * setAdapter calls this again to attach a listener stored earlier.
     */
    @Override
    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener listener) {
        onVipgiftLoadMoreListener = listener;
        if (adapter != null) {
            setOnLoadMoreListener(listener);
        }
    }

    /**
     * Wraps the listener so the empty page shows its loading state before each refresh callback
     * runs.
     */
    @Override
    public void setOnVipgiftRefreshListener(OnVipgiftRefreshListener listener) {
        super.setOnVipgiftRefreshListener(new OnVipgiftRefreshListener() {
            @Override
            public void onRefresh(VipgiftRefreshLayout layout) {
                showLoading();
                listener.onRefresh(layout);
            }
        });
    }

    /**
     * Load-more requests come from the adapter's footer, not from the parent layout; a null
     * listener or a missing adapter leaves the adapter untouched.
     */
    private void setOnLoadMoreListener(OnVipgiftLoadMoreListener listener) {
        if (listener == null) {
            return;
        }
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    listener.onLoadMore(VipgiftRefreshRecyclerView.this);
                }
            }, recyclerView);
        }
    }

    /**
     * Puts the empty page into its loading state before starting the parent's automatic refresh.
     */
    @Override
    public boolean autoRefresh() {
        showLoading();
        return super.autoRefresh();
    }

    /**
     * After the refresh ends, the empty page switches from loading to its no-data state, so a
     * refresh that returned nothing shows no-data rather than a spinner.
     */
    @Override
    public VipgiftRefreshLayout finishRefresh() {
        super.finishRefresh();
        if (emptyView != null) {
            emptyView.showNoData();
        }
        return this;
    }

    /**
     * Ends the adapter's load-more footer, not the parent layout's; that one is ended by
     * finishOutsideLoadMore.
     */
    @Override
    public VipgiftRefreshRecyclerView finishLoadMore() {
        adapter.loadMoreComplete();
        if (emptyView != null) {
            emptyView.showNoData();
        }
        return this;
    }

    /**
     * Replays every stored setting into the new adapter before attaching it: load-more switch,
     * header/footer-with-empty flags, load-more listener, empty page and footer view. A preload
     * number of 3 asks for the next page when the list is within 3 items of its end.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        adapter.setEnableLoadMore(isEnableLoadMore);
        this.adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, isFootAndEmptyEnable);
        if (onVipgiftLoadMoreListener != null) {
            setOnVipgiftLoadMoreListener(onVipgiftLoadMoreListener);
        }
        if (emptyView != null) {
            setEmptyView(emptyView);
        }
        if (loadMoreDataView != null) {
            this.adapter.setLoadMoreView(loadMoreDataView);
        }
        adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置空数据时头部与空数据 view 显示
     */
    public void setHeaderAndEmptyEnable(boolean headerAndEmptyEnable) {
        isHeadAndEmptyEnable = headerAndEmptyEnable;
        if (this.adapter != null) {
            this.adapter.setHeaderAndEmpty(headerAndEmptyEnable);
        }
    }

    /**
     * 设置空数据时尾部与空数据 view 显示
     */
    public void setFootAndEmptyEnable(boolean footAndEmptyEnable) {
        // Keeps the stored header flag and changes only the footer one when updating the adapter.
        isFootAndEmptyEnable = footAndEmptyEnable;
        if (this.adapter != null) {
            this.adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, footAndEmptyEnable);
        }
    }

    public void setLoadMoreView(SimpleLoadMoreView loadMoreDataView) {
        this.loadMoreDataView = loadMoreDataView;
        if (adapter != null) {
            adapter.setLoadMoreView(loadMoreDataView);
        }
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
        if (this.adapter != null) {
            this.adapter.setEmptyView(emptyView);
        }
    }

    public void showNoMoreData() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The message is set on the footer before it switches to the fail state, so the new text is
     * what appears; without a footer view only the state changes.
     */
    public void showLoadMoreFail(String message) {
        if (loadMoreDataView != null) {
            loadMoreDataView.setFailPromptText(message);
        }
        showLoadMoreFail();
    }

    public void showLoadMoreFail() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableRefresh(boolean isEnableRefresh) {
        this.isEnableRefresh = isEnableRefresh;
        super.setEnableRefresh(isEnableRefresh);
        return this;
    }

    /**
     * Overrides without calling super, so this toggles only the adapter's footer paging; the
     * parent layout's pull-up loading stays as set by setOutsideEnableLoadMore.
     */
    @Override
    public VipgiftRefreshRecyclerView setEnableLoadMore(boolean isEnableLoadMore) {
        this.isEnableLoadMore = isEnableLoadMore;
        if (adapter != null) {
            adapter.setEnableLoadMore(isEnableLoadMore);
        }
        return this;
    }

    /**
     * Toggles the parent layout's own pull-up loading, separate from the adapter's.
     */
    public VipgiftRefreshRecyclerView setOutsideEnableLoadMore(boolean isEnableLoadMore) {
        super.setEnableLoadMore(isEnableLoadMore);
        return this;
    }

    public VipgiftRefreshRecyclerView finishOutsideLoadMore() {
        super.finishLoadMore();
        return this;
    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    /**
     * Shows loading and calls the stored refresh listener directly, without the parent's pull
     * animation; used by the empty page's retry click.
     */
    public void showLoadingRefresh() {
        showLoading();
        if (onVipgiftRefreshListener != null) {
            onVipgiftRefreshListener.onRefresh(this);
        }
    }

    /**
     * Switches the empty page to its error state; does nothing without an empty page.
     */
    public void showErrorPage(String hint) {
        if (emptyView != null) {
            emptyView.showError();
        }
    }

    /**
     * Installs a new DefaultItemAnimator with default durations.
     */
    public void openDefaultAnimator() {
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Zeroes all four animation durations and, for a SimpleItemAnimator, turns off change
     * animations, so updated items redraw in place without a cross-fade.
     */
    public void closeDefaultAnimator() {
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Receives scroll reports from the RecyclerView's scroll listener; it is set with
     * setUpdateFlowNumCallback, and only linear layout managers produce calls.
     */
    public interface FlowNumCallback {
        void onScrollUp();

        void onTop();

        void onPositionChanged(int position, int size);
    }
}
