/*
 * Declares the calls a game page can make over the bridge, each taking that call's JSON arguments,
 * together with static helpers that hold the shared logic. Arguments are read with the opt methods
 * under keys decoded by StringDecoder, so a missing field falls back to a default instead of
 * throwing. Synchronous calls return a value or a JSON string directly. Asynchronous calls report
 * through the dsbridge CompletionHandler: setProgressData sends intermediate updates and complete
 * sends the final reply. The toast helper posts to the main thread, and the scan for downloaded
 * APKs runs on TaskExecutor.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.CompressUtils;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.base.utils.IntentUtils2;
import com.syvetor.base.utils.NotchUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.download.update.DownloadNotificationCreator;
import com.syvetor.business.download.update.ExternalCacheFileProvider;
import com.syvetor.business.download.update.ForwardingListenerFactory;
import com.syvetor.business.download.update.NoOpUpdateTask;
import com.syvetor.business.download.update.NotificationInstallCreator;
import com.syvetor.business.download.update.UpdateFileCache;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadListener;
import unnamed.RouterServiceManager;
import unnamed.TaskExecutor;
import unnamed.ThreadDispatcher;
import unnamed.UpdateConfiguration;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;

import wendu.dsbridge.CompletionHandler;

public interface ICocosBridgeHandle {
    void toast(JSONObject object);

    void hideLoading(JSONObject object);

    void showLoading(JSONObject object);

    void launch(JSONObject object);

    String getItem(JSONObject object);

    boolean setItem(JSONObject object);

    void removeItem(JSONObject object);

    double notchHeight(JSONObject object);

    String userInfo(JSONObject object);

    void close(JSONObject object);

    void downloadApkByProgressRate(JSONObject object, CompletionHandler handler);

    boolean isAppInstall(JSONObject object);

    void downloadApk(JSONObject object);

    void downloadedApkFileList(JSONObject object, CompletionHandler handler);

    String saveDateForCompress(JSONObject object);

    void enableOnBackpressed(JSONObject object);

    void vibrate(JSONObject object);

    String getPheadString(JSONObject object);

    void enableOnResumeOnPause(JSONObject object);

    void loadAdSdk(JSONObject object, CompletionHandler handler);

    void loadAdView(JSONObject object);

    void showAdView(JSONObject object);

    void hideAdView(JSONObject object);

    void showAd(JSONObject object);

    boolean isCloseAd(JSONObject object);

    void openByBrowser(JSONObject object, CompletionHandler handler);

    String getNetworkState(JSONObject object);

    void showNoNetworkDialog(JSONObject object, CompletionHandler handler);

    void getLaunchStatus(JSONObject object, CompletionHandler handler);

    void getNetworkStateCompletionHandler(JSONObject object, CompletionHandler handler);

     /**
      * The handler is completed with an empty JSON object, "{}", only when the main service's
      * dialog invokes its callback, so the bridge reply waits until the dialog reports back.
      */
     static void sShowNoNetworkDialog(Context context, final CompletionHandler handler) {
        RouterServiceManager.getInstance().getMainService().showNoNetworkDialog(context, () -> {
            JSONObject mRetJson = new JSONObject();
            handler.complete(mRetJson.toString());
        });
    }

    /**
     * Opens the URL from the arguments through IntentUtils2 and replies with a one-field JSON
     * object saying whether the open succeeded. The handler is completed even if writing that
     * field fails; it then receives "{}".
     */
    static void sOpenByBrowser(Context context, JSONObject object, final CompletionHandler handler) {
        String url = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject mRetJson = new JSONObject();
        try {

            boolean isOk = IntentUtils2.openUri(context, url);
            if (isOk) {
                mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}),true);
            } else {
                mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}),false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(mRetJson.toString());
    }


    /**
     * Maps the current network type to a label and wraps it in a one-field JSON string.
     */
    static String sGetNetworkState() {
        // Stays empty when the device is not connected or the type is not one of the listed cases,
        // so the reply then carries an empty value.
        String netType = "";
        if (NetworkUtils.isConnected()) {
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_ETHERNET:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case NETWORK_WIFI:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case NETWORK_4G:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case NETWORK_3G:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case NETWORK_2G:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case NETWORK_UNKNOWN:
                    netType = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                default:
                    break;
            }
        }
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{},new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }


    /**
     * Does nothing for a null object or an empty message. The toast is posted to the main thread,
     * so the bridge may call this from any thread. It uses the Application context, so no activity
     * is needed.
     */
    static void sTosat(JSONObject object) {
        if (null == object) {
            return;
        }

        String message = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadDispatcher.runOnMainThread(() -> {
            ToastUtils.makeToast(AppHelper.getApplication(), message, Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Builds an ARouter postcard from the URI field and navigates. When the boolean flag is set,
     * navigation goes through the given callback with a null context; otherwise it is plain
     * navigation. A null object, an empty URI, or any exception while parsing or navigating ends
     * the call silently.
     */
    static void sLaunch(JSONObject object, NavCallback callback) {
        if (null == object) {
            return;
        }
        String uri = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean isJson = object.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);

        if (TextUtils.isEmpty(uri)) {
            return;
        }

        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(uri));
            if (isJson)
                postcard.navigation(null, callback);
            else
                postcard.navigation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The three storage helpers all build the stored key as the same decoded prefix followed by
     * the caller's key. A value written by sSetItem is therefore found by sGetItem and sRemoveItem
     * given the same key. The default here comes from the arguments and is empty when absent.
     */
    static String sGetItem(JSONObject object) {
        String key = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String defValue = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        return PrefsHelper.getPrimaryPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defValue);
    }


    static boolean sSetItem(JSONObject object) {
        String key = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String value = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        PrefsHelper prefsHelper = PrefsHelper.getPrimaryPrefs(AppHelper.getApplication());
        prefsHelper.putString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, value);
        // Returns whatever commit reports, so the game learns whether the write went through.
        return prefsHelper.commit();
    }


    static void sRemoveItem(JSONObject object) {
        PrefsHelper prefsHelper = PrefsHelper.getPrimaryPrefs(AppHelper.getApplication());
        String key = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        prefsHelper.remove(StringDecoder.decode(new byte[]{},new byte[]{}) + key);
    }

    /**
     * Reuses the passed dialog, or creates one on the activity behind the context, falling back to
     * the top activity. The dialog is returned, and the caller must keep it to pass back here and
     * to sHideLoading. With no activity available, this returns null and shows nothing. A null
     * object shows the dialog without changing its image or cancelable setting.
     */
    static LoadingV2Dialog sShowLoading(Context context, LoadingV2Dialog loadingDialog, JSONObject object) {
        if (null == loadingDialog) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (null == activity) {
                activity = ActivityUtils.getTopActivity();
            }
            if (null != activity) {
                loadingDialog = new LoadingV2Dialog(activity);
            }
        }

        if (null != loadingDialog) {
            if (null != object) {
                String gifUrl = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
                // Cancelable defaults to false, so the user cannot dismiss the dialog unless the
                // arguments allow it.
                boolean cancelable = object.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
                loadingDialog.setImageUrl(gifUrl);
                loadingDialog.setCancelable(cancelable);
            }
            loadingDialog.show();
        }
        return loadingDialog;
    }

    static void sHideLoading(LoadingV2Dialog loadingDialog) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the status bar height converted from pixels to dp, as a double for the bridge.
     */
    static double sNotchHeight(Activity activity) {
        int notchDp = NotchUtils.getStatusBarHeight(activity);
        return DisplayUtil.pxToDp(notchDp);
    }

    /**
     * Serializes the account service's user info object with fastjson.
     */
    static String sUserInfo() {
        return JSON.toJSONString(RouterServiceManager.getInstance().getAccountService().getUserInfo());
    }

    /**
     * Starts a download through UpdateManager into the external cache file provider. The APK name
     * defaults to the current time in milliseconds when absent. A forced download gets no download
     * notification creator, while the install notification creator is set in both cases.
     */
    static void sDownloadApk(JSONObject object) {
        boolean forceReload = object.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        String url = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        String apkName = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(System.currentTimeMillis()));
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForce(forceReload);
        updateInfo.setUrl(url);
        updateInfo.setApkName(apkName);
        UpdateConfiguration configuration = UpdateConfiguration.create();
        configuration.setFileProvider(new ExternalCacheFileProvider());
        if (!forceReload) configuration.setNotificationCreator(new DownloadNotificationCreator());
        configuration.setInstallNotificationCreator(new NotificationInstallCreator());
        configuration.setUpdateTask(new NoOpUpdateTask());
        UpdateManager.getInstance().download(updateInfo, configuration);
    }

    /**
     * Returns false for a null object or an empty package name, before AppHelper is asked.
     */
    static boolean sIsAppinstall(JSONObject object) {
        if (null == object) {
            return false;
        }
        String pkName = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(pkName)) {
            return false;
        }

        return AppHelper.isAppInstalled(AppHelper.getApplication(), pkName);
    }

    /**
     * Downloads into the directory named by the arguments, or a decoded default when absent. The
     * file is named after the title, which defaults to the URL. An empty URL returns without
     * touching the handler, so no reply is sent. The listener writes a status number under a
     * decoded key. Status 0 on start and 1 with progress go through setProgressData. Status -1 on
     * error or 2 on success goes through complete, which ends the call.
     */
    static void sDownloadApkByProgressRate(JSONObject object, final CompletionHandler handler) {
        String url = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        String title = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), url);
        String downloadPath = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForce(false);
        updateInfo.setUrl(url);
        updateInfo.setApkName(title);
        UpdateConfiguration configuration = UpdateConfiguration.create();
        // sDownloadApkFile later looks for results using the same path and title fields through
        // UpdateFileCache.
        configuration.setFileProvider(new UpdateFileCache(downloadPath));
        configuration.setUpdateTask(new NoOpUpdateTask());
        configuration.setListenerFactory(new ForwardingListenerFactory(new DownloadListener() {
            @Override
            public void onStart() {
                JSONObject mRetJson = new JSONObject();
                try {
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(mRetJson.toString());
            }

            @Override
            public void onProgress(long sofar, long totals) {
                JSONObject mRetJson = new JSONObject();
                // Example: 50 of 200 bytes gives a rate of 0.25, and 25.0 is passed to the decoded
                // format. A rate above 1 reports a fixed decoded string instead of a percentage.
                double rate = (double) sofar / totals;
                String rateStr;
                if (rate > 1D) {
                    rateStr = StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    rateStr = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), (double) ((sofar * 1.0d) / (totals * 1.0d)) * 100) + StringDecoder.decode(new byte[]{},new byte[]{});
                }
                try {
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), sofar);
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), totals);
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), rateStr);
                    // Each progress update carries the bytes so far, the total, the formatted rate
                    // and status 1.
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(mRetJson.toString());
            }

            @Override
            public void onError(Throwable throwable) {
                JSONObject mRetJson = new JSONObject();
                try {
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(mRetJson.toString());
            }

            @Override
            public void onSuccess(File file) {
                JSONObject mRetJson = new JSONObject();
                try {
                    mRetJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(mRetJson.toString());
            }
        }));
        UpdateManager.getInstance().download(updateInfo, configuration);
    }

    /**
     * 查找已下载且完整的APK
     */
    static void sDownloadApkFile(JSONObject object, final CompletionHandler handler) {
        // Returns without completing the handler when the array field is absent. The length is
        // read before the task is queued. The scan runs on TaskExecutor because it lists
        // directories and validates archive files.
        JSONArray apkInfoArray = object.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (apkInfoArray != null) {
            int size = apkInfoArray.length();
            TaskExecutor.getInstance().execute(() -> {
                try {
                    // Collects the caller's own request entries whose APK exists and passes
                    // validation, so the reply is a subset of what was sent.
                    JSONArray mRetJson = new JSONArray();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = apkInfoArray.getJSONObject(i);
                        String url = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
                        String title = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), url);
                        String downloadPath = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        //根据名字先查找对应的apk是否存在
                        File cacheDir = UpdateFileCache.getCacheDir2(downloadPath);
                        // listFiles returns null for a missing or unreadable directory, which
                        // skips that entry.
                        File[] files = cacheDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.getName().equals(UpdateFileCache.buildApkName(title))) {
                                    // Only the first non-directory file with the built name is
                                    // checked; the loop breaks after it whether or not the file is
                                    // valid.
                                    if (!file.isDirectory()) {
                                        //检查apk是否完整
                                        if (AppUtils2.isValidApkArchive(AppHelper.getApplication(), file.getAbsolutePath())) {
                                            mRetJson.put(jsonObject);
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                    }
                    JSONObject emptyJson = new JSONObject();
                    // The filtered array is wrapped under a decoded key. With no matches, the
                    // reply holds an empty array.
                    emptyJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), mRetJson);
                    handler.complete(emptyJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Adds the current time to the caller's object, which changes that object. It then compresses
     * the JSON bytes with CompressUtils and returns them as single-line Base64. If anything
     * throws, the plain JSON text is returned instead, including the timestamp if it was already
     * added.
     */
    static String sSaveDateForCompress(JSONObject object) {
        try {
            object.put(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
            byte[] srcbit = object.toString().getBytes();
            byte[] result = CompressUtils.compress(srcbit, 3);
            return new String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Vibrates for the requested number of milliseconds, 500 when absent, and does nothing on
     * devices that report no vibrator.
     */
    static void sVibrate(JSONObject object) {
        int duration = object.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (vibrator.hasVibrator()) { //判断是否有震动器
            vibrator.vibrate(duration); //震动指定毫秒
        }
    }
}
