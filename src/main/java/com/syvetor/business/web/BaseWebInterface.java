/*
 * Lets pages running in a DWebView call native Android features through dsbridge. Most
 * `@JavascriptInterface` methods read a JSONObject from the page, then do a native action:
 * container UI, sharing, clipboard, account binding, downloads, image saving, ads, key-value
 * storage or encryption. They answer by return value, by `CompletionHandler.complete` or
 * `setProgressData`, or by loading a callback URL into the web view. The web view and its
 * WebContainer are held weakly and fetched again on every use, and work is skipped once they are
 * gone. WebView runs bridge methods off the UI thread, so UI work is posted through
 * `ThreadDispatcher.runOnMainThread`. The load calls create the ad helpers on first use and the
 * show, hide and tracking calls reuse them; `destory()` marks the object dead, drops references
 * and destroys ad workers.
 */
package com.syvetor.business.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.AesUtils;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.base.utils.Md5Utils;
import com.syvetor.base.utils.NotificationPermissionUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.cocos.bridge_interface.ICocosBridgeHandle;
import com.syvetor.business.cocos.feed_display_support.FeedAdBridge;
import com.syvetor.business.cocos.feed_display_support.FeedAdManager;
import com.syvetor.business.cocos.feed_display_support.JsCallback;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.share.ShareManager;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.VersionManager;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PageRecorder;
import com.syvetor.business.utils.PropertiesStore;
import com.syvetor.business.utils.SoftInputUtils;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.AdTipView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdCoreSdk;
import com.telmeno.core.gdtcore.apk.GdtApkType;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.DeviceIdProvider;
import unnamed.DownloadHelper;
import unnamed.LoginCallback2;
import unnamed.LoginResult;
import unnamed.MessageListener;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;
import unnamed.StatusBarUtils;
import unnamed.StoragePaths;
import unnamed.SwitchStore;
import unnamed.ThreadDispatcher;
import unnamed.UsageTimer;
import unnamed.CompletionHolder;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Implements the ICocosBridgeHandle contract, so the same calls serve both web pages and that
 * bridge. Many overrides just forward to the interface's static `s...` helpers.
 */
public class BaseWebInterface implements ICocosBridgeHandle {
    /**
     * Held weakly so the bridge does not keep the web view alive. `destory()` sets this field
     * itself to null, which is why `getWebView()` checks the reference before calling `get()`.
     */
    protected WeakReference<DWebView> webViewReference;
    /**
     * Weak so the bridge does not pin the hosting screen. `getContainer()` returns null once it is
     * collected, and most callers check for that before acting.
     */
    protected WeakReference<WebContainer> containerReference;

    /**
     * Strong reference that `destory()` sets to null. Posted runnables check it again when they
     * run, because the clear can happen between posting and running.
     */
    protected Context mContext;

    /**
     * Created lazily by `loadAdView` and bound to the first feed container view seen. `showAdView`
     * and `hideAdView` do nothing until it exists, and `trackMGet` and `trackMPrepare` ask it
     * first.
     */
    private FeedAdManager mFeedAdDisplaySupport;
    /**
     * Created lazily by `loadAdSdk`. `showAd` returns early while it is null, so a page must load
     * before it can show.
     */
    private FeedAdBridge mVideoAdSupport;
    /**
     * One dialog view shared by `preloadAdDialog`, `showAdDialog` and `closeAdDialog`. It is
     * created once and re-attached to the current activity on each use.
     */
    private AdDialogView mAdDialogView;
    /**
     * Tip overlay created by `showAd` when the page supplies tip content. Its text is updated by
     * the `loadAdSdk` callback (case 4), and it is removed by `destoryAdTipView()`.
     */
    AdTipView mAdTipView;
    /**
     * `destory()` destroys every non-null worker here and then sets the map to null.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Set to null in `destory()` along with the worker maps.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<String, Boolean>();
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Passed back into `sShowLoading` so the helper receives the dialog it returned last time, and
     * handed to `sHideLoading` by `hideLoading`.
     */
    private LoadingV2Dialog loadingV2Dialog;
    /**
     * Set to true only by `destory()`. Ad, dialog and title-bar methods read it, some inside
     * posted runnables, so work queued before teardown stops when it runs.
     */
    protected boolean isDestory = false;
    /**
     * `loadAdView` returns early while this is true. Its `onLoad` and `onError` callbacks set it
     * back to false.
     */
    private boolean mAdLoading = false;
    /**
     * Replaced by every `showCoverPageLoading` call. `hideCoverPageLoading` dismisses whichever
     * instance is stored here.
     */
    private CoverPageLoadingDialog coverPageLoadingDialog;

    /**
     * Keeps the context strongly but wraps the web view and container in weak references.
     */
    public BaseWebInterface(Context context, DWebView webView, WebContainer container) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null both after the reference was cleared and after the container was
     * garbage-collected, so every caller must handle null.
     */
    public WebContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public String getPheadString(JSONObject jsonObject) {
        return NetRequestParams.buildCommonParams(mContext, true).toString();
    }

