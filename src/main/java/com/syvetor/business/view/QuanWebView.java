/*
 * Hosts a WebView inside a pull-to-refresh layout, alongside loading, game-loading, error and ad
 * views, and switches between them as pages load. A load starts in loadPage, which needs both the
 * web view and a JavaScript bridge from setWebInterface. It arms a timeout on a main-thread
 * handler, and the chrome client cancels that timeout once progress reaches 100. The web view
 * client, the timeout and the offline check all write the shared loadFailed flag, which
 * onPageFinished reads to show either the page or the error view, while refreshPending marks a
 * load the timeout has already ended. Expected order is inflation, then setWebInterface, then
 * loadPageWithParams or loadPageWithJson, and finally destroy.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.WebViewCacheManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.web.BaseWebChromeClient;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebContainer;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import unnamed.LogUtil;
import unnamed.SwitchStore;
import unnamed.ViewVisibilityUtils;

/**
 * Acts as the WebContainer the bridge calls back into when no other container is passed, and
 * forwards file-chooser requests to fileChooserListener.
 */
public class QuanWebView extends RelativeLayout implements WebContainer, BaseWebChromeClient.FileChooserListener {

    /**
     * Log tag for the debug output in onReceivedError.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Milliseconds a load may run before the timeout runnable treats it as failed and shows the
     * error view.
     */
    protected final long timeoutMillis = 30000;
    /**
     * Read once from SwitchStore when the view is built; passed to WebViewHelper.initWebView and
     * gates error logging.
     */
    protected boolean debugEnabled = SwitchStore.getEnabled();

    /**
     * Set by the timeout, by onReceivedError and by progress updates while offline. onPageFinished
     * shows the error view when it is set and then clears it, so the next finish is judged afresh.
     */
    protected boolean loadFailed = false;
    /**
     * Chooses which loading view showLoadingPage reveals, so it must be set before the load
     * begins.
     */
    private boolean gameLoadingMode;

    public void setGameLoadingMode(boolean b) {
        this.gameLoadingMode = b;
    }

    protected BaseWebView webView;
    protected View loadingView;
    protected View gameLoadingView;
    protected CommonPullToRefreshWebView pullToRefreshView;
    protected CommonErrorView errorView;
    protected FeedAdContainerView feedAdContainer;
    private ViewGroup contentContainer;

    protected BaseWebInterface webInterface;

    protected Handler handler;
    protected Runnable timeoutRunnable;

    /**
     * Set only by the timeout runnable. Cleared by loadPage or by the first 100% progress callback
     * after the timeout, which tells that callback the timeout has already run.
     */
    protected boolean refreshPending = false;
    /**
     * True once a page finishes without failure. While it is true, loadPage leaves the current
     * content visible instead of swapping in the loading view. In-page navigation resets it.
     */
    protected boolean pageLoaded = false;

    protected String url;
    protected boolean includeDeviceInfo = true;
    /**
     * JSON object text whose keys are merged into each load's body. loadPageWithParams replaces
     * it, even with null; loadPageWithJson leaves the previous value in place.
     */
    private String extraParamsJson;

    /**
     * When true, the built JSON is handed to WebViewHelper.postJson; when false, the URL is loaded
     * directly with optional extra headers.
     */
    private boolean useJsBridge = true;

    private RefreshListener refreshListener;
    private LoadedListener loadedListener;
    private BaseWebChromeClient.FileChooserListener fileChooserListener;

