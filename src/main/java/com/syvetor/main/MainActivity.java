package com.syvetor.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.RouterNavigator;
import com.syvetor.vipgift.LaunchActivity;

import unnamed.ParamConstants;
import wendu.dsbridge.DWebView;

/**
 * 主页面：承载应用的网页，启动页带来的 scheme 交给路由打开
 */
public class MainActivity extends BaseActivity {

    private DWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        webView = findViewById(R.id.main_web_view);
        webView.loadUrl(ParamConstants.BASE_URL);
        String scheme = getIntent().getStringExtra(LaunchActivity.KEY_SCHEME);
        if (!TextUtils.isEmpty(scheme)) {
            RouterNavigator.navigateTo(scheme, this);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
