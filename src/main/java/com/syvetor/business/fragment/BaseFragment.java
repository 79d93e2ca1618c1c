/*
 * Base for the app's fragments: it forwards resume, pause, visibility, hidden-state and
 * view-creation callbacks to two analytics SDKs and keeps pause, init and tab-selection flags.
 * Subclasses must implement firstInit and onBackPressed. tryInit runs firstInit at most once per
 * instance. onBackPressed reports whether the fragment consumed the back key. The tab and paging
 * hooks are no-ops or plain flag setters, left for a host that switches between fragments to call.
 */
package com.syvetor.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    /**
     * Page name passed to MobclickAgent start and end. It is the runtime subclass's fully
     * qualified name, so each subclass reports under its own name.
     */
    protected String TAG = this.getClass().getName();

    /**
     * Set false on resume and true on pause; it is false before the first resume.
     */
    protected boolean isPause;

    /**
     * Set only by tryInit after firstInit returns, and not reset here, so firstInit runs once per
     * fragment instance.
     */
    protected boolean hasInit;
    /**
     * Tab-selection flag, changed here only by onSelected, onUnSelected and setHasSelect; starts
     * false.
     */
    protected boolean hasSelect;

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // onPageStart here and onPageEnd in onPause use the same TAG, so the two calls pair up for
        // this page.
        MobclickAgent.onPageStart(TAG);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        MobclickAgent.onPageEnd(TAG);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Description: tab选中的时候调用
     */
    public void onSelected() {
        hasSelect = true;
    }

    /**
     * Description: tab非选中状态的时候
     */
    public void onUnSelected() {
        hasSelect = false;
    }

    /**
     * 尚未初始化且未分离时执行一次 firstInit
     */
    public void tryInit() {
        // Skipped once init has run or after the fragment is detached. hasInit is set only after
        // firstInit returns, so if firstInit throws, a later call tries again.
        if (!hasInit && !isDetached()) {
            this.firstInit();
            hasInit = true;
        }
    }

    public abstract void firstInit();

    /**
     * Description: fragment可否退出
     *
     * @return true：表示可以退出
     */
    public boolean isCanFinish() {
        return true;
    }

    /**
     * Description: 该fragment是否消费了返回键
     *
     * @return true:表示该fragment消费了
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadArguments();
    }

    private void loadArguments() {
        getArguments();
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean hasInit() {
        return hasInit;
    }

    public boolean hasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }


    /**
     * page 翻页滚动状态变化
     */
    public void onPageScrollStateChanged(int state, int drawerOffsetPosition) {
    }

    /**
     * Description: 已经选择过的页面触发reSelect
     */
    public void onReselected() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each of these tracking overrides calls super first, then reports the change to the
        // tracking helper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
