/*
 * Inflates the layout given by layoutResID, binds ButterKnife to it, and unbinds when the view is
 * destroyed. A LazyLoadProxy helper turns the user-visible hint into onVisible, onInvisible and a
 * one-time lazyFetchData call. onActivityCreated marks the helper prepared, and setUserVisibleHint
 * feeds it every hint change. onResume re-applies a true hint, so a page already visible before it
 * became prepared still loads. firstInit is empty here, so tryInit does nothing for these
 * fragments.
 */
package com.syvetor.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LayoutBaseFragment extends BaseLoadingFragment {

    @Override
    public void firstInit() {

    }

    /**
     * layout resId
     *
     * @return resId
     */
    protected abstract int layoutResID();

    /**
     * 懒加载的数据做初始化
     */
    protected void lazyFetchData() {
    }

    /**
     * Held so onDestroyView can release the bindings made in onCreateView; null until the first
     * view is created.
     */
    private Unbinder unbinder;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Created at field initialization, before onCreate, and keeps this fragment so it can read and
     * re-set its user-visible hint.
     */
    private LayoutLazyLoadHelper innerLazyLoadProxyFragment = new LayoutLazyLoadHelper(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(layoutResID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so lazy loading waits for bound views. It does not load by
        // itself; the next hint change or onResume triggers the load.
        innerLazyLoadProxyFragment.markPrepared();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes through a protected hook so subclasses can change or skip the resume refresh.
        lazyLoadProxyFragmentOnResume();
    }

    protected void lazyLoadProxyFragmentOnResume() {
        innerLazyLoadProxyFragment.refreshVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called for every hint change, including the one refreshVisibility makes in onResume, so
        // onVisible runs again on each resume while the page is visible.
        innerLazyLoadProxyFragment.onVisibilityChanged();
    }

    /**
     * Adapter that routes the proxy's abstract callbacks to this fragment's overridable hooks.
     */
    private class LayoutLazyLoadHelper extends LazyLoadProxy {
        public LayoutLazyLoadHelper(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void fetchLazily() {
            lazyFetchData();
        }

        @Override
        public void notifyVisible() {
            onVisible();
        }

        @Override
        public void notifyInvisible() {
            onInvisible();
        }
    }

    /**
     * 是否prepared
     */
    protected boolean isPrepared() {
        // Reads the helper's flag directly; it is true from onActivityCreated on.
        return innerLazyLoadProxyFragment.prepared;
    }

    /**
     * 是否第一次加加载
     */
    protected boolean isFirst() {
        // Stays true until lazyFetchData has returned once.
        return innerLazyLoadProxyFragment.firstLoad;
    }

    /**
     * 懒加载视图可见时调用
     */
    protected void onVisible() {
    }

    /**
     * 懒加载视图不可见时调用
     */
    protected void onInvisible() {
    }

    public void onPullBack() {
    }

    public void onRestart() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
