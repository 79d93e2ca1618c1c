/*
 * A SimpleEmptyView whose three children get the color_f6f6f6 background. The container's own
 * background changes with state: color_f6f6f6 for error and no data, and color_00000000 while
 * loading.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.syvetor.business.R;

public class SimpleEmptyAutoColorView extends SimpleEmptyView {

    public SimpleEmptyAutoColorView(Context context) {
        this(context, null);
    }

    public SimpleEmptyAutoColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleEmptyAutoColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Runs after SimpleEmptyView's constructor, so these backgrounds replace the
        // color_00000000 ones it gave the three children.
        super(context, attrs, defStyleAttr);
        loadingView.setBackgroundResource(R.color.color_f6f6f6);
        noDataView.setBackgroundResource(R.color.color_f6f6f6);
        errorView.setBackgroundResource(R.color.color_f6f6f6);
    }
    @Override
    public void showError() {
        super.showError();
        setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
    }

    @Override
    public void showLoading() {
        // If the error view is visible, SimpleEmptyView keeps it shown, yet the container still
        // switches to color_00000000 here.
        super.showLoading();
        setBackgroundColor(getResources().getColor(R.color.color_00000000));
    }

    @Override
    public void showNoData() {
        super.showNoData();
        setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
    }

}