    @JavascriptInterface
    public void showSharePage(JSONObject jsonObject) {
        // The route URI is a fixed prefix followed by the raw JSON text of the argument. The
        // page's whole object therefore ends up inside the URI that ARouter resolves.
        String value = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + jsonObject.toString();
        ARouter.getInstance()
                .build(Uri.parse(value))
                .navigation();
    }

    @JavascriptInterface
    public void share(JSONObject jsonObject, final CompletionHandler handler) {
        int shareType = jsonObject.optInt(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        JSONObject shareJson = jsonObject.optJSONObject(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        ShareManager.getInstance().setContext(mContext)
                .setShareJson(shareJson.toString())
                .setShareType(shareType)
                .setSource(getContainer().getWebviewTitle())
                .share(new UMShareListener() {
            // Nothing is sent when the share starts; the handler stays open until `onResult`,
            // `onError` or `onCancel`.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }
        });
    }

    @JavascriptInterface
    public void shareText(JSONObject jsonObject, final CompletionHandler handler) {
        int shareType = jsonObject.optInt(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        JSONObject shareJson = jsonObject.optJSONObject(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        ShareManager.getInstance().setContext(mContext)
                .setShareJson(shareJson.toString())
                .setShareType(shareType)
                .setSource(getContainer().getWebviewTitle())
                .shareText(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }
        });
    }

    @JavascriptInterface
    public void sharePic(JSONObject jsonObject, final CompletionHandler handler) {
        try {
            int shareType = jsonObject.optInt(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            String head = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(head)) {
                // `Base64.decode` throws IllegalArgumentException on bad input, which lands in the
                // catch below. `BitmapFactory.decodeByteArray` returns null for bytes it cannot
                // decode instead of throwing.
                byte[] bytes = Base64.decode(head, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                String tail = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                Bitmap bitmap = null;
                // The second image is decoded only when present; otherwise null is passed to
                // `shareImage` as the second bitmap.
                if (!TextUtils.isEmpty(tail)) {
                    byte[] tailBytes = Base64.decode(tail, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(tailBytes, 0, tailBytes.length);
                }
                ShareManager.getInstance().setContext(mContext)
                        .setShareType(shareType)
                        .setSource(getContainer().getWebviewTitle())
                        .shareImage(imageBitmap, bitmap, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                                handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();

            // For example, a corrupt Base64 field gives the page prefix + the exception text +
            // suffix, so the page still gets a reply on failure.
            handler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + e.getMessage() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        }
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enablePullToRefresh(JSONObject param) throws JSONException {
        if (param == null) {
            return;
        }
        final boolean enable = param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject param) throws JSONException {
        if (param == null) {
            return;
        }
        final boolean enable = param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enable);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject param) {
        if (param == null) {
            return;
        }
        final boolean enable = param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enable);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject param) {
        if (param == null) {
            return;
        }
        final boolean enable = param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void pullToRefresh(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void onRefreshComplete(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void close(JSONObject param) {
        WebContainer container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isAppInstall(JSONObject param) {
        return ICocosBridgeHandle.sIsAppinstall(param);
    }

    @Override
    @JavascriptInterface
    public void toast(JSONObject param) {
        ICocosBridgeHandle.sTosat(param);
    }

    @JavascriptInterface
    public void copyToClipboard(JSONObject param) throws JSONException {
        if (param == null) {
            return;
        }
        final String text = param.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // `destory()` may have cleared the context after this runnable was queued.
                if (mContext == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                cm.setText(text);
            }
        }, false);
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                    JSONObject resultObject = new JSONObject();
                    resultObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), cm.getText());
                    handler.complete(resultObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void setActionButtons(final JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.setActionButtons(jsonObject.toString());
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void launch(JSONObject param) {
        ICocosBridgeHandle.sLaunch(param, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                WebContainer container = getContainer();
                if (container != null) {
                    container.close();
                }
            }
        });
    }

    @JavascriptInterface
    public void launchSettingPage(JSONObject param) {
        SettingBean bean = new SettingBean();
        if (param != null) {
            bean.setShowPrivacy(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowUserTerm(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowSDKList(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowPermission(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowRollback(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowFeedback(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowLogoutAccount(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
            bean.setShowPushMessage(param.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true));
        }
        com.telmeno.core.support.functions.SettingPage.launch(mContext, bean);
    }

    @Override
    @JavascriptInterface
    public void showLoading(JSONObject param) {
        // The dialog returned is stored, so the next `showLoading` and `hideLoading` act on the
        // same instance. Nothing happens while the container is gone.
        if (getContainer() != null) {
            loadingV2Dialog = ICocosBridgeHandle.sShowLoading(getContainer().getActivity(), loadingV2Dialog, param);
        }
    }

    @Override
    @JavascriptInterface
    public void hideLoading(JSONObject param) {
        // May pass null when `showLoading` never ran; how null is handled is left to the static
        // helper.
        ICocosBridgeHandle.sHideLoading(loadingV2Dialog);
    }

    @JavascriptInterface
    public void bind(final JSONObject param, final CompletionHandler handler) {
        if (param == null) {
            return;
        }
        String type = param.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        int index = -1;
        // `optString` gives an empty string for a missing key, so `hashCode()` here works on a
        // non-null value. The hash comparison only pre-filters; the following `equals` confirms
        // the exact match.
        int hashCode = type.hashCode();
        if (hashCode != -1414960566) {
            if (hashCode == -791770330 && type.equals(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}))) {
                index = 0;
            }
        } else if (type.equals(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}))) {
            index = 1;
        }
        // `index` 0 takes the else branch below (WeChat); 1 takes the Alipay branch; any other
        // value falls through with no reply.
        if (index != 0) {
            if (index == 1) {
                // When the app is missing, the page gets a message plus status 0 immediately and
                // no authorization is started.
                if (!AppHelper.isAlipayInstalled()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(jsonObject.toString());
                    return;
                }
                alipayAuthorize(mContext, handler);
            }
        } else {
            // Same missing-app reply as the Alipay branch, checked before starting WeChat
            // authorization.
            if (!AppHelper.isWeixinInstalled(mContext)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsonObject.toString());
                return;
            }
            weixinAuthorize(mContext, handler);
        }
    }

    /**
     * The account service hands back an ApiRequest through `notifyEvent`, and this code sends it
     * with the main service. The other listener callbacks report failure instead. In every path
     * the reply is JSON with a status: 1 on success, 0 with a message otherwise.
     */
    private void weixinAuthorize(Context context, final CompletionHandler handler) {
        RouterServiceManager.getInstance().getAccountService().login(context, new MessageListener() {
            @Override
            public void notifyEvent(ApiRequest request) {
                try {
                    // The request result is turned into a status: a response leads to
                    // `sendSuccess`, a Volley error to `sendError`, and an exception thrown while
                    // sending falls to the catch with a fixed message.
                    RouterServiceManager.getInstance().getMainService().requestWithCallbacks(request,
                            response -> sendSuccess(handler, response),
                            error -> sendError(handler, error));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    handler.complete(jsonObject.toString());
                }
            }

            // The response body is not forwarded; the page only receives status 1.
            private void sendSuccess(CompletionHandler handler, JSONObject response) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            // `error.getMessage()` may be null, and `org.json` removes a key when `put` gets a
            // null value, so the reply may carry only the status 0.
            private void sendError(CompletionHandler handler, VolleyError error) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), error.getMessage());
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            @Override
            public void notifyMessage(String message) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            @Override
            public void reset() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }
        });
    }

    /**
     * Two steps: the account service runs the Alipay authorization, then the returned bean is sent
     * to `bindAlipayAccount`. Results use the same status-1/status-0 JSON shape as the WeChat
     * path.
     */
    private void alipayAuthorize(Context context, final CompletionHandler handler) {
        RouterServiceManager.getInstance().getAccountService().authorizeAlipay(context, new AlipayAuthCallback() {

            @Override
            public void onSuccess(AlipayAuthBean bean) {
                try {
                    RouterServiceManager.getInstance().getMainService().bindAlipayAccount(bean,
                            response -> sendSuccess(handler, response),
                            error -> sendError(handler, error));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    handler.complete(jsonObject.toString());
                }
            }

            private void sendSuccess(CompletionHandler handler, JSONObject response) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            private void sendError(CompletionHandler handler, VolleyError error) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), error.getMessage());
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            @Override
            public void onError(String message) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            @Override
            public void onCancel() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }
        });

    }

    @JavascriptInterface
    public void launchApp(JSONObject param, CompletionHandler handler) {
        JSONObject jsonObject = new JSONObject();
        if (param == null) {
            try {
                jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
            return;
        }

        String packagename = param.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packagename)) {
            try {
                jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
            return;
        }

        boolean success = AppUtils2.launchApp(mContext, packagename);
        try {
            jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), success ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(jsonObject.toString());
    }

    /**
     * Null when the container is gone, which several ad and dialog methods check for before
     * building views.
     */
    protected Activity getActivity() {
        WebContainer container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    /**
     * Null after `destory()` cleared the reference or after the view was collected.
     */
    protected DWebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    @JavascriptInterface
    public void reload(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }

            }
        });
    }


    @JavascriptInterface
    public void downloadFile(String url, String name) {
        if (mContext == null) {
            return;
        }

        if (name == null || TextUtils.isEmpty(name.trim())) {
            return;
        }

        DownloadHelper.getInstance(mContext).enqueueDownload(url, name, null, false);
        AppUtils2.showNotification(R.mipmap.business_app_icon, mContext, url, url + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

        // Toasts need a Looper thread. When already on the main thread it is shown directly;
        // otherwise it is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
        } else {
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(mContext, com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void login(JSONObject jsonObject, final CompletionHandler handler) {
        if (jsonObject == null) {
            return;
        }
        RouterServiceManager.getInstance().getAccountService().login(new LoginCallback2() {
            @Override
            public void onSuccess(LoginResult accountInfo) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), accountInfo.accessToken);
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }

            @Override
            public void onFailure(String msg) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 0);

                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void getLastPageInfo(JSONObject param, final CompletionHandler handler) {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), PageRecorder.getInstance().getLastPageName());
                    jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), PageRecorder.getInstance().getLastPageUrl());

                    WebContainer container = getContainer();
                    if (container != null && !TextUtils.isEmpty(container.getPathId())) {
                        jsonObject.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), container.getPathId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            }
        }, false);
    }

    @JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        JSONObject jsonObject1 = new JSONObject();
        boolean enabledNotification = NotificationPermissionUtils.areNotificationsEnabled2(mContext);

        jsonObject1.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), enabledNotification ? 1 : 0);
        handler.complete(jsonObject1.toString());

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), enabledNotification);
            SensorsDataAPI.sharedInstance().track(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openNotification(JSONObject jsonObject) throws JSONException {
        NotificationPermissionUtils.openNotificationSettings(mContext);
    }

    @JavascriptInterface
    public void savePicture(JSONObject jsonObject) throws JSONException {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String url = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

                if (mContext == null) {
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            saveBitmap((Bitmap) resource, transition);
                        }

                        public void saveBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            saveImageToGallery(bitmap, url, true);
                        }
                    });
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void saveBase64Picture(JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        ThreadDispatcher.runOnWorker(new Runnable() {
            @Override
            public void run() {
                final String base64Str = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

                if (mContext == null) {
                    return;
                }
                JSONObject resultObj = new JSONObject();
                if (!TextUtils.isEmpty(base64Str)) {
                    try {
                        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // No source URL exists for Base64 data, so an empty URL is passed and the
                        // gallery is not notified.
                        saveImageToGallery(bitmap, "", false);

                        resultObj.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 1);
                        handler.complete(resultObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();

                        try {
                            resultObj.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), 2);
                            handler.complete(resultObj.toString());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The file name is the current time in milliseconds under `StoragePaths.logDir`, plus an
     * extension chosen by the URL suffix test. For example, at time 123456 a URL ending in the
     * tested suffix gives `<logDir>/123456` + the PNG extension and PNG compression; any other URL
     * gives the JPEG extension and JPEG compression. The same millisecond string is also passed on
     * separately.
     */
    private void saveImageToGallery(Bitmap bitmap, String url, boolean notifyToGallery) {
        if (mContext == null) {
            return;
        }

        String timeMillis = System.currentTimeMillis() + "";
        String destFileName = StoragePaths.logDir + File.separator + timeMillis;

        Bitmap.CompressFormat format;
        if (url.endsWith(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}))) {
            destFileName += com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
            format = Bitmap.CompressFormat.PNG;
        } else {
            destFileName += com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
            format = Bitmap.CompressFormat.JPEG;
        }
        FileUtils.saveImageToGallery(mContext, bitmap, notifyToGallery, destFileName, timeMillis, format);
    }

    @JavascriptInterface
    public void launchMini(JSONObject jsonObject) throws JSONException {
        String path = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        String extendData = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), ParamConstants.DEFAULT_MINI_USER_NAME);
        int env = jsonObject.optInt(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

        if (env == 0) {
            env = 0;
        }

        // The API object is created for the app id in ParamConstants, so this depends on that
        // registration being configured.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ParamConstants.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = extendData;

        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = env;
        api.sendReq(req);
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final boolean enable = jsonObject.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableUploadAdSdkStatistic(enable);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void loadAdSdk(JSONObject nativeParams, final CompletionHandler completionHandler) {
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if(getActivity() == null){
            return;
        }
        if (nativeParams == null) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> {
            if (mVideoAdSupport == null) {
                mVideoAdSupport = new FeedAdBridge(getActivity());
            }
            try {
                AdResultHandler jsCallback = new AdResultHandler() {
                    @Override
                    public void fillAdInfo(JSONObject obj) {
                        super.fillAdInfo(obj);

                    }

                    @Override
                    public void call(String str) {
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            sendResultToWeb(jSONObject, completionHandler);
                            switch (jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)) {
                                case 4: {
                                    if (mAdTipView == null) break;
                                    mAdTipView.setTipText(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    break;
                                }
                                case 6: {
                                    destoryAdTipView();
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendResultToWeb(result, completionHandler);
                    }

                    @Override
                    public void onLoad() {
                    }

                    @Override
                    public void onShow() {
                        // 广告曝光
                    }

                    @Override
                    public void onClick() {
                        // 广告点击
                    }

                    @Override
                    public void onClose() {
                    }

                };

                // The worker is attached only after `loadAd` returns. A callback fired from inside
                // `loadAd` itself would run `fillAdInfo` with no worker and add no ad details.
                AdWorker adWorker = mVideoAdSupport.loadAd(nativeParams, jsCallback);
                jsCallback.setAdWorker(adWorker);
            } catch (Exception e) {

            }
        });
    }

    /**
     * 加载信息流广告
     */
    @Override
    @JavascriptInterface
    public void loadAdView(JSONObject nativeParams) {
        if (isDestory) {
            return;
        }
        if (mAdLoading) {
            return;
        }
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if (nativeParams == null) {
            return;
        }

        WebContainer container = getContainer();
        if (container == null) {
            return;
        }
        FeedAdContainerView feedAdContainerView = container.getFeedAdContainer();
        if (feedAdContainerView == null) {
            return;
        }

        ThreadDispatcher.runOnMainThread(() -> {
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdManager(feedAdContainerView, getActivity());
            }

            try {
                AdResultHandler jsCallback = new AdResultHandler() {
                    @Override
                    public void fillAdInfo(JSONObject obj) {
                        super.fillAdInfo(obj);
                    }

                    @Override
                    public void call(String str) {
                        DWebView dWebView = getWebView();
                        if (dWebView != null) {
                            try {
                                JSONObject jSONObject = new JSONObject(str);
                                fillAdInfo(jSONObject);
                                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                                dWebView.loadUrl(str);
                                SensorsDataAutoTrackHelper.loadUrl2(dWebView, str);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        LogUtils.log("loadFeedAdView: onError====" + errCode + ":" + errMsg);
                        // Clears the in-progress flag so a later `loadAdView` is not blocked after
                        // a failed load.
                        mAdLoading = false;
                    }

                    @Override
                    public void onLoad() {
                        // Clears the flag on a successful load, the second way out of the loading
                        // state.
                        mAdLoading = false;
                    }

                    @Override
                    public void onShow() {
                        // 广告曝光
                    }

                    @Override
                    public void onClick() {
                        // 广告点击
                    }

                    @Override
                    public void onClose() {
                    }

                };

                AdWorker adWorker = mFeedAdDisplaySupport.loadAd(nativeParams, jsCallback);
                jsCallback.setAdWorker(adWorker);
            } catch (Exception e) {
            }
        });
    }

    @Override
    @JavascriptInterface
    public void showAd(JSONObject nativeParams) {
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if (mVideoAdSupport == null) {
            return;
        }
        if (nativeParams == null) {
            return;
        }

        ThreadDispatcher.runOnMainThread(() -> {
            try {
                destoryAdTipView();
                String siteId = nativeParams.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                if(!TextUtils.isEmpty(nativeParams.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{})))) {
                    mAdTipView = new AdTipView(getActivity());
                    mAdTipView.setTipContent(siteId,
                            nativeParams.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{})),
                            nativeParams.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{})));
                }
                mVideoAdSupport.showAd(nativeParams);

                // Sent right after `showAd` is called: the site id with -1, through a callback URL
                // and the analytics hook. It does not wait for an ad event.
                JSONObject result = new JSONObject();

                try {
                    result.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), siteId);
                    result.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String callbackUrl = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + result.toString() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
                    webView.loadUrl(callbackUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, callbackUrl);

                }
            } catch (Exception e) {

            }
        });
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject) throws JSONException {
        AdCoreSdk.dispatchAction(mContext, jsonObject.toString());
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject jsonObject) throws JSONException {
        // A missing key gives an empty string, which is still passed to `setStartFrom`.
        String startFrom = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        AdCoreSdk.setStartFrom(startFrom);
    }

    @JavascriptInterface
    public void updateCoveredTitleBar(final JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                WebContainer container = getContainer();
                if (container != null) {
                    container.updateCoveredActionBar(jsonObject);
                }

                JSONObject pointJson = new JSONObject();
                try {
                    pointJson.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), DisplayUtil.pxToDp(DeviceUtils.getStatusBarHeight(mContext)));
                    pointJson.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), DisplayUtil.pxToDp(mContext.getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height)));
                    handler.complete(pointJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void showAdView(JSONObject nativeParams) {
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if (isDestory) {
            return;
        }
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (nativeParams == null) {
            return;
        }

        WebContainer container = getContainer();
        if (container == null) {
            return;
        }

        ThreadDispatcher.runOnMainThread(() -> {
            try {
                mFeedAdDisplaySupport.updatePosition(nativeParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void hideAdView(JSONObject nativeParams) {
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (nativeParams == null) {
            return;
        }

        ThreadDispatcher.runOnMainThread(() -> {
            try {
                mFeedAdDisplaySupport.hideAd(nativeParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void preloadAdDialog(JSONObject jsonObject) throws JSONException {
        if (ConfigManager.getInstance().isEnabledFlag()) {
            return;
        }
        if (jsonObject == null) {
            return;
        }

        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                String adCode = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                if (mAdDialogView == null) {
                    mAdDialogView = new AdDialogView(getActivity());
                }
                mAdDialogView.attachToActivity(getActivity());
                mAdDialogView.loadBanner(adCode);
            }
        }, false);
    }

    @JavascriptInterface
    public void showAdDialog(final JSONObject jsonObject, final CompletionHandler handler) {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                try {
                    if (mAdDialogView == null) {
                        mAdDialogView = new AdDialogView(getActivity());
                    }
                    mAdDialogView.attachToActivity(getActivity());
                    AdDialogBean bean = JSON.parseObject(jsonObject.toString(), AdDialogBean.class);

                    mAdDialogView.bindData(bean, new AdDialogView.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(String resultMsg) {
                            JSONObject result = new JSONObject();
                            try {
                                result.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), resultMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.complete(result.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, false);
    }

    @JavascriptInterface
    public void closeAdDialog(JSONObject jsonObject) {
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mAdDialogView != null) {
                    mAdDialogView.dismiss();
                }
            }
        }, false);
    }

    /**
     * Sets the flag first, so runnables already queued that check `isDestory` return instead of
     * using torn-down state. Then it clears the web view reference and context, releases
     * ShareManager, destroys workers in both worker maps, and removes the tip view. The container
     * reference is left in place.
     */
    public void destory() {
        isDestory = true;
        webViewReference = null;
        mContext = null;
        ShareManager.getInstance().release();

        if (mAdWorkers != null) {
            for (AdWorker adw : mAdWorkers.values()) {
                if (adw != null) {
                    adw.destroy();
                }
            }
            mAdWorkers = null;
        }
        mAdLoaded = null;
        destoryAdTipView();

        if (mAdWorkersForNative != null) {
            for (AdWorker adw : mAdWorkersForNative.values()) {
                if (adw != null) {
                    adw.destroy();
                }
            }
            mAdWorkersForNative = null;
        }
    }

    /**
     * Hides the view and then sets the field to null, so calling it again, as `showAd` and
     * `destory()` both do, does nothing.
     */
    final void destoryAdTipView() {
        if (mAdTipView != null) {
            mAdTipView.hide();
            mAdTipView = null;
        }
    }

    @Override
    @JavascriptInterface
    public void getLaunchStatus(JSONObject param, CompletionHandler handler) {
        EventBus.getDefault().post(new CompletionHolder(handler));
    }

    @Override
    @JavascriptInterface
    public String getNetworkState(JSONObject param) {
        return ICocosBridgeHandle.sGetNetworkState();
    }

    @Override
    @JavascriptInterface
    public void getNetworkStateCompletionHandler(JSONObject param, CompletionHandler handler) {
        handler.complete(ICocosBridgeHandle.sGetNetworkState());
    }

    /**
     * Holds the single listener registered with NetworkUtils, so that re-registering or
     * unregistering can remove it.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    @JavascriptInterface
    public void registerNetworkStatusChangedListener(JSONObject param) {
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
        JSONObject a = new JSONObject();
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                try {
                    a.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String callbackUrl = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + a.toString() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
                    webView.loadUrl(callbackUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, callbackUrl);
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                try {
                    a.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getWebView() != null) {
                    DWebView webView = getWebView();
                    String callbackUrl = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + a.toString() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
                    webView.loadUrl(callbackUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, callbackUrl);
                }
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @JavascriptInterface
    public void unregisterNetworkStatusChangedListener(JSONObject param) {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @Override
    @JavascriptInterface
    public void openByBrowser(JSONObject param, CompletionHandler handler) {
        // Uses the stored context, which is null after `destory()`.
        ICocosBridgeHandle.sOpenByBrowser(mContext, param, handler);
    }

    @Override
    @JavascriptInterface
    public void showNoNetworkDialog(JSONObject param, CompletionHandler handler) {
        // The shared helper receives the handler and decides when to complete it.
        ICocosBridgeHandle.sShowNoNetworkDialog(mContext, handler);
    }

    @JavascriptInterface
    public void getStatusBarHeight(JSONObject jsonObject, CompletionHandler handler) {

        int statusBarHeight = BarUtils.getStatusBarHeight();

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(jsonObject1.toString());
    }

    @Override
    @JavascriptInterface
    public String getItem(JSONObject param) {
        // Synchronous read through the shared storage helper.
        return ICocosBridgeHandle.sGetItem(param);
    }

    @Override
    @JavascriptInterface
    public boolean setItem(JSONObject param) {
        // Returns the helper's success flag directly to the page.
        return ICocosBridgeHandle.sSetItem(param);
    }

    @Override
    @JavascriptInterface
    public void removeItem(JSONObject param) {
        // Removal goes through the same shared helper as `getItem` and `setItem`.
        ICocosBridgeHandle.sRemoveItem(param);
    }

    @Override
    @JavascriptInterface
    public double notchHeight(JSONObject param) {
        double height = ICocosBridgeHandle.sNotchHeight(getActivity());
        if (ParamConstants.CHANNEL.startsWith(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{})) && height == 0) {
            height = DisplayUtil.pxToDp(BarUtils.getStatusBarHeight());
        }
        return height;
    }

    @Override
    @JavascriptInterface
    public String userInfo(JSONObject param) {
        // Returns the shared helper's user-info string unchanged.
        return ICocosBridgeHandle.sUserInfo();
    }


    @Override
    @JavascriptInterface
    public boolean isCloseAd(JSONObject o) {
        return ConfigManager.getInstance().isOneTimeFlagTaken();
    }


    @Override
    @JavascriptInterface
    public void downloadApk(JSONObject param) {
        // Starts the APK download with no reply to the page.
        ICocosBridgeHandle.sDownloadApk(param);
    }

    @Override
    @JavascriptInterface
    public void downloadApkByProgressRate(JSONObject param, CompletionHandler handler) {
        // Progress and completion are reported through the handler by the shared helper.
        ICocosBridgeHandle.sDownloadApkByProgressRate(param, handler);
    }

    @Override
    @JavascriptInterface
    public void downloadedApkFileList(JSONObject param, CompletionHandler handler) {
        // The handler receives the list of downloaded APK files from the shared helper.
        ICocosBridgeHandle.sDownloadApkFile(param, handler);
    }

    @Override
    @JavascriptInterface
    public String saveDateForCompress(JSONObject param) {
        // Returns whatever string the shared helper produces for the argument.
        return ICocosBridgeHandle.sSaveDateForCompress(param);
    }

    @Override
    @JavascriptInterface
    public void vibrate(JSONObject param) {
        // Vibration settings are read from the argument by the shared helper.
        ICocosBridgeHandle.sVibrate(param);
    }

    @JavascriptInterface
    public String value(JSONObject param) {
        String value = param.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        String toValue = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + value.toLowerCase()
                + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
        String signValue = Md5Utils.md5(toValue);
        return signValue.toLowerCase();
    }

    /**
     * 启动应用权限申请流程
     */
    @JavascriptInterface
    public void startPermissionRequest(JSONObject jsonObject) {
        // The no-argument Handler uses the calling thread's Looper, so `checkPermission` is queued
        // on that thread rather than run inline.
        Handler handler = new Handler();
        handler.post(MustCheckPermissionActivity::checkPermission);
    }


    /**
     * 获取APP使用时长
     */
    @JavascriptInterface
    public long getAppUserTime(JSONObject jsonObject) {
        // Total usage time kept by UsageTimer; the unit is whatever that timer reports.
        return UsageTimer.getInstance().getTotalTime();
    }

    /**
     * 是否跳过广告
     */
    @JavascriptInterface
    public boolean isSkipAd(JSONObject jsonObject) {
        // Returns true when the device id equals the configured skip value. Otherwise, when the
        // switch is on, it reads a stored property; `Boolean.parseBoolean` is true only for "true"
        // in any letter case. In every other case it returns false.
        if (TextUtils.equals(DeviceIdProvider.getDeviceId(AppHelper.getApplication()), ParamConstants.SKIP_AD_SOURCE)) {
            return true;
        } else if (SwitchStore.getEnabled()) {
            String isSkipAd = PropertiesStore.getInstance().getProperty(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            return Boolean.parseBoolean(isSkipAd);
        }

        return false;
    }

    @JavascriptInterface
    public void showCoverPageLoading(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        String title = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        boolean showLoading = jsonObject.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), true);
        boolean forceHide = jsonObject.optBoolean(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), false);
        if (coverPageLoadingDialog != null) {
            ThreadDispatcher.runOnMainThread(() -> {
                coverPageLoadingDialog.dismiss();
            });
        }

        ThreadDispatcher.runOnMainThread(() -> {
            coverPageLoadingDialog = new CoverPageLoadingDialog(getActivity(), title, showLoading, forceHide);
            coverPageLoadingDialog.show();
        });
    }

    @JavascriptInterface
    public void hideCoverPageLoading(JSONObject jsonObject) {
        // Dismisses the last created dialog on the main thread; the field is kept, so a second
        // call dismisses the same instance again.
        if (coverPageLoadingDialog != null) {
            ThreadDispatcher.runOnMainThread(() -> {
                coverPageLoadingDialog.dismiss();
            });
        }
    }

    @JavascriptInterface
    public boolean isNaturalChannel(JSONObject jsonObject) {
        return ConfigManager.getInstance().readFlagDefaultFalse();
    }


    @JavascriptInterface
    public void logout(JSONObject jsonObject) {
        AdCoreSdk.logout(getContainer().getActivity());
    }


    /**
     * Kept open between `onInputHeight` and `offInputHeight`, so height changes can be streamed
     * with `setProgressData` and finished with a single `complete`.
     */
    private CompletionHandler inputHeightHandler;

    /**
     * 键盘弹起的通知
     */
    @JavascriptInterface
    public void onInputHeight(JSONObject jsonObject, CompletionHandler handler) {
        inputHeightHandler = handler;
        SoftInputUtils.observeSoftInput(getActivity(), height -> {
            if (inputHeightHandler != null) {
                inputHeightHandler.setProgressData(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + DisplayUtil.pxToDp(height) + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

                if (height == 0) {
                    BarUtils.setNavBarVisibility(getActivity(), false);
                }
            }
        });
    }

    /**
     * 不监听键盘弹起通知
     */
    @JavascriptInterface
    public void offInputHeight(JSONObject jsonObject) {
        // Stops watching first, then sends the final keyboard height from the window. Unlike the
        // streamed values, this one is not converted to dp. The handler is then cleared so later
        // keyboard events are not sent.
        SoftInputUtils.detachSoftInputListener(getActivity().getWindow());

        if (inputHeightHandler != null) {
            inputHeightHandler.complete(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + SoftInputUtils.getKeyboardHeight(getActivity().getWindow()) + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            inputHeightHandler = null;
        }
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject jsonObject) {
        String tokenJsonString = RouterServiceManager.getInstance().getPushService().getInfo();
        if (tokenJsonString != null) {
            try {
                JSONObject infoJson = new JSONObject(tokenJsonString);
                return infoJson.toString();
            } catch (Exception e) {
            }
        }

        return com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
    }


    @JavascriptInterface
    public void showOpenOrInstallAppDialog(JSONObject jsonObject) {
        com.telmeno.core.gdtcore.apk.GdtApkDialog.show(new com.telmeno.core.gdtcore.apk.GdtApkDialogListener() {
            @Override
            public void onDialogShow(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onButtonClick(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @JavascriptInterface
    public String et(JSONObject jsonObject) {
        String data = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        String key = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        LoginResult accountInfo = RouterServiceManager.getInstance().getAccountService().getUserInfo();
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.secret)) {
            try {
                return AesUtils.encrypt(data, accountInfo.secret, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    @JavascriptInterface
    public String dt(JSONObject jsonObject) {
        String data = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        String key = jsonObject.optString(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        LoginResult accountInfo = RouterServiceManager.getInstance().getAccountService().getUserInfo();
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.secret)) {
            try {
                return AesUtils.decrypt(data, accountInfo.secret, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    @JavascriptInterface
    public void showPackageInfo(JSONObject jsonObject) {
        Activity activity = ActivityUtils.getActivityByContext(mContext);
        RouterServiceManager.getInstance().getMainService().showPackage(activity);
    }

    @JavascriptInterface
    public void trackMGet(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + jsonObject.toString());
        if (mFeedAdDisplaySupport != null) {
            if (mFeedAdDisplaySupport.trackGet(jsonObject)) {
                return;
            }
        }
        if (mVideoAdSupport != null) {
            if (mVideoAdSupport.trackGet(jsonObject)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void trackMPrepare(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        LogUtils.log(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + jsonObject.toString());
        if (mFeedAdDisplaySupport != null) {
            if (mFeedAdDisplaySupport.trackPrepare(jsonObject)) {
                return;
            }
        }
        if (mVideoAdSupport != null) {
            if (mVideoAdSupport.trackPrepare(jsonObject)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void enterMainPage(JSONObject jsonObject) {
        StatisticsReporter.reportStage6();
        VersionManager.INSTANCE.checkAndFetch(-2);
    }

    @JavascriptInterface
    public void enableLightStatusBar(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> StatusBarUtils.setLightStatusBar(getActivity()));
    }

    @JavascriptInterface
    public void disableLightStatusBar(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        ThreadDispatcher.runOnMainThread(() -> StatusBarUtils.clearLightStatusBar(getActivity()));
    }

    @JavascriptInterface
    public boolean isLightStatusBar(JSONObject jsonObject) {
        return StatusBarUtils.isLightStatusBar(getActivity());
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject jsonObject) throws JSONException {
        return "";
    }


    /**
     * 把广告回调结果转发给web
     */
    abstract class AdResultHandler implements JsCallback {
        protected AdWorker adWorker;

        public void setAdWorker(AdWorker worker) {
            adWorker = worker;
        }

        /**
         * Adds ad details, then sends the result two ways: as progress data on the handler, which
         * leaves it open for more events, and as a callback URL in the web view, mirrored to the
         * analytics hook. The URL step is skipped when the web view is gone.
         */
        public void sendResultToWeb(JSONObject result, CompletionHandler completionHandler) {
            fillAdInfo(result);
            completionHandler.setProgressData(result.toString());
            DWebView webView = getWebView();
            if (webView != null) {
                String callbackUrl = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}) + result.toString() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});
                webView.loadUrl(callbackUrl);
                SensorsDataAutoTrackHelper.loadUrl2(webView, callbackUrl);
            }
        }

        /**
         * Adds the source type, position id and eCPM from the attached worker's loader. It adds
         * nothing before `setAdWorker` runs or when the loader is null. A missing source leaves
         * the source type null, and org.json's `put` then removes that key.
         */
        public void fillAdInfo(JSONObject obj) {
            if (adWorker != null) {
                AdLoader adLoader = adWorker.getAdLoader();
                if (adLoader != null) {
                    AdSource source = adLoader.getSource();
                    String adSource = null;
                    if (source != null) {
                        adSource = source.getSourceType();
                    }
                    String positionId = adLoader.getPositionId();
                    try {
                        obj.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), adSource);
                        obj.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), positionId);
                        obj.put(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), adLoader.getAdInfo().getEcpm());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
