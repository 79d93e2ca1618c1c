/*
 * Loading dialog on LayoutDialog that shows either a Glide-loaded picture or a spinner, and
 * setImageUrl decides which.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvetor.business.R;

/**
 * 页面要求的加载框：给了图片（gif）地址就显示图片，否则转圈
 */
public class LoadingV2Dialog extends LayoutDialog {

    private final ImageView imageView;
    private final View progressView;

    public LoadingV2Dialog(Activity activity) {
        super(activity, R.layout.business_dialog_loading_v2);
        imageView = contentView.findViewById(R.id.iv_bg);
        progressView = contentView.findViewById(R.id.loading_view);
        // Outside taps are ignored, so the dialog stays until dismissed.
        setCanceledOnTouchOutside(false);
    }

    public void setImageUrl(String url) {
        // Exactly one view is visible: a url such as "x.gif" shows the picture, while null or ""
        // shows the spinner. Glide.with(imageView) ties the load to the view's lifecycle.
        boolean hasImage = !TextUtils.isEmpty(url);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        progressView.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        if (hasImage) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
