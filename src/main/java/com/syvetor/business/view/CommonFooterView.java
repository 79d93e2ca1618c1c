/*
 * Shows the footer of a paged list in one of four states: loading, end of list, or one of two
 * failure messages. Child views are looked up in onFinishInflate, so the view must be inflated
 * from an XML layout containing them before setState is called.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class CommonFooterView extends FrameLayout {

    /**
     * Values accepted by setState; STATE_FAIL and STATE_FAIL_PROMPT both show the failure view and
     * differ only in the prompt text.
     */
    public final static int STATE_FAIL = 0;
    public final static int STATE_LOADING = 1;
    public final static int STATE_END = 2;
    public final static int STATE_FAIL_PROMPT = 3;

    private View loadingView;
    private View loadFailView;
    private TextView tvFailPrompt;
    private View loadEndView;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.load_more_loading_view);
        loadFailView = findViewById(R.id.load_more_load_fail_view);
        tvFailPrompt = findViewById(R.id.tv_fail_prompt);
        loadEndView = findViewById(R.id.load_more_load_end_view);
    }

    /**
     * All three state views are hidden first so a known state leaves exactly one visible; an
     * unknown state leaves all three hidden.
     */
    public void setState(int state) {
        loadingView.setVisibility(GONE);
        loadFailView.setVisibility(GONE);
        loadEndView.setVisibility(GONE);

        switch (state) {
            case STATE_FAIL:
                tvFailPrompt.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailView.setVisibility(VISIBLE);
                break;
            case STATE_LOADING:
                loadingView.setVisibility(VISIBLE);
                break;
            case STATE_END:
                loadEndView.setVisibility(VISIBLE);
                break;
            case STATE_FAIL_PROMPT:
                tvFailPrompt.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

}
