/*
 * Builds the root view once in onCreate, binds ButterKnife to it, and returns that same view from
 * onCreateView. initView then initData run through tryInit on the first onCreateView only, so a
 * later onCreateView on the same instance returns the already-initialized root.
 */
package com.syvetor.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 初始化[initView 和 initData] 只执行一次
 *
 */
public abstract class BaseInitFragment extends BaseLoadingFragment {
    /**
     * 根view
     */
    protected View mRootView;

    /**
     * 初始化contentView
     *
     * @return 初始化的contentView
     */
    protected abstract View inflaterRootView();
    /**
     * Description: 初始化view
     * notes:1,初始化组件
     * 2,添加监听等
     */
    protected abstract void initView();

    /**
     * Description:
     * notes:1,初始数据渲染
     */
    protected abstract void initData();

    /**
     * @return true表示返回键已处理；false表示返回键未处理
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflaterRootView is called in onCreate, before any container exists, so it cannot rely
        // on the container later passed to onCreateView.
        mRootView = inflaterRootView();
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tryInit calls firstInit only while hasInit is false, so a second onCreateView skips
        // initView and initData.
        tryInit();
        return mRootView;
    }

    @Override
    public void firstInit() {
        // initView runs before initData so data is rendered into views that are already set up.
        initView();
        initData();
    }
}
