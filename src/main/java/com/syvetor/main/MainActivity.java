/*
 * Sets up the main page fragment once, reusing a restored instance after recreation. It opens any
 * scheme passed from the launch screen only on a fresh start, and lets the fragment handle back
 * presses before the activity does.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.RouterNavigator;
import com.syvetor.vipgift.LaunchActivity;

import unnamed.UsageTimer;

/**
 * 主页面：承载应用的网页（MainPageFragment），启动页带来的 scheme 交给路由打开；在前台的时长记入 UsageTimer
 */
public class MainActivity extends BaseActivity {

    private MainPageFragment pageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        pageFragment = (MainPageFragment) getSupportFragmentManager().findFragmentById(R.id.web_page_container);
        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would stack a second copy.
        if (pageFragment == null) {
            pageFragment = new MainPageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.web_page_container, pageFragment).commit();
        }
        String scheme = getIntent().getStringExtra(LaunchActivity.KEY_SCHEME);
        // Skipped when state is restored, so a rotation or a process restore does not open the
        // same route twice.
        if (savedInstanceState == null && !TextUtils.isEmpty(scheme)) {
            RouterNavigator.navigateTo(scheme, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UsageTimer.getInstance().resume();
    }

    @Override
    protected void onPause() {
        UsageTimer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (!pageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
