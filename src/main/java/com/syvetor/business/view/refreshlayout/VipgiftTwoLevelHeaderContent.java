/*
 * Two-level header whose inner header is kept partly visible at rest. With a Translate spinner
 * style, the header is pinned to the bottom and this view is shifted up so only floorHeight pixels
 * show, then moved down as the spinner grows. onInitialized sets the drag rate, places the header
 * once and forwards initialization to the inner header, and moveSpinner repositions it on every
 * spinner change. setFloorHeight should come before initialization, since the resting offset is
 * applied only once.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

public class VipgiftTwoLevelHeaderContent extends TwoLevelHeader {

    private int floorHeight;

    public VipgiftTwoLevelHeaderContent(Context context) {
        this(context, null);
    }

    public VipgiftTwoLevelHeaderContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftTwoLevelHeaderContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, final int height, int maxDragHeight) {
        RefreshInternal header = mRefreshHeader;
        if (header == null) { return; }
        // Applies the max drag rate only while mHeaderHeight is still 0 and the stored rate
        // differs from (height + maxDragHeight) / height, e.g. 2.5 for 200 and 300. The header
        // reference is cleared during setHeaderMaxDragRate, so any re-entrant onInitialized
        // returns at the null check above.
        if (mMaxRate != (height + maxDragHeight) * 1.0f / height && mHeaderHeight == 0) {
            mHeaderHeight = height;
            mRefreshHeader = null;
            kernel.getRefreshLayout().setHeaderMaxDragRate(mMaxRate);
            mRefreshHeader = header;
        }
        // Runs only on the first initialization and not in the layout editor. The header view's
        // params must be RelativeLayout params; it is aligned to the bottom and this view is
        // raised by measured height minus floorHeight, so 800 and 120 give -680, leaving 120 px
        // visible.
        if (mRefreshKernel == null && header.getSpinnerStyle() == SpinnerStyle.Translate && !isInEditMode()) {
            //Translate
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header.getView().getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            header.getView().setLayoutParams(params);
            setTranslationY(-(getMeasuredHeight() - floorHeight));
        }

        mHeaderHeight = height;
        mRefreshKernel = kernel;
        kernel.requestFloorDuration(mFloorDuration);
        kernel.requestNeedTouchEventFor(this, !mEnablePullToCloseTwoLevel);

        header.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    protected void moveSpinner(int headerHeight) {
        RefreshInternal header = mRefreshHeader;
        // Skips repeated values and calls made before a header exists.
        if (mSpinner == headerHeight || header == null) { return; }
        mSpinner = headerHeight;
        switch (header.getSpinnerStyle()) {
            case Translate:
                // The offset is the spinner minus the hidden part, capped at 0 so the view never
                // moves below its natural place; with 680 px hidden, a spinner of 300 gives -380
                // and 700 gives 0.
                int topHigh = headerHeight - (getMeasuredHeight() - floorHeight);
                topHigh = topHigh > 0 ? 0 : topHigh;
                topHigh = topHigh > (getMeasuredHeight() - floorHeight) ? (getMeasuredHeight() - floorHeight) : topHigh;
                setTranslationY(topHigh);
                break;
            case Scale:
                View headerView = header.getView();
                // Scale style stretches the header view's bottom to its top plus the spinner,
                // never less than its top.
                headerView.layout(headerView.getLeft(), headerView.getTop(), headerView.getRight(), headerView.getTop() + Math.max(0, headerHeight));
                break;
            default:
                break;
        }
    }

    public void setFloorHeight(int floorHeight) {
        this.floorHeight = floorHeight;
    }

    /**
     * Returns the inherited enable flag for two-level mode.
     */
    public boolean isTwoLevelOpen() {
        return mEnableTwoLevel;
    }

    /**
     * Returns the inherited floor rate.
     */
    public float getDragRate() {
        return mFloorRate;
    }
}
