/*
 * Pull-down header for the refresh layout that shows either a normal refresh indicator (arrow,
 * progress and status text) or a second-floor preview view. Each state change first hides the
 * preview, then the branch for the new state decides what to show. While two-level mode is on, the
 * idle, pulling and release states show the preview in place of the indicator, while the
 * refreshing, released and loading states always show the indicator. Status texts come from
 * StringDecoder.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class VipgiftRefreshStyleTwoLevelHeaderView extends InternalAbstract implements RefreshHeader {

    /**
     * Container of the normal indicator; hidden whenever the preview is shown.
     */
    private View headerAnimator;

    private View secondFloorView;

    private View arrowView;

    private View progressView;

    private TextView statusText;

    /**
     * On ReleaseToRefresh, chooses between the arrow and the progress view; on ReleaseToTwoLevel,
     * decides whether the text and both icons are updated.
     */
    private boolean releaseHintEnabled;

    /**
     * When set, the idle and pre-release states show the second-floor preview instead of the
     * indicator.
     */
    private boolean twoLevelEnabled;

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this view, so every findViewById below must match an id in that
        // layout or its field stays null.
        inflate(getContext(), R.layout.bussiness_swipe_to_two_level_refresh_heard_layout, this);
        headerAnimator = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        secondFloorView = findViewById(R.id.preview_second_floor);
        arrowView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_arrow);
        progressView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_progress);
        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
            RefreshState newState) {
        // Reset on every change, so the preview stays visible only where a branch below shows it
        // again.
        secondFloorView.setVisibility(View.GONE);
        switch (newState) {
            case None:
                if (twoLevelEnabled) {
                    headerAnimator.setVisibility(View.GONE);
                    secondFloorView.setVisibility(View.VISIBLE);
                } else {
                    // At rest the indicator is hidden in both modes.
                    headerAnimator.setVisibility(View.GONE);
                }
                break;
            case PullDownToRefresh:
                if (twoLevelEnabled) {
                    headerAnimator.setVisibility(View.GONE);
                    secondFloorView.setVisibility(View.VISIBLE);
                } else {
                    // Without two-level mode, pulling already shows the progress view rather than
                    // the arrow.
                    statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    arrowView.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    headerAnimator.setVisibility(View.VISIBLE);
                }
                break;
            // These states ignore two-level mode, so a refresh always shows the indicator with the
            // progress view.
            case Refreshing:
            case RefreshReleased:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                headerAnimator.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                if (twoLevelEnabled) {
                    headerAnimator.setVisibility(View.GONE);
                    secondFloorView.setVisibility(View.VISIBLE);
                } else {
                    if (releaseHintEnabled) {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    } else {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                    }
                    headerAnimator.setVisibility(View.VISIBLE);
                }
                break;
            // Without the release hint, the status text and icons keep whatever the previous state
            // left.
            case ReleaseToTwoLevel:
                if (twoLevelEnabled) {
                    headerAnimator.setVisibility(View.GONE);
                    secondFloorView.setVisibility(View.VISIBLE);
                } else {
                    if (releaseHintEnabled) {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    }
                    headerAnimator.setVisibility(View.VISIBLE);
                }
                break;
            // The status text is not changed here and keeps its previous value.
            case Loading:
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                headerAnimator.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setReleaseHintEnabled(boolean releaseHintEnabled) {
        this.releaseHintEnabled = releaseHintEnabled;
    }

    /**
     * Enabling shows the preview immediately; disabling brings the indicator back only at the next
     * state change.
     */
    public void setTwoLevelEnabled(boolean twoLevelEnabled) {
        if (twoLevelEnabled) {
            headerAnimator.setVisibility(View.GONE);
            secondFloorView.setVisibility(View.VISIBLE);
        }
        this.twoLevelEnabled = twoLevelEnabled;
    }
}
