/*
 * An error page inflated from a layout into this frame, whose refresh button gets the caller's
 * retry listener.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syvetor.business.R;

/**
 * 网页加载失败时的提示页，带重试按钮
 */
public class CommonErrorView extends FrameLayout {

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.business_common_error_view, this);
    }

    public void setRetryClickListener(OnClickListener listener) {
        // Each call replaces the button's previous listener; the layout must contain btn_refresh,
        // or findViewById returns null and this throws.
        findViewById(R.id.btn_refresh).setOnClickListener(listener);
    }
}
