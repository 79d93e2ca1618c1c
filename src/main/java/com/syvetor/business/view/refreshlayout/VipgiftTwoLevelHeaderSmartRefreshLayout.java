/*
 * Extends SmartRefreshLayout with a two-level ("second floor") header: a content container holding
 * a full-size background image plus a refresh-style header view. Sizing and listener setup are
 * deferred to a posted task so the layout has been measured first. The listener passes header
 * offsets and two-level start to an optional HeaderMovingListener, and closes the second floor 1.5
 * s after it opens. previewSecondFloor pulls the header down by code to give a peek, then springs
 * it back. The isPreviewSecondFloor flag is shared by the listener, the preview animation and the
 * reset step, and always changes together with the header's two-level hint.
 */
package com.syvetor.business.view.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.business.R;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import unnamed.DensityUtils;
import unnamed.StatusBarUtils2;

public class VipgiftTwoLevelHeaderSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Created in init, so it is non-null once any constructor has returned.
     */
    VipgiftTwoLevelHeaderContent twoLevelHeaderContent;
    private VipgiftRefreshStyleTwoLevelHeaderView refreshHeader;
    /**
     * True only while a programmatic preview pull is in progress; it is changed only through
     * setPreviewSecondFloor.
     */
    boolean isPreviewSecondFloor;
    private ImageView bgImageView;
    HeaderMovingListener onTwoLevelMultiPurposeListener;
    /**
     * Stays null until setBackgroundUrl is first called, and setEnableTwoLevel uses that to skip
     * reloading.
     */
    private String lastBackgroundUrl ;

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context) {
        super(context);
        init();
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initTwoLevelHeight();
    }


    private void initTwoLevelHeight() {
        twoLevelHeaderContent = new VipgiftTwoLevelHeaderContent(getContext());
        twoLevelHeaderContent.setEnablePullToCloseTwoLevel(false);

        refreshHeader = new VipgiftRefreshStyleTwoLevelHeaderView(getContext());
        refreshHeader.setBackgroundResource(R.color.color_00000000);

        bgImageView = new ImageView(getContext());
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setImageResource(R.drawable.business_two_level_defalut_background);
        bgImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        twoLevelHeaderContent.addView(bgImageView);

        // Measured sizes are zero during construction, so this runs after the first layout pass.
        post(() -> {//布局计算好尺寸后再设置二楼高度
            // Both pairs use min/max so the result does not depend on orientation.
            int screenWidth = Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
            int screenHeight = Math.max(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());

            int twoLevelHeaderWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
            int twoLevelHeaderHeight = Math.max(getMeasuredWidth(), getMeasuredHeight());

            // When measurement still gives zero, the screen is used instead, and the height
            // excludes the main tab bar.
            twoLevelHeaderWidth = twoLevelHeaderWidth <= 0 ? screenWidth : twoLevelHeaderWidth;
            twoLevelHeaderHeight = twoLevelHeaderHeight <= 0 ? screenHeight - getResources().getDimensionPixelSize(R.dimen.main_tab_height) : twoLevelHeaderHeight ;

            // The header takes 132/667 of the height, multiplied first so integer division does
            // not lose precision; for example, a height of 1280 gives 168960/667 = 253 px.
            twoLevelHeaderHeight= twoLevelHeaderHeight*132/667;
            twoLevelHeaderContent.setTopPadding(getPaddingTop());
            twoLevelHeaderContent.setRefreshHeader(refreshHeader, twoLevelHeaderWidth,
                    twoLevelHeaderHeight);

            twoLevelHeaderContent.setFloorDuration(500);//一楼动画时长
            twoLevelHeaderContent.setFloorRate(1.7f);

            setDragRate(0.8f);//设置拉伸相对于手指移动的拉伸阻尼

            // The base header height excludes the top padding, which is handed to the content
            // separately through setTopPadding.
            setHeaderHeight(DensityUtils.pxToDp(twoLevelHeaderHeight  - getPaddingTop()));
            setRefreshHeader(twoLevelHeaderContent);
            setReboundDuration(500);

            setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                    if (onTwoLevelMultiPurposeListener != null) {
                        onTwoLevelMultiPurposeListener.onHeaderMoving(offset);
                    }
                }

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
                        RefreshState newState) {
                    super.onStateChanged(refreshLayout, oldState, newState);
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + newState);
                    switch (newState) {
                        case None:
                            break;
                        case PullDownToRefresh:
                            if (!isPreviewSecondFloor && twoLevelHeaderContent.isTwoLevelOpen()) {
                            }
                            break;
                        // A cancelled pull ends any preview, so the header hint is turned off
                        // again.
                        case PullDownCanceled:
                            if (isPreviewSecondFloor) {
                                setPreviewSecondFloor(false);
                            } else {
                                if (twoLevelHeaderContent.isTwoLevelOpen()) {
                                }
                            }
                            break;
                        case ReleaseToRefresh:
                            if (isPreviewSecondFloor) {
                            } else {
                                if (twoLevelHeaderContent.isTwoLevelOpen()) {
                                }
                            }
                            break;
                        case Refreshing:
                            break;
                        // Releasing into a refresh also ends a preview.
                        case RefreshReleased:
                            if (twoLevelHeaderContent.isTwoLevelOpen()) {
                            }
                            setPreviewSecondFloor(false);
                            break;
                        case TwoLevelReleased:
                            break;
                        // When the second floor opens, the listener is told first, and then the
                        // layout closes it 1.5 s later through finishTwoLevel.
                        case TwoLevel:
                            if (twoLevelHeaderContent.isTwoLevelOpen()) {
                            }

                            if (onTwoLevelMultiPurposeListener != null) {
                                onTwoLevelMultiPurposeListener.onTwoLevelStart();
                            }
                            postDelayed(() -> finishTwoLevelDelayed(), 1500);
                            break;
                        case ReleaseToTwoLevel:
                            if (isPreviewSecondFloor) {
                            } else {
                            }
                            break;
                        // Closing the second floor clears any preview that is still running.
                        case TwoLevelFinish:
                            setPreviewSecondFloor(false);
                            break;
                        default:
                            break;
                    }
                }

                private void finishTwoLevelDelayed() {
                    finishTwoLevel();
                }
            });
        });

    }

    public boolean isPreviewSecondFloor() {
        return isPreviewSecondFloor;
    }

    /**
     * Updates the flag and the header's two-level hint together so they never drift apart.
     */
    final void setPreviewSecondFloor(boolean previewSecondFloor) {
        isPreviewSecondFloor = previewSecondFloor;
        refreshHeader.setTwoLevelEnabled(isPreviewSecondFloor);
    }


    /**
     * Null becomes an empty string, so later reloads always pass a non-null value. Load errors
     * show the default background drawable.
     */
    public void setBackgroundUrl(String url) {
        lastBackgroundUrl = url == null ? "" : url;
        if (bgImageView != null) {
            Glide.with(getContext()).load(lastBackgroundUrl).priority(Priority.IMMEDIATE).error(R.drawable.business_two_level_defalut_background).into(bgImageView);
        }
    }

    public boolean isEnableTwoLevel() {
        return twoLevelHeaderContent.isTwoLevelOpen();
    }

    /**
     * Enabling restores the last requested background. Disabling resets to the default image so a
     * stale picture is not shown.
     */
    public void setEnableTwoLevel(boolean enableTwoLevel) {
        if (enableTwoLevel) {
            if (lastBackgroundUrl != null) {
                setBackgroundUrl(lastBackgroundUrl);
            }
        } else {
            bgImageView.setImageResource(R.drawable.business_two_level_defalut_background);
        }
        twoLevelHeaderContent.setEnableTwoLevel(enableTwoLevel);
        refreshHeader.setReleaseHintEnabled(enableTwoLevel);
    }

    public void openTwoLevel() {
        twoLevelHeaderContent.openTwoLevel(true);
    }

    /**
     * The floor duration is zero during the finish call, so the close skips the floor animation,
     * and is then set to 1000 for later transitions.
     */
    public void finishTwoLevel() {
        mFloorDuration = 0;
        twoLevelHeaderContent.finishTwoLevel();
        mFloorDuration = 1000;
    }


    public void setOnHeaderMovingListener(HeaderMovingListener twoLevelMultiPurposeListener) {
        onTwoLevelMultiPurposeListener = twoLevelMultiPurposeListener;
    }

    /**
     * Acts only from the idle state with refresh enabled. It marks the vice state as Refreshing
     * before posting, so the posted task can tell whether something else changed the state in the
     * meantime.
     */
    public void previewSecondFloor() {
        if (mState == RefreshState.None) {
            if (isEnableRefreshOrLoadMore(mEnableRefresh)) {

                Runnable runnable = () -> {
                    if (getRefreshHeader() == null) {
                        return;
                    }
                    // The task gives up if the vice state moved away from Refreshing before it
                    // ran.
                    if (mViceState != RefreshState.Refreshing) {
                        return;
                    }

                    // Any running rebound is cancelled first, even when a preview is already
                    // active and the task then returns.
                    if (reboundAnimator != null) {
                        reboundAnimator.cancel();
                    }
                    if (isPreviewSecondFloor) {
                        return;
                    }

                    setPreviewSecondFloor(true);
                    // Sets a centered touch X so the header draws as if pulled from the middle.
                    mLastTouchX = getMeasuredWidth() / 2f;

                    // Enters PullDownToRefresh by hand so the normal listener flow sees a pull
                    // starting.
                    mKernel.setState(RefreshState.PullDownToRefresh);
                    // The target is 1.8 header heights plus the status bar; for example, a 200 px
                    // header and a 60 px status bar give 420 px. The spinner animates from its
                    // current position over 2 s, slowing down as it goes.
                    reboundAnimator = ValueAnimator.ofInt(mSpinner,
                            (int) (mHeaderHeight * 1.8F + StatusBarUtils2.getStatusBarHeight(getResources())));

                    reboundAnimator.setDuration(2000);
                    reboundAnimator.setInterpolator(new DecelerateInterpolator());
                    // Each frame moves the spinner as if dragged, but only while the handler,
                    // header and kernel all still exist.
                    reboundAnimator.addUpdateListener(animation -> {
                        if (mHandler != null && getRefreshHeader() != null && mKernel != null) {
                            mKernel.moveSpinner((Integer) animation.getAnimatedValue(), true);
                        }
                    });
                    // When the pull ends, the field is cleared and the spring-back is scheduled 2
                    // s later.
                    reboundAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            reboundAnimator = null;
                            if (mHandler != null) {
                                //2秒后处理二楼回弹行为
                                mHandler.postDelayed(() -> resetAfterRebound(), 2000);
                            }
                        }
                    });
                    reboundAnimator.start();
                };

                setViceState(RefreshState.Refreshing);
                post(runnable);
            }
        }
    }

    /**
     * Springs back only if the preview is still active and the pull reached ReleaseToTwoLevel. The
     * state is forced to None before animating the spinner to 0, and then the preview flag is
     * cleared.
     */
    private void resetAfterRebound() {
        if (isPreviewSecondFloor && mState == RefreshState.ReleaseToTwoLevel) {
            mState = RefreshState.None;
            animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
            setPreviewSecondFloor(false);
        }
    }


    /**
     * Callbacks for a host that follows the header: onHeaderMoving receives each offset, and
     * onTwoLevelStart runs when the second floor opens.
     */
    public interface HeaderMovingListener {
        void onTwoLevelStart();

        void onHeaderMoving(int offset);
    }
}
