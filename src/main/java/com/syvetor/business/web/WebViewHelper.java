/*
 * Static helpers for Android WebViews that configure a DWebView, track it, and later toggle, post
 * to, script or destroy it. initWebView applies the settings and registers the view in a shared
 * list of weak references. setBlockNetworkImageForAll walks that list to change image loading on
 * every live view. Both methods lock on the class and drop cleared references as they go. The
 * remaining methods either route URLs to outside apps or wrap single calls on a given view.
 */
package com.syvetor.business.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.business.utils.AnalyticsUtils;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

import unnamed.DeviceUtils;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily by addWebView and null until then, so callers must go through the class lock.
     * Weak references mean being listed never keeps a view alive.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * 初始化webview
     *
     * @param isDebug 是否是调试模式
     */
    public static void initWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }
        // 开启调试支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide switch, so the last call wins for every WebView in
            // the app.
            DWebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // Replaces any chrome client set earlier with a plain default one.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        // Returning here skips the rest of the setup, including registration, so such a view is
        // never reached by setBlockNetworkImageForAll.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        //设置是否支持JS调用Window.open方法开启新窗口，默认为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 APP 缓存
        settings.setAppCacheEnabled(true);
        //开启 DOM 存储
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);  //将页面调整到适合webView的大小
        //setSupportZoom(true) 支持缩放，默认为true。是下面那个的前提。
        settings.setSupportZoom(true);
        //设置可以使用Zoom控件
        settings.setBuiltInZoomControls(true);
        //设置是否显示缩放控件
        settings.setDisplayZoomControls(false);
        //设置是否支持文件访问
        settings.setAllowFileAccess(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不支持多窗口
        settings.setSupportMultipleWindows(false);
        // db 缓存
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it does not exist yet, so the database path is
        // always an existing folder.
        final String dbPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);
        settings.setGeolocationEnabled(true);

        // Registering here lets later calls to setBlockNetworkImageForAll reach this view.
        WebViewHelper.addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The cast works because DWebView extends WebView. The removal only acts on API levels
        // below 17.
        removeJavascriptInterfaces((WebView) webView);

        AnalyticsUtils.enableWebViewTracking(webView);
        //保存
        DeviceUtils.setCachedIdentifier(settings.getUserAgentString());
        // 允许无需用户手势播放媒体
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 记录 webview，已回收的引用会被清理
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        // This is the same lock that setBlockNetworkImageForAll takes, so listing and iteration
        // never overlap.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            // Cleared entries are collected and removed after the loop, because removing them
            // during a for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    // 标记被回收，需要移除
                    needRemove.add(webViewWeakReference);
                    continue;
                }

                DWebView temp = webViewWeakReference.get();
                if (temp == null) {
                    // 标记被回收，需要移除
                    needRemove.add(webViewWeakReference);
                    continue;
                }

                // Compares by identity. An early return on a duplicate also skips pruning: with
                // entries [cleared, A], adding A again leaves the cleared entry in place.
                if (temp == webView) {
                    // 已添加
                    return;
                }
            }

            webViews.removeAll(needRemove);

            // The new entry is appended only after stale entries have been pruned.
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Sets image blocking on every live registered view. It does nothing before the first
     * registration.
     */
    public static void setBlockNetworkImageForAll(boolean value) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();

            for (WeakReference<DWebView> webViewRef : webViews) {
                if (webViewRef == null) {
                    needRemove.add(webViewRef);
                    continue;
                }

                DWebView webView = webViewRef.get();
                if (webView == null) {
                    needRemove.add(webViewRef);
                    continue;
                }

                WebSettings settings = webView.getSettings();
                if (settings == null) {
                    // A view whose settings are null stays in the list, unchanged.
                    continue;
                }
                settings.setBlockNetworkImage(value);
            }

            webViews.removeAll(needRemove);
        }
    }

    /**
     * 在旧版本系统上移除内置的 JavaScript 接口
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) return;
        // Below API 17, the built-in interfaces are removed by name. On newer versions nothing is
        // done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A return of false lets the WebView load the URL itself, for either of the two prefixes. A
     * return of true means it was handled here. The url must be non-null, because startsWith is
     * called before any null check.
     */
    public static boolean handleOutsideUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        // Special schemes are consumed without starting anything.
        if (isSpecialScheme(url)) {
            return true;
        }

        try {
            // Any failure to start the activity is swallowed, and the method still reports the URL
            // as handled.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {
            // 没有可处理的应用时忽略
        }

        return true;
    }

    private static boolean isSpecialScheme(String url) {
        // A null URL is treated as special.
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * postUrl
     */
    public static void postJson(WebView webView, String url, JSONObject jsonObject) {
        // Wraps the payload in an envelope with two numeric fields set to 0 and the given object
        // under a third key. If a put fails, the envelope is still posted as filled so far.
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The envelope's JSON text is encoded in a decoded charset name using the legacy Apache
        // HTTP EncodingUtils.
        byte[] postData = EncodingUtils.getBytes(requestData.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.postUrl(url, postData);

        // Called after the real post, handing the analytics helper the same URL and bytes.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);

    }

    /**
     * Detaches the view from its parent before destroying it, on API 15 and above. Its weak entry
     * in the registry remains until the view is garbage collected.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup wvParent = (ViewGroup) webView.getParent();
                if (wvParent != null) {
                    wvParent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            // Null, empty or whitespace-only scripts are skipped. Exceptions are printed, not
            // rethrown.
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim()))
                webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * URL检测
     */
    public static boolean isExcludedUrl(String url) {
        // A null URL gives false. Otherwise the result is true when either of the two substrings
        // appears anywhere in the URL.
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