    public QuanWebView(Context context) {
        super(context);
    }


    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Children are found by id, so these steps only work when the view is inflated from a
        // layout containing them. The handler and timeout are created after the views.
        super.onFinishInflate();
        initViews();
        initComponents();
    }

    private void initComponents() {
        initHandler();
        initTimeoutRunnable();
    }

    private void initHandler() {

        // Bound to the main looper so the timeout runnable changes view visibility on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        feedAdContainer = findViewById(R.id.ad_container_view);
        // Retry runs loadPage, which does nothing until a bridge has been set.
        errorView.setRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        loadingView = findViewById(R.id.page_loading);
        gameLoadingView = findViewById(R.id.page_loading_game);
        pullToRefreshView = findViewById(R.id.share_order_webView);
        // Pull-to-refresh starts disabled; the page can turn it on through enablePullToRefresh.
        enablePullToRefresh(false);
        initWebView();
    }

    protected void initWebView() {

        // On the first call the web view comes from the refresh layout. After render-process
        // recovery a new BaseWebView is assigned first, and this check keeps it.
        if (webView == null) {
            webView = pullToRefreshView.getRefreshableView();
        }
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        WebViewHelper.initWebView(getContext().getApplicationContext(), webView, debugEnabled);

        webView.setWebChromeClient(new BaseWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the listener is notified and the refresh indicator stops, even for a
                // load the timeout already ended. In that case refreshPending is cleared and the
                // callback returns, since the runnable has already run. Otherwise the pending
                // timeout is cancelled.
                if (newProgress >= 100) {
                    if (loadedListener != null) {
                        loadedListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (refreshPending) {
                        refreshPending = false;
                        return;
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }

                } else {
                    // Intermediate progress with no network marks the load failed, so
                    // onPageFinished will show the error view.
                    if (!DeviceUtils.isNetworkConnected(getContext())) {
                        loadFailed = true;
                    }
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that handleOutsideUrl takes are not loaded here. Other URLs reset both
                // flags so the new page's own result decides visibility, but no loading view or
                // timeout is set up for them.
                if (WebViewHelper.handleOutsideUrl(getContext(), url)) {
                    return true;
                }
                pageLoaded = false;
                loadFailed = false;
                view.loadUrl(url);

                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both overloads defer to WebViewCacheManager; a null response lets the WebView
                // fetch the resource itself.
                return WebViewCacheManager.getInstance().interceptRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCacheManager.getInstance().interceptRequest(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (debugEnabled) {
                    LogUtil.tag(tag).d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load failed so the coming onPageFinished shows the error view instead
                // of the page.
                loadFailed = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request; there is no path that proceeds.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A successful finish shows the page and the refresh layout. A failed one shows
                // only the error view and clears loadFailed.
                if (!loadFailed) {
                    pageLoaded = true;
                    hideLoadingPage();
                    hideErrorView();
                    showWebView();
                    showPullToRefresh();
                } else {
                    showErrorView();
                    hideLoadingPage();
                    hideWebView();
                    hidePullToRefresh();
                    loadFailed = false;
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Reports the render-process loss and whether it crashed to analytics; any
                // exception there is printed and ignored.
                try {
                    JSONObject propertiesMap = new JSONObject();
                    propertiesMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    propertiesMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.didCrash());
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                            new byte[]{}), propertiesMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recovery happens only when the switch is on and on API 26 or later. It also
                // requires that the process was killed rather than crashed. Returning true tells
                // the WebView the loss was handled, while false after a crash leaves it unhandled.
                if (SwitchStore.getEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        if (!detail.didCrash()) {
                            if (webView != null) {
                                webView = null;
                            }
                            // The old web view is dropped from the field and the new one replaces
                            // it as the refresh layout's content.
                            webView = new BaseWebView(getContext());
                            pullToRefreshView.setRefreshContent(webView);
                            webView.getSettings().setTextZoom(100);
                            // The bridge is rebuilt against the new web view with the same
                            // container before initWebView attaches the clients and listeners.
                            // pageLoaded is not reset, so if the old page had loaded, the reload
                            // shows no loading view.
                            if (webInterface != null) {
                                setWebInterface(webInterface.getContainer());
                            }
                            initWebView();
                            loadPage();
                            return true;
                        }
                        return false;
                    }
                    return super.onRenderProcessGone(view, detail);
                } else {
                    return super.onRenderProcessGone(view, detail);
                }
            }
        });

        pullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the current page directly, without arming the timeout or touching
                // the loading and error views; refreshListener hears of it only when a web view
                // exists.
                if (webView != null) {
                    webView.reload();

                    if (refreshListener != null)
                        refreshListener.onRefresh();
                }

            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // fileName stays null when the header is empty or the searched text is absent;
                // otherwise it is the rest of the header from nine characters past the match.
                String fileName = null;
                if (!TextUtils.isEmpty(contentDisposition)) {
                    int filenameIndex = contentDisposition.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (filenameIndex >= 0) {
                        fileName = contentDisposition.substring(filenameIndex + 9);
                    }
                }
                // Any exception from the bridge is swallowed, including the one thrown when no
                // bridge has been set.
                try {
                    webInterface.downloadFile(url, fileName);
                } catch (Exception e) {
                }
            }
        });
        webView.setScrollListener(new BaseWebView.ScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Only the new vertical offset is forwarded.
                if (scrollListener != null) {
                    scrollListener.onScrolled(t);
                }
            }
        });

    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public WebView getWebView() {
        return this.webView;
    }

    public String getUrl() {
        return url;
    }

    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void resetWebInterface() {
        setWebInterface((WebContainer) null);
    }

    /**
     * Does nothing before the web view exists. A null container makes this view the bridge's
     * container. Each call creates and registers a new BaseWebInterface, and loadPage refuses to
     * run without one.
     */
    public void setWebInterface(WebContainer webInterface) {
        if (webView == null) {
            return;
        }
        if (webInterface == null)
            this.webInterface = new BaseWebInterface(getContext(), webView, this);
        else {
            this.webInterface = new BaseWebInterface(getContext(), webView, webInterface);
        }
        webView.setJavascriptInterface(this.webInterface);
    }

    protected void initTimeoutRunnable() {
        // Stops the refresh indicator and shows only the error view. loadFailed stays set until
        // the next onPageFinished or loadPage, and refreshPending lets the later 100% callback
        // skip its cancel step.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                refreshPending = true;
                loadFailed = true;
                if (pullToRefreshView != null) {
                    pullToRefreshView.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    /**
     * Bridge mode: the JSON body, including the merged extra parameters, is handed to
     * WebViewHelper.postJson.
     */
    public void loadPageWithParams(String url, String extraParamsJson, boolean includeDeviceInfo) {
        this.url = url;
        this.useJsBridge = true;
        this.includeDeviceInfo = includeDeviceInfo;
        this.extraParamsJson = extraParamsJson;
        loadPage();
    }

    /**
     * Direct mode: the URL is loaded with the device-info header when one was built.
     */
    public void loadPageWithJson(String url, boolean includeDeviceInfo) {
        this.useJsBridge = false;
        this.url = url;
        this.includeDeviceInfo = includeDeviceInfo;
        loadPage();
    }

    protected void loadPage() {
        // Returns silently unless both the web view and the bridge are present.
        if (webView == null || webInterface == null) {
            return;
        }
        // a new load must not be taken for the late end of one that timed out
        refreshPending = false;

        if (!pageLoaded) {//如果页面未加载成功，再重新加载
            loadFailed = false;
            showLoadingPage();
            hideErrorView();
            hideWebView();
        }
        onRefreshComplete();
        // Removing before posting keeps at most one timeout pending, so each new load restarts the
        // full window instead of stacking runnables.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
        try {
            // The common parameters go into the JSON body, built from the application context, and
            // also into a header as text, built from the view's context.
            JSONObject jsonObject = new JSONObject();
            Map<String, String> extraHeaders = new HashMap<>();
            if (includeDeviceInfo) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonParams(getContext().getApplicationContext()));
                extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonParams(getContext()).toString());
            }
            // Extra keys are copied to the top level and overwrite same-named keys, including the
            // device-info key. Malformed text throws, and the whole load is dropped silently after
            // the loading view is shown and the timeout armed, so the error view appears once the
            // timeout fires.
            if (extraParamsJson != null && !TextUtils.isEmpty(extraParamsJson)) {
                JSONObject extraParams = new JSONObject(extraParamsJson);
                for (Iterator<String> iterator = extraParams.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    jsonObject.put(key, extraParams.get(key));
                }
            }


            if (useJsBridge) {
                WebViewHelper.postJson(webView, url, jsonObject);
            } else {
                String params = jsonObject.toString();
                // Headers are attached only when the serialized JSON is non-empty and differs from
                // the decoded constant. The map can still be empty when device info is off but
                // extra parameters exist.
                if (!TextUtils.isEmpty(params) && !params.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    webView.loadUrl(url, extraHeaders);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, extraHeaders);
                } else {
                    webView.loadUrl(url);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns false once destroy has cleared the web view.
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    protected void showWebView() {
        ViewVisibilityUtils.showView(webView);
    }

    protected void hideWebView() {
        ViewVisibilityUtils.hideView(webView);
    }

    protected void showPullToRefresh() {
        ViewVisibilityUtils.showView(pullToRefreshView);
    }

    protected void hidePullToRefresh() {
        ViewVisibilityUtils.hideView(pullToRefreshView);
    }

    @Override
    public void showLoadingPage() {
        // Shows one of the two loading views, depending on gameLoadingMode.
        if (gameLoadingMode) {
            ViewVisibilityUtils.showView(gameLoadingView);
        } else {
            ViewVisibilityUtils.showView(loadingView);
        }
    }

    private void hideGameLoadingPage() {
        ViewVisibilityUtils.hideView(gameLoadingView);
    }

    @Override
    public void hideLoadingPage() {
        // The normal loading view hides at once, but the game loading view is posted to hide 500
        // ms later, so it briefly stays over the content.
        postDelayed(()->{
            hideGameLoadingPage();
        },500);
        ViewVisibilityUtils.hideView(loadingView);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshView != null) {
            pullToRefreshView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        // Does nothing unless a ReloadOnLoginListener has been set.
        if (null != reloadListener) {
            reloadListener.onReloadChanged(enable);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        // Does nothing unless a ResumePauseListener has been set.
        if (null != resumePauseListener) {
            resumePauseListener.onResumePauseChanged(enable);
        }
    }

    @Override
    public void pullToRefresh() {
        // Starts a refresh on the layout; it is ignored after destroy.
        if (pullToRefreshView != null) {
            pullToRefreshView.autoRefresh();
        }

    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    protected void showErrorView() {
        ViewVisibilityUtils.showView(errorView);
    }

    protected void hideErrorView() {
        ViewVisibilityUtils.hideView(errorView);
    }

    @Override
    public void close() {
        //not support
    }

    @Override
    public String getPushArriveId() {
        // Returns an empty id; getPathId and getActivity return null, so callers through
        // WebContainer must allow for that.
        return "";
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {
        //not support
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        //not support
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public void setActionButtons(String param) {
        //not support
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void updateCoveredActionBar(JSONObject params) {
        //not support
    }

    @Override
    public void updateTipStatus(int redDotStatus) {
        //not support
    }

    @Override
    public void reload() {
        // Goes through loadPage, unlike reloadWebView, which reloads the WebView without the
        // timeout or visibility changes.
        loadPage();
    }

    @Override
    public void showLoadingDialog() {
        //not support
    }

    @Override
    public void hideLoadingDialog() {
        //not support
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return this.feedAdContainer;
    }

    protected JSONObject getExtraParams() {
        // use to override
        return null;
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Returns the origin {0, 0} when the refresh layout is gone, for example after destroy.
        int[] screen = {0, 0};
        if (pullToRefreshView == null) {
            return screen;
        }
        return pullToRefreshView.getWebViewLocationOnScreen();
    }

    public void destroy() {
        // After this, the null checks turn the public load and navigation methods into no-ops, and
        // loadPage returns early because both the web view and the bridge are null.
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
            pullToRefreshView.clearAnimation();
            pullToRefreshView = null;
        }

        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {

            webInterface.destory();
            webInterface = null;

        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        if (errorView != null) {
            errorView.setRetryClickListener(null);
            errorView = null;
        }
        setLoadedListener(null);
        setFileChooserListener(null);
        handler = null;
        timeoutRunnable = null;
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
        // With no listener set, the callback is never invoked.
        if (fileChooserListener != null) {
            fileChooserListener.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserListener != null) {
            fileChooserListener.showFileChooserCallBack(filePathCallback);
        }
    }

    public void setFileChooserListener(BaseWebChromeClient.FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    public void setResumePauseListener(ResumePauseListener listener) {
        resumePauseListener = listener;
    }

    /**
     * 监听页面切回到前台的监听回调
     */
    public interface ResumePauseListener {
        void onResumePauseChanged(boolean enable);
    }

    private ResumePauseListener resumePauseListener;
    private ReloadOnLoginListener reloadListener;

    public void setReloadListener(ReloadOnLoginListener listener) {
        reloadListener = listener;
    }

    /**
     * 监听页面登录时需要重新加载页面的回调
     */
    public interface ReloadOnLoginListener {
        void onReloadChanged(boolean enable);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private ScrollListener scrollListener;

    /**
     * 监听WebView滚动的监听回调
     */
    public interface ScrollListener {
        void onScrolled(int t);
    }

    /**
     * The host should forward its lifecycle here; the call is skipped once the web view is gone.
     */
    public void onResume() {
        if (null != webView) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (null != webView) {
            webView.onPause();
        }
    }

    /**
     * Called on every 100% progress callback, including reloads and loads the timeout has already
     * ended.
     */
    public interface LoadedListener {
        void onLoaded();
    }

    /**
     * Called after a pull-to-refresh has started reloading the web view.
     */
    public interface RefreshListener {
        void onRefresh();
    }

}
