// Stand-in for SmartRefreshLayout 1.x: a FrameLayout holding a content view, a refresh header (above the
// content, or fixed behind it) and a footer (below it). It keeps the refresh state, tells the header, footer and
// listeners about state changes and spinner moves, and runs refresh, the two-level (second floor) header and
// the rebound by animating the spinner. Touch dragging is not rebuilt: refreshing starts with autoRefresh(),
// and loading more (which only a drag up starts) never starts.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    protected RefreshState mState = RefreshState.None;
    protected RefreshState mViceState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected int mSpinner;
    protected int mHeaderHeight;
    protected float mHeaderMaxDragRate = 2.5f;
    protected int mReboundDuration = 300;
    protected int mFloorDuration = 1000;
    protected Interpolator mReboundInterpolator = new DecelerateInterpolator();
    protected ValueAnimator reboundAnimator;
    protected float mLastTouchX;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected RefreshKernel mKernel = new Kernel();
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = Math.round(100 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initHeader();
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void initHeader() {
        if (mRefreshHeader != null) {
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
                mRefreshHeader.getView().getLayoutParams().height = mHeaderHeight;
            }
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxDragHeight());
        }
    }

    private int maxDragHeight() {
        return (int) (mHeaderHeight * (mHeaderMaxDragRate - 1));
    }

    /** header (when it moves with the content) above the top, footer below the bottom: the spinner moves them in */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mRefreshHeader != null && mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
            View header = mRefreshHeader.getView();
            header.layout(header.getLeft(), -header.getMeasuredHeight(), header.getRight(), 0);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(footer.getLeft(), bottom - top, footer.getRight(), bottom - top + footer.getMeasuredHeight());
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView()) && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    protected boolean isEnableRefreshOrLoadMore(boolean enable) {
        return enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
    }

    // Options of dragging and of loading more, which only a drag up starts: nothing to do in this stand-in.

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    }

    public SmartRefreshLayout finishLoadMore() {
        return this;
    }

    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
    }

    public void setDragRate(float rate) {
    }

    public void setHeaderHeight(float heightDp) {
        mHeaderHeight = Math.round(heightDp * getResources().getDisplayMetrics().density);
        initHeader();
    }

    @Override
    public void setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        initHeader();
    }

    public void setReboundDuration(int duration) {
        mReboundDuration = duration;
    }

    /**
     * Goes straight to Refreshing and calls onRefresh at once, before the spinner has moved. The
     * library first passes through PullDownToRefresh and ReleaseToRefresh while the header opens,
     * and refreshes only when that animation ends.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !isEnableRefreshOrLoadMore(mEnableRefresh)) {
            return false;
        }
        mKernel.setState(RefreshState.Refreshing);
        animSpinner(mHeaderHeight, 0, mReboundInterpolator, mReboundDuration);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
            mKernel.setState(RefreshState.RefreshFinish);
            animSpinner(0, delay, mReboundInterpolator, mReboundDuration);
        }
        return this;
    }

    protected void setViceState(RefreshState state) {
        mViceState = state;
    }

    /** Animates the spinner; when it ends a released second floor is open, and a spinner back at 0 means None. */
    protected void animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        ValueAnimator running = reboundAnimator;
        reboundAnimator = null;
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> mKernel.moveSpinner((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (reboundAnimator != animation) {
                    return;
                }
                reboundAnimator = null;
                if (mState == RefreshState.TwoLevelReleased) {
                    mKernel.setState(RefreshState.TwoLevel);
                } else if (mSpinner == 0 && mState != RefreshState.Refreshing) {
                    mKernel.setState(RefreshState.None);
                }
            }
        });
        reboundAnimator = animator;
        animator.start();
    }

    private class Kernel implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public void requestFloorDuration(int floorDuration) {
            mFloorDuration = floorDuration;
        }

        @Override
        public void requestNeedTouchEventFor(RefreshInternal internal, boolean need) {
        }

        @Override
        public void setState(RefreshState state) {
            RefreshState old = mState;
            mViceState = state;
            if (old == state) {
                return;
            }
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(SmartRefreshLayout.this, old, state);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onStateChanged(SmartRefreshLayout.this, old, state);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onStateChanged(SmartRefreshLayout.this, old, state);
            }
        }

        @Override
        public void moveSpinner(int spinner, boolean isDragging) {
            if (isDragging && spinner > 0 && (mState == RefreshState.None || mState == RefreshState.PullDownToRefresh
                    || mState == RefreshState.ReleaseToRefresh)) {
                setState(spinner > mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
            mSpinner = spinner;
            View content = getContentView();
            if (content != null) {
                content.setTranslationY(spinner);
            }
            if (mRefreshHeader == null) {
                return;
            }
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
                mRefreshHeader.getView().setTranslationY(spinner);
            }
            float percent = mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight;
            mRefreshHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, maxDragHeight());
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, mHeaderHeight, maxDragHeight());
            }
        }

        @Override
        public void startTwoLevel() {
            setState(RefreshState.TwoLevelReleased);
            animSpinner(getMeasuredHeight(), 0, mReboundInterpolator, mFloorDuration);
        }

        @Override
        public void finishTwoLevel() {
            setState(RefreshState.TwoLevelFinish);
            animSpinner(0, 0, mReboundInterpolator, mFloorDuration);
        }
    }
}
