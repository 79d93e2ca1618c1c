/*
 * Full-page loading cover on LayoutDialog with its own style. The constructor sets the title,
 * shows or hides the spinner, and decides whether back can close it.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 盖住整个页面的加载页，页面加载好后由 hideCoverPageLoading 关掉
 */
public class CoverPageLoadingDialog extends LayoutDialog {

    /**
     * @param showLoading 是否转圈
     * @param forceHide   用户能否用返回键强行关掉
     */
    public CoverPageLoadingDialog(Activity activity, String title, boolean showLoading, boolean forceHide) {
        super(activity, R.style.business_cover_page_dialog, R.layout.business_dialog_cover_page_loading);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        contentView.findViewById(R.id.loading_view).setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // With forceHide false the dialog is not cancelable, so neither back nor outside taps
        // close it; only code can.
        setCancelable(forceHide);
    }
}
