/*
 * Shares a link, text or image to one chosen platform through UMShareAPI and records a tracking
 * event for each attempt. A single lazily created instance holds the state. Callers chain
 * setContext, setShareJson or setShareBean, setShareType and setSource, then call share, shareText
 * or shareImage. Each share method builds a ShareAction on the stored context, which must be an
 * Activity. setPlatform then picks the platform from shareType, the content is filled in, doShare
 * is called, and the platform's track name and the source are recorded. release clears the
 * context.
 */
package com.syvetor.business.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.statistics.TrackingKeys;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享管理（单例）
 */
public class ShareManager {

	/**
	 * Type codes read by setPlatform and getTrackName; TYPE_NONE matches no case, so no platform
	 * is set and tracking uses the fallback label.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_WECHAT = 1;
	public static final int TYPE_WECHAT_CIRCLE = 2;
	public static final int TYPE_QQ = 3;
	public static final int TYPE_QZONE = 4;
	public static final int TYPE_SINA = 5;

	/**
	 * Source-only marker for shareType values; it declares no value list, so it does not limit
	 * which ints are passed.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ShareType {
	}

	/**
	 * Created by the first getInstance call. The fields below persist between shares until
	 * overwritten, so a value set for one share carries into the next.
	 */
	private static ShareManager instance;

	private ShareBean shareBean;
	private String shareJson;
	/**
	 * Cast to Activity by each share method and by setPlatform; set through setContext and cleared
	 * by release.
	 */
	private Context context;
	@ShareType
	private int shareType = TYPE_WECHAT;
	private String source;

	private ShareManager() {

	}

	/**
	 * Each setter stores its value and returns the single instance, which allows chained calls.
	 */
	public ShareManager setContext(Context context) {
		this.context = context;
		return getInstance();
	}

