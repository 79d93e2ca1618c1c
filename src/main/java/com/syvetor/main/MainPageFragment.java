/*
 * A WebViewContainerFragment whose work is delegated to one QuanWebView. The view is found after
 * creation and given this fragment as its bridge host, loads the base URL when lazyFetchData
 * fires, and receives each container command, back press and lifecycle call. The view is destroyed
 * and the field cleared in onDestroyView, so methods that use the view without a null check must
 * run between onViewCreated and onDestroyView.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.view.QuanWebView;
import com.syvetor.business.web.WebViewContainerFragment;

import org.json.JSONObject;

import unnamed.ParamConstants;

/**
 * 主页面的网页：QuanWebView 挂上 JS 桥（容器为本页），首次可见时加载应用首页（不带设备参数，网页可经 getPheadString 取）
 */
public class MainPageFragment extends WebViewContainerFragment {

    private QuanWebView pageView;

    @Override
    protected int layoutResID() {
        return R.layout.web_page_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageView = view.findViewById(R.id.main_web_view);
        // Set here, before lazyFetchData loads the page, so the page's bridge calls reach this
        // fragment.
        pageView.setWebInterface(this);
    }

    @Override
    protected void lazyFetchData() {
        pageView.loadPageWithJson(ParamConstants.BASE_URL, false);
    }

    @Override
    public WebView getWebView() {
        return pageView == null ? null : pageView.getWebView();
    }

    @Override
    public void showLoadingPage() {
        pageView.showLoadingPage();
    }

    @Override
    public void hideLoadingPage() {
        pageView.hideLoadingPage();
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        pageView.enablePullToRefresh(enable);
    }

    @Override
    public void pullToRefresh() {
        pageView.pullToRefresh();
    }

    @Override
    public void onRefreshComplete() {
        pageView.onRefreshComplete();
    }

    @Override
    public void reload() {
        pageView.reload();
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return pageView.getFeedAdContainer();
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        return pageView.getWebViewLocationOnScreen();
    }

    @Override
    public String getPushArriveId() {
        return pageView.getPushArriveId();
    }

    @Override
    public void updateCoveredActionBar(JSONObject params) {
        pageView.updateCoveredActionBar(params);
    }

    @Override
    public boolean onBackPressed() {
        // Goes back in the page history when possible and returns true so MainActivity keeps the
        // activity open; false lets the activity handle back itself.
        if (pageView != null && pageView.canGoBack()) {
            pageView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageView != null) {
            pageView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageView != null) {
            pageView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroyed and nulled here, so onResume, onPause, onBackPressed and getWebView skip the
        // view once it is gone.
        if (pageView != null) {
            pageView.destroy();
            pageView = null;
        }
        super.onDestroyView();
    }
}
