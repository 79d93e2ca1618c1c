/*
 * Gives a fragment default handlers for a web page container, meant to be subclassed. Only close
 * acts: it finishes the host activity. The other hooks do nothing or return null, an empty string
 * or false until a subclass overrides them, and getWebView must be supplied.
 */
package com.syvetor.business.web;

import android.webkit.WebView;

import com.syvetor.business.fragment.LayoutBaseFragment;
import com.syvetor.business.view.FeedAdContainerView;

public abstract class WebViewContainerFragment extends LayoutBaseFragment implements WebContainer {
    public void close() {
        // getActivity is null while the fragment is detached, so the check keeps close from
        // throwing and makes it a no-op then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void pullToRefresh() {
    }

    public void onRefreshComplete() {
    }

    public void enablePullToRefresh(boolean z) {
    }

    public void reload() {
    }

    public void enableReloadWhenLogin(boolean z) {
    }

    public String getPathId() {
        return null;
    }

    public FeedAdContainerView getFeedAdContainer() {
        return null;
    }

    public void setActionButtons(String str) {
    }

    public void updateTipStatus(int i) {
    }

    /**
     * Returns an empty string, not null, so callers get no title text by default.
     */
    public String getWebviewTitle() {
        return "";
    }

    public void showLoadingPage() {
    }

    public void hideLoadingPage() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void enableOnBackPressed(boolean z) {
    }

    public void enableUploadAdSdkStatistic(boolean z) {
    }

    public void firstInit() {
    }

    public void enableOnResumeOnPause(boolean z) {
    }

    /**
     * Subclasses must supply this, as it is the only abstract method here.
     */
    public abstract WebView getWebView();
}
