/*
 * Wraps an SDK express banner ad behind the bidding loader's hooks. loadAd fetches one ad with a
 * slot sized to the banner container, then renders it, and reports a load only after rendering
 * succeeds. Rendering stores the ad, its view and its pixel size in fields that doShow later reads
 * to place the view into the container. destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条封装 的  Banner 广告
 */
public class ExpressBannerAdWorker extends TtBiddingAdLoader {
    private TTNativeExpressAd expressAd;
    /**
     * Rendered ad view, set only when rendering succeeds; doShow adds nothing while it is null.
     */
    private View expressView;
    /**
     * Pixel sizes converted from the dp values given on render success; they stay 0 until then,
     * and doShow then adds the view without explicit sizing.
     */
    private int expressWidth,expressHeight;
    /**
     * Kept so doShow can re-attach the same callbacks; null until an ad has loaded.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
	public ExpressBannerAdWorker(Context ctx, AdSource adResource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams requestInfo, String tag) {
		super(ctx, adResource, adPositionItem, adListener, requestInfo, tag);
	}
	@Override
	protected String getBidToken() {
		 return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,5);
	}
	@Override
	protected void loadAd() {
	// Fetch failure and render failure both record a failure stat and call loadNext, while an
	// empty result only calls loadNext.
	createAdNative2().loadNativeExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {

		@Override
		public void onError(int code, String message) {

			ExpressBannerAdWorker.this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
			Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
			loadNext();

		}

		@Override
		public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
			if (ads == null || ads.isEmpty()) {
				loadNext();
				return;
			}
			Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

			// Only the first ad is used, matching the slot's ad count of 1.
			expressAd = ads.get(0);
			// Request ids are applied from the ad's media extra info before rendering starts.
			applyRequestIds(expressAd.getMediaExtraInfo());
			expressAd.setDownloadListener(new AppDownloadTracker(ExpressBannerAdWorker.this));


			interactionListener =  new TTNativeExpressAd.ExpressAdInteractionListener() {

				@Override
				public void onAdClicked(View view, int type) {
					if (adListener != null) {
						adListener.onAdClicked();
					}
				}

				@Override
				public void onAdShow(View view, int type) {
					if (adListener != null) {
						adListener.onAdShowed();
					}
				}

				@Override
				public void onRenderFail(View view, String msg, int code) {
					Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
					ExpressBannerAdWorker.this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
					loadNext();
				}

				@Override
				public void onRenderSuccess(View view, float width, float height) {
					// Sizes arrive in dp and are stored in pixels so they can be used directly as
					// layout params.
					expressWidth = DensityUtils.dpToPx(width);
					expressHeight = DensityUtils.dpToPx(height);
                    expressView = view;
					Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							// onAdLoaded fires here rather than on fetch, so callers are only told
							// about an ad that has a rendered view.
							adListener.onAdLoaded();
						}
				}
			};
			expressAd.setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) interactionListener);
			expressAd.render();
		}
	});
	}
	private AdSlot buildAdSlot() {
		// Default width in dp, used when there is no container or it has not been laid out yet
		// (width 0).
		int exSize = 320;
		if (params != null && params.getBannerContainer() != null) {
			ViewGroup container = params.getBannerContainer();
			// Usable width excludes padding: a 720px container with 20px padding on each side
			// gives 680px, which is then converted to dp.
			int containerWidth = container.getWidth()
					- container.getPaddingLeft()
					- container.getPaddingRight();
			if (containerWidth > 0) {
				exSize = DensityUtils.pxToDp(containerWidth);
			}
		}
		AdSlot.Builder slotBuild = new AdSlot.Builder()
				.setCodeId(positionId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(exSize,0)
				.setImageAcceptedSize(640,320);

		// When a bid markup is present, the slot loads that specific bid.
		if (!TextUtils.isEmpty(adMarkup)) {
			slotBuild.withBid(adMarkup);
		}
		applyBiddingParams(slotBuild);
		AdSlot slot = slotBuild.build();
		return slot;
	}


	@Override
	protected void doShow(Activity activity){
		// The dislike callback needs an Activity, so nothing is shown without one.
		if (activity == null) {
			Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		if(expressAd != null){
            expressAd.setDownloadListener( new AppDownloadTracker(ExpressBannerAdWorker.this));
			expressAd.setExpressInteractionListener(interactionListener);
			
			expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
				@Override
				public void onSelected(int position, String value,boolean enforce) {
					// Choosing a dislike option removes the ad view from its parent and reports
					// the ad as closed.
					if (expressAd != null) {
						ViewVisibilityUtils.detachView(expressAd.getExpressAdView());
					}
					if (adListener != null) {
						adListener.onAdClosed();
					}
				}
						@Override
						public void onShow() {
						}
						@Override
						public void onCancel() {
						}
			});
		}
		if (expressView != null) {
			// The parent check keeps repeated doShow calls from adding the same view twice,
			// because Android throws when a view that already has a parent is added again.
			if (expressView.getParent() == null) {
				if (params != null && params.getBannerContainer() != null) {
					ViewGroup container = params.getBannerContainer();
					FrameLayout.LayoutParams containerParams =
							new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
									FrameLayout.LayoutParams.WRAP_CONTENT);
					// A centred, full-width wrapper lets the ad keep its rendered pixel size
					// inside the container.
					FrameLayout wrapper = new FrameLayout(activity);
					containerParams.gravity = android.view.Gravity.CENTER;
					container.addView(wrapper,containerParams);
					if (expressWidth > 0 && expressHeight > 0) {
						FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
						childParams.gravity = android.view.Gravity.CENTER;
						wrapper.addView(expressView, childParams);
					} else {
						wrapper.addView(expressView);
					}
				}
			}
		}
	}
	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		return extractAdvertiserJson();
	}

	/**
	 * Returns null before an ad has loaded, and reflection errors propagate to the caller.
	 */
	protected JSONObject extractAdvertiserJson() throws Throwable {
		if(expressAd == null){
			return null;
		}
		// read a private field of the SDK ad object and invoke a method on its value by reflection
		Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		field.setAccessible(true);
		Object innerAd = field.get(expressAd);
		Class<?> innerClass = innerAd.getClass();
		Method jsonMethod = innerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
		return (JSONObject)jsonMethod.invoke(innerAd);
	}

	@Override
	public void destroy() {
		// The parent is destroyed first, then the SDK ad, and the field is cleared so later calls
		// see no ad.
		super.destroy();
	   if(expressAd != null){
		   expressAd.destroy();
		   expressAd = null;
	   }

	}
}