	public static ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}

		return instance;
	}

	/**
	 * Non-empty JSON is parsed into shareBean, and a malformed string lets the parse exception
	 * reach the caller. An empty or null string leaves the previous shareBean in place while
	 * shareJson takes that empty value.
	 */
	public ShareManager setShareJson(String shareJson) {
		this.shareJson = shareJson;
		if (!TextUtils.isEmpty(this.shareJson)) {
			shareBean = JSON.parseObject(this.shareJson, ShareBean.class);
		}

		return getInstance();
	}

	/**
	 * Replaces shareBean without touching shareJson, so shareText still needs shareJson to be set
	 * separately.
	 */
	public ShareManager setShareBean(ShareBean shareBean) {
		this.shareBean = shareBean;

		return getInstance();
	}

	public ShareManager setShareType(@ShareType int shareType) {
		this.shareType = shareType;

		return getInstance();
	}

	public ShareManager setSource(String source) {
		this.source = source;

		return getInstance();
	}

	/**
	 * Requires both a context and a shareBean; otherwise it logs and returns without sharing or
	 * tracking.
	 */
	public void share(UMShareListener listener) {
		if (context == null || shareBean == null) {

			Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		// A context that is not an Activity makes this cast throw ClassCastException.
		ShareAction action = new ShareAction((Activity) context);
		ShareContent shareContent = new ShareContent();
		action.setShareContent(shareContent);

		ShareBean shareBean = this.shareBean;
		setPlatform(action);
		setWebContent(shareContent, shareBean);


		UMShareAPI.get(context).doShare((Activity) context, action, listener);

		// The tracking event is sent right after doShare returns, whatever the share outcome, with
		// the label from shareType and the stored source.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(TrackingKeys.trackValueS, getTrackName());
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
		} catch (JSONException e) {
			e.printStackTrace();

		}
		SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
	}

	/**
	 * Shares the bean's content as plain text. Unlike share, it also requires a non-empty
	 * shareJson, so setShareBean alone is not enough.
	 */
	public void shareText(UMShareListener listener) {
		if (context == null || shareBean == null || TextUtils.isEmpty(shareJson)) {

			Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		ShareAction action = new ShareAction((Activity) context);
		action.withText(shareBean.getContent());
		setPlatform(action);

		UMShareAPI.get(context).doShare((Activity) context, action, listener);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(TrackingKeys.trackValueS, getTrackName());
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
		} catch (JSONException e) {
			e.printStackTrace();

		}
		SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
	}

	/**
	 * Needs only a context; shareBean and shareJson are not used here.
	 */
	public void shareImage(Bitmap bitmap, Bitmap thumbBitmap, UMShareListener listener) {
		if (context == null) {
			Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		ShareAction action = new ShareAction((Activity) context);
		ShareContent shareContent = new ShareContent();
		action.setShareContent(shareContent);

		setPlatform(action);

		setImageContent(shareContent, bitmap, thumbBitmap);

		UMShareAPI.get(context).doShare((Activity) context, action, listener);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(TrackingKeys.trackValueS, getTrackName());
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
		} catch (JSONException e) {
			e.printStackTrace();

		}
		SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
	}

	/**
	 * When no thumb is given, the full bitmap also serves as its own thumbnail.
	 */
	public void setImageContent(ShareContent shareContent, Bitmap bitmap, Bitmap thumb) {
		UMImage image = new UMImage(context, bitmap);
		if (thumb != null) {
			image.setThumb(new UMImage(context, thumb));
		} else {
			image.setThumb(new UMImage(context, bitmap));
		}

		shareContent.mMedia = image;
	}

	/**
	 * A decoding failure is printed and oUrl stays null, and that null is still passed to UMWeb.
	 * Title, description and the optional icon thumbnail come from the bean.
	 */
	public void setWebContent(ShareContent shareContent, ShareBean shareBean) {
		String oUrl = null;
		try {
			oUrl = URLDecoder.decode(shareBean.getWebUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			e.printStackTrace();

		}
		UMWeb net = new UMWeb(oUrl);
		net.setTitle(shareBean.getTitle());
		net.setDescription(shareBean.getContent());
		if (!TextUtils.isEmpty(shareBean.getIconUrl())) {
			net.setThumb(new UMImage(context, shareBean.getIconUrl()));
		}

		shareContent.mMedia = net;
	}

	/**
	 * Picks the SHARE_MEDIA for shareType after checking that the target app is installed. When
	 * the app is missing, a toast is shown and the action keeps no platform. TYPE_NONE and unknown
	 * codes set nothing.
	 */
	private void setPlatform(ShareAction action) {
		switch (shareType) {
			case TYPE_WECHAT:
				if (AppHelper.isWeixinInstalled(context)) {
					action.setPlatform(SHARE_MEDIA.WEIXIN);
				} else {
					ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				break;
			case TYPE_WECHAT_CIRCLE:
				if (AppHelper.isWeixinInstalled(context)) {
					action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
				} else {
					ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				break;
			case TYPE_QQ:
				if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
					action.setPlatform(SHARE_MEDIA.QQ);
				} else {
					ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				break;
			case TYPE_QZONE:
				if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
					action.setPlatform(SHARE_MEDIA.QZONE);
				} else {
					ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				break;
			case TYPE_SINA:
				if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
					action.setPlatform(SHARE_MEDIA.SINA);
				} else {
					ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				break;
		}
	}

	/**
	 * Returns a decoded tracking label for TYPE_WECHAT, TYPE_WECHAT_CIRCLE, TYPE_QQ and TYPE_SINA;
	 * TYPE_QZONE, TYPE_NONE and any other code fall through to the shared fallback label.
	 */
	private String getTrackName() {
		switch (shareType) {
			case TYPE_WECHAT:
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			case TYPE_WECHAT_CIRCLE:
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			case TYPE_QQ:
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			case TYPE_SINA:
				return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Drops the context so the singleton no longer refers to it; all three share methods then log
	 * and return until setContext is called again.
	 */
	public void release() {
		context = null;
	}
}
