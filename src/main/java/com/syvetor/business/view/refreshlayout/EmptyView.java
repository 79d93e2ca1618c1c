/*
 * An abstract FrameLayout that shows one of three child views: loading, no data or error. Its
 * constructor inflates the subclass layout, finds the three children by the ids the subclass
 * returns, and hides all of them, so nothing shows until a show method is called. Each show method
 * makes its own view visible and hides the other two.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewVisibilityUtils;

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

    /**
     * Runs inside the constructor before any subclass constructor body or field initializer. The
     * abstract getters must therefore not depend on subclass fields.
     */
    private void initViews() {
        inflate(getContext(), getLayoutId(), this);
        loadingView = findViewById(getLoadingViewId());
        noDataView = findViewById(getNoDataViewId());
        errorView = findViewById(getErrorViewId());

        ViewVisibilityUtils.hideView(loadingView);
        ViewVisibilityUtils.hideView(noDataView);
        ViewVisibilityUtils.hideView(errorView);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getNoDataViewId();

    protected abstract int getErrorViewId();


    public void showLoading() {
        ViewVisibilityUtils.showView(loadingView);
        ViewVisibilityUtils.hideView(noDataView);
        ViewVisibilityUtils.hideView(errorView);
    }

    public void showNoData() {
        ViewVisibilityUtils.showView(noDataView);
        ViewVisibilityUtils.hideView(loadingView);
        ViewVisibilityUtils.hideView(errorView);
    }

    public void showError() {
        ViewVisibilityUtils.showView(errorView);
        ViewVisibilityUtils.hideView(loadingView);
        ViewVisibilityUtils.hideView(noDataView);
    }

}
