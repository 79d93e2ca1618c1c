/*
 * Debug screen that loads a page into a pull-to-refresh web view and drives a BaseWebInterface
 * directly to load two ad views, then shows both ten seconds later. It acts as the WebContainer
 * for that interface: it returns the ad container view and the web view's position on screen, and
 * every other container callback is empty or returns null. The page URL and the JSON keys are all
 * produced by StringDecoder at runtime.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.business.activity.BaseTitleBarActivity;
import com.syvetor.business.activity.TitleBarOptions;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebContainer;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadDispatcher;

public class DebugAdShowActivity extends BaseTitleBarActivity implements WebContainer {

    private CommonPullToRefreshWebView pullToRefreshWebView;

    @Override
    protected int layoutResID() {
        return R.layout.debug_ad_show_layout;
    }

    /**
     * Bound in initView and returned by getFeedAdContainer.
     */
    private FeedAdContainerView mFlAdContainer;

    @Override
    protected void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        pullToRefreshWebView = findViewById(R.id.webView);
        final BaseWebView webview = pullToRefreshWebView.getRefreshableView();
        // The same URL is loaded and also passed to the analytics helper.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        webview.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webview, url);

        final BaseWebInterface bwi = new BaseWebInterface(this, webview, this);

        try {
            // Each test request holds five integer fields under runtime-decoded keys: 358, 400,
            // 60, 0 and 150 in the first, and 359, 400, 60, 150 and 300 in the second.
            final JSONObject testJson1 = new JSONObject();
            testJson1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 358);
            testJson1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            testJson1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            testJson1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            testJson1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);

            // Each ad is loaded as soon as its JSON is built, well before the delayed show.
            bwi.loadAdView(testJson1);


            final JSONObject testJson2 = new JSONObject();
            testJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 359);
            testJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            testJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            testJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            testJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 300);

            bwi.loadAdView(testJson2);

            // After 10000 ms, showAdView is called with the same two JSON objects; an exception is
            // printed, and one from the first show skips the second.
            ThreadDispatcher.postOnMainDelayed(() -> {
                try {
                    bwi.showAdView(testJson1);
                    bwi.showAdView(testJson2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 10000);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Falls back to (0, 0) when the view is not bound yet, for example if this is called
        // before initView.
        int[] outLocation = new int[]{0, 0};
        if (pullToRefreshWebView == null) {
            return outLocation;
        }

        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This and the callbacks after it do nothing here, so refresh, reload, loading pages and
     * action buttons have no effect on this screen.
     */
    @Override
    public void pullToRefresh() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonObject) {

    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }

    @Override
    public void enableOnBackPressed(boolean b) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void enableReloadWhenLogin(boolean b) {

    }

    @Override
    public void enablePullToRefresh(boolean b) {

    }

    @Override
    public void enableOnResumeOnPause(boolean b) {

    }

    @Override
    public void setActionButtons(String value) {

    }

    @Override
    public void close() {

    }

    @Override
    public String getWebviewTitle() {
        return null;
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean upload) {

    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public String getPathId() {
        return null;
    }
}
