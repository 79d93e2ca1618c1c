/*
 * A pull-to-refresh header for SmartRefreshLayout. It inflates a layout that holds a Lottie
 * animation and a status label. While the drag is below full header height, the animation frame
 * follows the drag fraction. Once the fraction reaches 1, a decoded animation is loaded and
 * started, and the animationPlaying flag stops later move events from restarting it. State changes
 * set the label to decoded strings, and onFinish clears the label, stops the animation and resets
 * the flag for the next pull.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 定制下拉刷新头部
 */
public class CommonSmartRefreshHeaderView extends InternalAbstract implements RefreshHeader {

    private LottieAnimationView lottieView;
    private TextView statusText;

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);
        lottieView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);
        // Lottie reports a failed load through this listener. The result is cast to Throwable and
        // only its stack trace is printed.
        lottieView.setFailureListener(new LottieListener() {
            @Override
            public void onResult(Object result) {
                printError(((Throwable) result));
            }

            public void printError(Throwable result) {
                result.printStackTrace();
            }
        });
    }

    /**
     * Set from the first move event at or past full height until the drag drops back below 1 or
     * onFinish runs. It makes playAnimation run once per pull rather than on every onMoving call.
     */
    private boolean animationPlaying = false;

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Below full height the animation is scrubbed by hand, so a drag at 40% of the header
        // height sets progress 0.4.
        if (percent < 1) {
            // When the drag falls back after playback began, the running animation is stopped and
            // the composition is set again before scrubbing resumes.
            if (animationPlaying) {
                lottieView.cancelAnimation();
                lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            animationPlaying = false;
            lottieView.setProgress(percent);
        } else {
            // Only the first event at or past full height loads and plays the animation; later
            // events find the flag already true and leave playback alone.
            if (!animationPlaying) {
                lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lottieView.playAnimation();
            }
            animationPlaying = true;
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        super.onStartAnimator(layout, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Resets the label and the animation so that the next pull starts from the scrubbing
        // branch of onMoving with the flag false. The superclass result is returned unchanged.
        statusText.setText("");
        lottieView.cancelAnimation();
        lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        animationPlaying = false;
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Only these three states change the label. Any other state keeps the last text until
        // onFinish clears it.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case ReleaseToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                break;
        }
    }
}
