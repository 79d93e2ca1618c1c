/*
 * The page that hosts a web view, as seen by the JS bridge. It exposes host details such as title,
 * path id, ad overlay and web view position, and takes commands for loading states,
 * pull-to-refresh, lifecycle and back forwarding, action bar buttons, tips, reload and close.
 */
package com.syvetor.business.web;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * 承载网页的页面：JS 桥（BaseWebInterface）通过它控制页面
 */
public interface WebContainer {

    Activity getActivity();

    String getWebviewTitle();

    String getPathId();

    String getPushArriveId();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void enablePullToRefresh(boolean enable);

    void pullToRefresh();

    void onRefreshComplete();

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableUploadAdSdkStatistic(boolean enable);

    void setActionButtons(String param);

    void updateCoveredActionBar(JSONObject params);

    void updateTipStatus(int tipStatus);

    void reload();

    void close();
}
