/*
 * A frame that overlays ad containers on a web page. addBannerContainer adopts a container,
 * layoutBannerContainer moves it to window coordinates sent by the page, and updateBannerContainer
 * makes it visible again. Both of the latter ignore containers not parented here, and both can
 * clip a container to this frame's bounds.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 盖在网页上的信息流/banner 广告层：每条广告一个容器，位置由网页给出（窗口坐标）
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        this(context, null);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 是否裁剪由每个容器自己决定
        setClipChildren(false);
    }

    /**
     * 加入广告容器，位置由网页随后给出
     */
    public void addBannerContainer(int width, ViewGroup bannerContainer) {
        if (bannerContainer.getParent() == this) {
            return;
        }
        if (bannerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
        }
        // A width of zero or less fills the frame's width; the height always wraps the ad.
        addView(bannerContainer, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示容器（网页 showAdView 或广告关闭后），并按 clip 裁剪
     */
    public void updateBannerContainer(ViewGroup bannerContainer, boolean clip) {
        if (bannerContainer == null || bannerContainer.getParent() != this) {
            return;
        }
        bannerContainer.setVisibility(VISIBLE);
        clipToSelf(bannerContainer, clip);
    }

    /**
     * 把容器放到窗口坐标 (left, top)；reverse 时 top 为容器底边
     */
    public void layoutBannerContainer(ViewGroup bannerContainer, int left, int top, boolean clip, boolean reverse) {
        if (bannerContainer.getParent() != this) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        // Window coordinates become local offsets: with this view at window (0, 200), left 10 and
        // top 500 give x 10 and y 300; with reverse and a 100 px tall container, y becomes 200, so
        // its bottom sits at window 500.
        bannerContainer.setX(left - location[0]);
        bannerContainer.setY(top - location[1] - (reverse ? bannerContainer.getHeight() : 0));
        clipToSelf(bannerContainer, clip);
    }

    /**
     * clip 时只画出落在本 view 里的部分
     */
    private void clipToSelf(ViewGroup bannerContainer, boolean clip) {
        if (!clip) {
            bannerContainer.setClipBounds(null);
            return;
        }
        int x = (int) bannerContainer.getX();
        int y = (int) bannerContainer.getY();
        // The rect is in the container's own coordinates: a container at (10, 300) in a 1080 by
        // 1920 frame gets (-10, -300, 1070, 1620), which is exactly this frame's area.
        Rect bounds = new Rect(-x, -y, getWidth() - x, getHeight() - y);
        bannerContainer.setClipBounds(bounds);
    }
}
