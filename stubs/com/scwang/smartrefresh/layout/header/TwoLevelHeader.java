// Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader (the "second floor"): it stays fixed behind the content,
// holds an inner refresh header and passes state changes on to it, switches to the two-level states when the
// pull passes the floor rate and opens/closes the second floor through the layout's kernel.
// The fields have the library's names, as the app's subclass reads them.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

public class TwoLevelHeader extends InternalAbstract implements RefreshHeader {
    /** spinner */
    protected int mSpinner;
    /** last pull percent */
    protected float mPercent;
    /** max drag rate */
    protected float mMaxRate = 2.5f;
    /** floor rate: pull percent that reaches the second floor */
    protected float mFloorRate = 1.9f;
    /** two level enabled */
    protected boolean mEnableTwoLevel = true;
    /** pull to close two level */
    protected boolean mEnablePullToCloseTwoLevel = true;
    /** floor duration */
    protected int mFloorDuration = 1000;
    /** header height */
    protected int mHeaderHeight;
    /** inner header */
    protected RefreshInternal mRefreshHeader;
    protected RefreshKernel mRefreshKernel;

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mHeaderHeight = height;
        mRefreshKernel = kernel;
        kernel.requestFloorDuration(mFloorDuration);
        if (mRefreshHeader != null) {
            mRefreshHeader.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        moveSpinner(offset);
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        if (isDragging && mRefreshKernel != null) {
            if (mPercent < mFloorRate && percent >= mFloorRate && mEnableTwoLevel) {
                mRefreshKernel.setState(RefreshState.ReleaseToTwoLevel);
            } else if (mPercent >= mFloorRate && percent < mFloorRate) {
                mRefreshKernel.setState(percent < 1 ? RefreshState.PullDownToRefresh : RefreshState.ReleaseToRefresh);
            }
            mPercent = percent;
        }
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
    }

    public void setRefreshHeader(RefreshHeader header, int width, int height) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), width, height);
    }

    public void setTopPadding(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setFloorDuration(int duration) {
        mFloorDuration = duration;
    }

    public void setFloorRate(float rate) {
        mFloorRate = rate;
    }

    public void setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
    }

    public void setEnablePullToCloseTwoLevel(boolean enabled) {
        mEnablePullToCloseTwoLevel = enabled;
    }

    /** withListener: there is no two-level listener in this stand-in */
    public void openTwoLevel(boolean withListener) {
        if (mRefreshKernel != null) {
            mRefreshKernel.startTwoLevel();
        }
    }

    public void finishTwoLevel() {
        if (mRefreshKernel != null) {
            mRefreshKernel.finishTwoLevel();
        }
    }
}
