/*
 * A TextView tip laid over the top activity while a rewarded video plays. setTipContent stores a
 * title and the first text before the ad shows, setTipText swaps the text and attaches the view to
 * the top activity's content frame, and hide detaches it. The stored title prefixes every later
 * text on its own line, so setTipContent must come first for the title to appear.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.R;

/**
 * 激励视频播放时盖在最上层页面（广告页）顶部的一条提示
 */
public class AdTipView extends TextView {

    private String title;

    public AdTipView(Context context) {
        super(context);
        setBackgroundResource(R.color.business_tip_background);
        setTextColor(getResources().getColor(R.color.business_tip_text));
        int padding = getResources().getDimensionPixelSize(R.dimen.business_tip_padding);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
    }

    /**
     * 广告展示前先备好提示（siteId 为广告位）
     */
    public void setTipContent(String siteId, String title, String content) {
        this.title = title;
        setContent(content);
    }

    private void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // With title "A" and content "B" the text is "A\nB"; null or empty content leaves the
            // previous text in place.
            setText(TextUtils.isEmpty(title) ? content : title + "\n" + content);
        }
    }

    /**
     * 广告展示时调用：换提示文字，并贴到当前最上层的页面（广告页）上
     */
    public void setTipText(String text) {
        setContent(text);
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || TextUtils.isEmpty(getText())) {
            return;
        }
        ViewGroup content = top.findViewById(android.R.id.content);
        // Already attached to this page, so re-adding is skipped; otherwise hide first detaches it
        // from any earlier page, since addView fails on a view that still has a parent.
        if (getParent() == content) {
            return;
        }
        hide();
        content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
