/*
 * Loads and places feed ads that a script asks for. loadAd creates or reuses one AdWorker per ad
 * id, each with its own FrameLayout banner container, attaches a listener and starts loading.
 * Listener events write a numeric status code into one JSON result object per loadAd call and pass
 * its string to the callback. On load, the container is handed to FeedAdContainerView, the ad is
 * shown and its size is reported. updatePosition, showAd and hideAd then move, re-show or hide a
 * loaded container, all sharing the maps keyed by ad id, and destroy sets a flag that most later
 * calls check.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdListenerAdapter;
import unnamed.DensityUtils;

public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private FeedAdContainerView containerView; //广告容器view
    private Activity activity;
    private boolean destroyed; //是否被销毁
    /**
     * Entries stay until destroy, so a second loadAd with the same id reuses the worker and its
     * container instead of building new ones.
     */
    private HashMap<String, AdWorker> workers = new HashMap<>(); //加载广告实体集合，以 adId 为 key
    /**
     * Set to false at the start of each loadAd and to true only in onAdLoaded; updatePosition lays
     * out a container only while this is true.
     */
    private HashMap<String, Boolean> loadStates = new HashMap<>(); //加载广告状态，以 adId 为 key
    /**
     * Written by updatePosition and read when an ad is re-shown or closed; a missing entry counts
     * as no clip.
     */
    private HashMap<String, Boolean> clipStates = new HashMap<>(); //广告是否裁剪，以 adId 为 key
    /**
     * Window offset of the container view, added to every position in updatePosition; it is read
     * once in the constructor and never refreshed.
     */
    private final int[] windowLocation;

    /** 构造函数
     * @param containerView 广告容器 view，接收 ad view，管理所有子 view 的位置
     * @param activity 持有的 Activity
     */
    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        containerView.getLocationInWindow(windowLocation);
    }

    /** 加载广告，广告事件通过 callback 以 JSON 回传
     * @param args 广告 js 参数
     * @param callback 事件回调
     * @return 广告实体，参数为空或 Activity 为空时返回 null
     * @throws JSONException
     */
    public AdWorker loadAd(JSONObject args, final JsCallback callback) throws JSONException {
        if (args == null || activity == null) {
            return null;
        }

        // The id keys all three maps, so every call with the same id shares one worker, one
        // container and one set of states.
        final String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width arrives in dp and is kept in px; a value of zero or below means no fixed width.
        final int width = DensityUtils.dpToPx((float) args.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One object per loadAd call, captured by the listener: each event overwrites the status
        // key, so the callback always gets this id with the latest code, plus size fields once
        // loaded.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        // Held in a one-element array so the reference can be assigned after it is declared.
        final AdWorker[] worker = {workers.get(adId)};
        // Reset on every load so updatePosition ignores this id until onAdLoaded fires again, even
        // for a reused worker.
        loadStates.put(adId, false);
        if (worker[0] == null) {
            FrameLayout bannerContainer = new FrameLayout(activity);
            // Bounds are set only for a positive width; otherwise the container keeps its default
            // bounds.
            if (width > 0) {
                bannerContainer.setLeft(0);
                bannerContainer.setRight(width);
            }

            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerContainer);
            worker[0] = new AdWorker(activity, new SceneAdRequest(adId), params);

            workers.put(adId, worker[0]);
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        }
        // Set on every call, replacing any listener from an earlier load of a reused worker, so
        // events reach only the newest callback and result object.
        worker[0].setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // After destroy a finished load is dropped: no status is sent and nothing is
                // attached.
                if (destroyed) {
                    return;
                }
                loadStates.put(adId, true);
                try {
                    // Status 1 goes out at once, before the view is attached, shown or measured.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {}
                LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.call(result.toString());
                }

                // Looked up again instead of captured, so once destroy has cleared the map nothing
                // is shown.
                AdWorker worker =  workers.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    if (containerView == null) {
                        return;
                    }

                    if (params != null) {
                        ViewGroup bannerContainer = params.getBannerContainer();
                        if (bannerContainer != null) {
                            containerView.addBannerContainer(width, bannerContainer);

                            // Old children are removed before show, so a reused container holds
                            // only the newly shown ad view.
                            bannerContainer.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
                            // A positive width keeps the requested px width; otherwise the
                            // container fills its parent's width.
                            layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                            bannerContainer.setLayoutParams(layoutParams);
                            worker.show(activity);

                            // Posted so the height is read after the current pass, when the
                            // container may already be measured.
                            bannerContainer.post(() -> reportHeight(result, width, bannerContainer, adId, callback));
                        }
                    }
                }
            }

            // Sends status 9 with the width and height in dp. If the height is still zero, it
            // defers to a global layout listener kept in the view's tag, so a repeated call
            // replaces the earlier listener instead of stacking a second one.
            private static void reportHeight(JSONObject result, final int width, ViewGroup bannerContainer, final String adId, final JsCallback callback) {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDp(width));
                    int height = bannerContainer.getHeight();
                    if (height <= 0) {
                        LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 高度尚未确定，等布局完成后再回报
                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> reportHeightOnLayout(bannerContainer, result, adId, width, callback);

                        Object tag = bannerContainer.getTag();
                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                            bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                        }
                        bannerContainer.setTag(listener);
                        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    } else {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDp(height));

                        LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (callback != null) {
                            callback.call(result.toString());
                        }
                    }
                } catch (JSONException e) {}
            }

            // Runs on a global layout pass and reports whatever height the container has then,
            // even zero. It then removes the listener stored in the tag, so the report is sent
            // once.
            private static void reportHeightOnLayout(ViewGroup bannerContainer, JSONObject result, String adId, int width, JsCallback callback) {
                int height = bannerContainer.getHeight();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDp(height));
                    LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                    if (callback != null) {
                        callback.call(result.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 移除该监听
                Object tag = bannerContainer.getTag();
                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                    bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                    bannerContainer.setTag(null);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // A failure that arrives after destroy is not reported.
                if (destroyed) {
                    return;
                }

                try {
                    // Status 2; no size fields are added on failure.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            // Unlike load and failure, click, show and close events are still reported after
            // destroy.
            @Override
            public void onAdClicked() {
                try {
                    // Status 3.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowed() {
                try {
                    // Status 4.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                try {
                    // Status 6.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }

                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the container is handed back to the container view with the stored clip
                // flag, where a missing entry means no clip.
                AdWorker worker =  workers.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    ViewGroup bannerContainer = params.getBannerContainer();
                    Boolean clipState = clipStates.get(adId);
                    boolean clip = false;
                    if (clipState != null) {
                        clip = clipState.booleanValue();
                    }
                    containerView.updateBannerContainer(bannerContainer, clip);
                }
            }
        });
        // The listener is attached before loading starts, so every event of this load reaches it.
        worker[0].load();
        return worker[0];
    }

    /** 设置 ad view 位置
     * @param jsonObject 广告 js 参数
     */

    public void updatePosition(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Left and top arrive in dp and are converted to px before the window offset is added.
        int left = DisplayUtil.dpToPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DisplayUtil.dpToPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean clip = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean reverse = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The clip flag is stored even when the ad is not loaded yet, so a later show or close
        // uses it.
        clipStates.put(adId, clip);
        AdWorker worker = workers.get(adId);
        if (worker != null && loadStates.get(adId)) {
            if (destroyed) {
                return;
            }
            AdWorkerParams params = worker.getParams();
            if (params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    // The window offset shifts the script position: a top of 100 px with the
                    // container view at window y 50 places the container at y 150.
                    containerView.layoutBannerContainer(bannerContainer, left + windowLocation[0], top + windowLocation[1], clip, reverse);
                }
            }
        }
    }

    /** 显示该广告
     * @param args 广告 js 参数
     */
    public void showAd(JSONObject args) {
        if (destroyed) {
            return;
        }
        if (workers == null) {
            return;
        }
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWorker worker = workers.get(adId);
        if (worker != null) {
            // Reached only for a worker made by loadAd, whose params always hold a banner
            // container.
            ViewGroup bannerContainer = worker.getParams().getBannerContainer();
            Boolean clipState = clipStates.get(adId);
            boolean clip = false;
            if (clipState != null) {
                clip = clipState.booleanValue();
            }
            containerView.updateBannerContainer(bannerContainer, clip);
            // The worker is resumed only after its container has been handed back to the container
            // view.
            worker.resume();
        }
    }

    /** 隐藏该广告
     * @param args 广告 js 参数
     */
    public void hideAd(JSONObject args) {
        if (destroyed || workers == null) {
            return;
        }
        AdWorker worker = workers.get(args.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (worker != null) {
            // Only the view is hidden; the worker itself is neither paused nor removed.
            worker.getParams().getBannerContainer().setVisibility(View.GONE);
        }
    }

    /** 上报 mGet
     * @param args js 参数
     */
    public boolean trackGet(JSONObject args) {
        // Returns true only when a non-empty id maps to an existing worker whose report was sent.
        if (args == null) {
            return false;
        }
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdWorker worker = workers.get(adId);
            if (worker != null) {
                worker.trackMGet();
                LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /** 上报 mPrepare
     * @param args js 参数
     */
    public boolean trackPrepare(JSONObject args) {
        // Same rules as trackGet, but sends the prepare report instead.
        if (args == null) {
            return false;
        }
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdWorker worker = workers.get(adId);
            if (worker != null) {
                worker.trackMPrepare();
                LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        return false;
    }

    /** 销毁，清除广告容器和广告缓存
     */
    public void destroy() {
        // Set first so load and failure events that arrive later are ignored; the load and clip
        // maps are not cleared.
        destroyed = true;

        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Later showAd calls pass the early checks but find no worker, since the map is cleared
        // below.
        containerView = null;

        if (workers != null) {
            workers.clear();
        }
    }
}
