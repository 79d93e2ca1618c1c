/*
 * Screen with a fixed title bar. The title comes from titleBarOptions, or from the activity label
 * when that returns null. Back finishes the screen.
 */
package com.syvetor.business.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * 带返回键和标题的页面，内容来自 layoutResID()
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_title_bar_activity);
        TitleBarOptions options = titleBarOptions();
        ((TextView) findViewById(R.id.tv_title)).setText(options != null ? options.title : getTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The subclass layout is attached into the content frame first, so initView can find its
        // views.
        getLayoutInflater().inflate(layoutResID(), (ViewGroup) findViewById(R.id.fl_content), true);
        initView();
    }

    protected abstract int layoutResID();

    protected abstract void initView();

    protected abstract TitleBarOptions titleBarOptions();
}
