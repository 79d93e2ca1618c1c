/*
 * A full-screen overlay that goes into an activity's content view. It shows a title, text and one
 * button from an AdDialogBean, and can load a banner ad into its container. It starts hidden and
 * unattached: attachToActivity adds it, loadBanner fills the banner, bindData fills the text and
 * shows it, and dismiss hides it and takes it off. The held activity is replaced on each attach,
 * and the ad worker uses the activity held when it was created.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdListenerAdapter;

/**
 * 盖在页面上的弹框，下方带一条 banner 广告（可先 loadBanner 预加载），由网页关闭
 */
public class AdDialogView extends FrameLayout {

    /**
     * Not final, because attachToActivity replaces it. The banner worker captures the activity
     * that is current when loadBanner runs.
     */
    private Activity activity;
    private final ViewGroup bannerContainer;

    public AdDialogView(Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.business_ad_dialog_view, this);
        bannerContainer = findViewById(R.id.fl_ad_container);
        setVisibility(GONE);
        // 拦住点击，不漏到下面的网页
        setClickable(true);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Already on this content view, so nothing is done and it is not added twice.
        if (getParent() == content) {
            return;
        }
        // A view can have only one parent, so it leaves the old one first; otherwise addView would
        // throw.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadBanner(String adCode) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        final AdWorker worker = new AdWorker(activity, new SceneAdRequest(adCode), params);
        worker.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // The banner is shown only once the load reports success.
                worker.show(activity);
            }
        });
        worker.load();
    }

    public void bindData(AdDialogBean bean, final OnButtonClickListener listener) {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        TextView button = findViewById(R.id.ok_btn);
        button.setText(bean.getButtonText());
        // The button hands its own text back as the result message.
        button.setOnClickListener(v -> listener.onButtonClick(bean.getButtonText()));
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        // Hidden before removal. A later attachToActivity and bindData make it visible again.
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(String resultMsg);
    }
}
