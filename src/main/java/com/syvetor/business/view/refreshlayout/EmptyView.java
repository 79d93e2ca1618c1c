package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.syvetor.business.view.ViewUtils;

/**
 * 不同状态 不同VIew
 */

public abstract class EmptyView extends FrameLayout {
    protected View loadingView;
    protected View noDataView;
    protected View errorView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), getLayoutId(), this);
        loadingView = findViewById(getLoadingViewId());
        noDataView = findViewById(getNoDataViewId());
        errorView = findViewById(getErrorViewId());

        ViewUtils.setVisibility(loadingView, View.GONE);
        ViewUtils.setVisibility(noDataView, View.GONE);
        ViewUtils.setVisibility(errorView, View.GONE);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getNoDataViewId();

    protected abstract int getErrorViewId();


    public void showLoading() {
        ViewUtils.setVisibility(loadingView, View.VISIBLE);
        ViewUtils.setVisibility(noDataView, View.GONE);
        ViewUtils.setVisibility(errorView, View.GONE);
    }

    public void showNoData() {
        ViewUtils.setVisibility(noDataView, View.VISIBLE);
        ViewUtils.setVisibility(loadingView, View.GONE);
        ViewUtils.setVisibility(errorView, View.GONE);
    }

    public void showError() {
        ViewUtils.setVisibility(errorView, View.VISIBLE);
        ViewUtils.setVisibility(loadingView, View.GONE);
        ViewUtils.setVisibility(noDataView, View.GONE);
    }

}
