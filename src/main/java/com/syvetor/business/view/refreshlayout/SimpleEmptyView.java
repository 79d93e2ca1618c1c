/*
 * A concrete EmptyView built from view_simple_empty_view, which also holds a loading indicator and
 * a refresh button. The error state shows the button. Calling showLoading while the error view is
 * visible shows the indicator instead of switching to the loading view, and showError swaps them
 * back.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syvetor.business.R;

public class SimpleEmptyView extends EmptyView {

    private View loadingIndicator;
    private View refreshButton;

    public SimpleEmptyView(Context context) {
        this(context, null);
    }

    public SimpleEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * findViewById works here because the EmptyView constructor has already inflated the layout
     * into this view.
     */
    public SimpleEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingIndicator = findViewById(R.id.loading_view);
        refreshButton = findViewById(R.id.btn_refresh);
        loadingView.setBackgroundResource(R.color.color_00000000);
        noDataView.setBackgroundResource(R.color.color_00000000);
        errorView.setBackgroundResource(R.color.color_00000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_empty_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_ing;
    }

    @Override
    protected int getNoDataViewId() {
        return R.id.no_data;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.error_view;
    }

    /**
     * 点击了刷新按钮
     * @param listener
     */
    public void setRefreshClickListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    @Override
    public void showError() {
        // Resets the retry controls first, so an error after a failed retry shows the button
        // again. INVISIBLE keeps the hidden view's layout space.
        loadingIndicator.setVisibility(INVISIBLE);
        refreshButton.setVisibility(VISIBLE);

        super.showError();
    }

    @Override
    public void showLoading() {
        // Retry path: the error view stays up and the loading view stays hidden, while the
        // indicator is shown and the button hidden. Otherwise the normal loading view is shown.
        if (errorView.getVisibility() == VISIBLE) {
            loadingIndicator.setVisibility(VISIBLE);
            refreshButton.setVisibility(INVISIBLE);
        } else {
            super.showLoading();
        }
    }
}
