// Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader (the "second floor"): it stays fixed behind the content,
// holds an inner refresh header and passes state changes on to it, switches to the two-level states when the
// pull passes the floor rate and opens/closes the second floor through the layout's kernel.
// The fields keep the short names the app's subclass reads.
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
    protected int a;
    /** last pull percent */
    protected float b;
    /** max drag rate */
    protected float c = 2.5f;
    /** floor rate: pull percent that reaches the second floor */
    protected float d = 1.9f;
    /** two level enabled */
    protected boolean f = true;
    /** pull to close two level */
    protected boolean g = true;
    /** floor duration */
    protected int h = 1000;
    /** header height */
    protected int i;
    /** inner header */
    protected RefreshInternal j;
    protected RefreshKernel k;

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        i = height;
        k = kernel;
        kernel.requestFloorDuration(h);
        if (j != null) {
            j.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (j != null) {
            j.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        moveSpinner(offset);
        if (j != null) {
            j.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        if (isDragging && k != null) {
            if (b < d && percent >= d && f) {
                k.setState(RefreshState.ReleaseToTwoLevel);
            } else if (b >= d && percent < d) {
                k.setState(percent < 1 ? RefreshState.PullDownToRefresh : RefreshState.ReleaseToRefresh);
            }
            b = percent;
        }
    }

    protected void moveSpinner(int spinner) {
        a = spinner;
    }

    public void setRefreshHeader(RefreshHeader header, int width, int height) {
        if (j != null) {
            removeView(j.getView());
        }
        j = header;
        addView(header.getView(), width, height);
    }

    public void setTopPadding(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setFloorDuration(int duration) {
        h = duration;
    }

    public void setFloorRate(float rate) {
        d = rate;
    }

    public void setEnableTwoLevel(boolean enabled) {
        f = enabled;
    }

    public void setEnablePullToCloseTwoLevel(boolean enabled) {
        g = enabled;
    }

    /** withListener: there is no two-level listener in this stand-in */
    public void openTwoLevel(boolean withListener) {
        if (k != null) {
            k.startTwoLevel();
        }
    }

    public void finishTwoLevel() {
        if (k != null) {
            k.finishTwoLevel();
        }
    }
}
