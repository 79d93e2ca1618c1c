/*
 * A WebChromeClient that routes a page's file chooser requests to a listener, both through the
 * older openFileChooser name and through the onShowFileChooser override.
 */
package com.syvetor.business.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的选文件请求交给页面处理
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final FileChooserListener fileChooserListener;

    public BaseWebChromeClient(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    /**
     * Android 5.0 以下的 WebView 按此名调用
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (fileChooserListener != null) {
            fileChooserListener.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning false tells the WebView that no chooser is shown; returning true hands
        // filePathCallback to the listener, which must eventually call it, even with null, before
        // the page can ask again.
        if (fileChooserListener == null) {
            return false;
        }
        fileChooserListener.showFileChooserCallBack(filePathCallback);
        return true;
    }

    public interface FileChooserListener {
        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
