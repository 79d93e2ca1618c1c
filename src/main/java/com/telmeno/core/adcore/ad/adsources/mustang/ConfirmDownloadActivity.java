/*
 * Shows a download confirmation screen for an AdPlanDto passed in the launching intent under
 * KEY_DATA. onCreate fills the tip text with the app name taken from the plan's download info,
 * then registers this activity as the click handler of the cancel and ok buttons. Ok passes the
 * plan to MustangDownloadManager to start the download, and both buttons close the screen. finish
 * is overridden so that closing plays no transition animation.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key shared by whoever starts this activity and onCreate; both sides must use this
     * constant for the plan to be found.
     */
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Assigned only in onCreate, after the null check and before the buttons get listeners, so
     * onClick always sees a non-null plan.
     */
    private AdPlanDto adPlanDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long super_func_start_time = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_mustang_confirm_download);
        Intent intent = getIntent();

        // A missing intent or extra ends the screen at once and returns before any button listener
        // is set.
        if (intent == null || intent.getSerializableExtra(KEY_DATA) == null) {
            finish();
            long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
            if (super_func_cost_time > 1678874356984L){
                System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The extra is cast directly, so any other Serializable type stored under KEY_DATA throws
        // ClassCastException.
        adPlanDto = (AdPlanDto) intent.getSerializableExtra(KEY_DATA);
        TextView tipView = findViewById(R.id.download_tip);
        CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
        // The runtime-decoded format string takes the app name as its only argument.
        tipView.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), commonAdDownloadInfo.getAppName()));
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);

        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356984L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void finish(){
        long super_func_start_time = System.currentTimeMillis();
        // The zero-argument transition override must come right after super.finish to replace this
        // closing animation.
        super.finish();
        //关闭动画
        overridePendingTransition(0, 0);

        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356984L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onClick(View v) {
        long super_func_start_time = System.currentTimeMillis();
        int vId = v.getId();
        // Cancel only closes; ok starts the download before closing; any other id falls through to
        // click tracking alone.
        if(vId == R.id.cancel_btn){
            finish();
        }else if(vId == R.id.ok_btn){
            // The manager singleton is created with this activity as context, and the download is
            // started before the screen finishes.
            MustangDownloadManager.getInstance(this).startDownload(adPlanDto);
            finish();
        }
        // Runs for every click, including ids neither branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356984L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
