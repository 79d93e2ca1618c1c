/*
 * Lets the user pick a social platform and shares a web link built from a JSON string. The
 * injected sharecontent is parsed into mShareBean in initView. Each platform tap in onClick builds
 * a ShareAction, fills its content through loadContent and hands it to UMShareAPI. The callbacks
 * in umAuthListener then show a toast that names the platform via getShareName. onActivityResult
 * passes results on to UMShareAPI, and onDestroy releases it.
 */
package com.syvetor.business.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URLDecoder;

/**
 * 分享平台选择页
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

	private View bgLayout;
	private View shareLayout;


	/**
	 * JSON text describing a ShareBean, filled from the intent extras by the ARouter injector;
	 * initView parses it and finishes the page if it is null.
	 */
	String sharecontent = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * The result, error and cancel callbacks each toast the platform's display name followed by a
	 * decoded suffix; onStart does nothing.
	 */
	private UMShareListener umAuthListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.makeToast(ShareActivity.this, getShareName(platform) + StringDecoder.decode(new byte[]{}, new byte[]{}),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtils.makeToast(ShareActivity.this, getShareName(platform) + StringDecoder.decode(new byte[]{}, new byte[]{}),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtils.makeToast(ShareActivity.this, getShareName(platform) + StringDecoder.decode(new byte[]{}, new byte[]{}),
					Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Parsed share data; it stays null when sharecontent is null or cannot be parsed, and onClick
	 * then ignores platform taps.
	 */
	private ShareBean mShareBean;

	@Override
	protected boolean isNeedTranslateBar() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.account_activity_share);

		initView();
	}

	/**
	 * Tapping the background dismisses the page. When sharecontent is null or parsing throws,
	 * finish() is called, but execution continues, so the platform listeners below are still
	 * attached.
	 */
	private void initView() {
		bgLayout = findViewById(R.id.shareBgLayout);
		bgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		shareLayout = findViewById(R.id.shareLayout);

		try{
			if (sharecontent != null) {
				mShareBean = JSON.parseObject(sharecontent, ShareBean.class);
			} else {
				finish();
			}
		}catch (Exception e){
			finish();
		}

		findViewById(R.id.wechatLayout).setOnClickListener(this);
		findViewById(R.id.wechatcircleLayout).setOnClickListener(this);
		findViewById(R.id.qqLayout).setOnClickListener(this);
		findViewById(R.id.qqzoneLayout).setOnClickListener(this);
		findViewById(R.id.sinaLayout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		ShareAction shareAction = new ShareAction(this);
		ShareContent shareContent = new ShareContent();
		// Without parsed data only the click is recorded and no share is attempted.
		if (mShareBean == null) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// For each platform, if the required app is missing a toast is shown and no platform is
		// set on shareAction, and the steps below still run.
		if (id == R.id.wechatLayout) {// 微信好友
			if (AppHelper.isWeixinInstalled(this)) {
				shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
			} else {
				ToastUtils.show(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else if (id == R.id.wechatcircleLayout) {// 朋友圈
			if (AppHelper.isWeixinInstalled(this)) {
				shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
			} else {
				ToastUtils.show(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else if (id == R.id.qqLayout) {// QQ好友
			if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
				shareAction.setPlatform(SHARE_MEDIA.QQ);
			} else {
				ToastUtils.show(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else if (id == R.id.qqzoneLayout) {// QZONE
			if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
				shareAction.setPlatform(SHARE_MEDIA.QZONE);
			} else {
				ToastUtils.show(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else if (id == R.id.sinaLayout) {// 微博
			if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
				shareAction.setPlatform(SHARE_MEDIA.SINA);
			} else {
				ToastUtils.show(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		// shareContent is attached here and filled by loadContent; when the URL cannot be decoded,
		// loadContent returns early and mMedia stays unset.
		shareAction.setShareContent(shareContent);
		loadContent(shareContent);

		// Exceptions from doShare are caught and printed, so a failing share does not crash the
		// page.
		try {
			UMShareAPI.get(this).doShare(this, shareAction, umAuthListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Every activity result is passed on to UMShareAPI after the base class handles it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a UMWeb from mShareBean. The web URL is URL-decoded using a decoded encoding name, so
	 * for example %2F becomes a slash. Title and description come from the bean, and a thumbnail
	 * is added only when the icon URL is non-empty. If decoding throws (a null URL does), the
	 * method returns before any media is set.
	 */
	private void loadContent(ShareContent shareContent) {

		final ShareBean loadBean = mShareBean;

		String oUrl = "";
		try {
			oUrl = URLDecoder.decode(loadBean.getWebUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		UMWeb net = new UMWeb(oUrl);
		net.setDescription(loadBean.getContent());
		net.setTitle(loadBean.getTitle());
		if (!TextUtils.isEmpty(loadBean.getIconUrl())) {
			net.setThumb(new UMImage(getApplicationContext(), loadBean.getIconUrl()));
		}
		shareContent.mMedia = net;
	}

	/**
	 * Maps the five supported SHARE_MEDIA values to decoded display names; any other platform
	 * falls back to its enum toString().
	 */
	private String getShareName(SHARE_MEDIA platform) {
		if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		if (platform == SHARE_MEDIA.WEIXIN) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		if (platform == SHARE_MEDIA.SINA) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		if (platform == SHARE_MEDIA.QZONE) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		if (platform == SHARE_MEDIA.QQ) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		return platform.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Calls UMShareAPI release after the base class teardown.
		UMShareAPI.get(this).release();
	}
}
