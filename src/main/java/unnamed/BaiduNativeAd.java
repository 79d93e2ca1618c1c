/*
 * Adapts a Baidu NativeResponse, held in the base class's data field, to the BaseAdView contract
 * so callers can bind views, read title, description, images, brand and button text, and get a
 * video view. Binding starts in onBindView, which may fall back to onBindViews with a one-element
 * list. onBindViews calls registerViewForInteraction, whose listener forwards clicks and exposures
 * to dispatchAdClicked and dispatchAdShowed. getImageUrls and getAdView cache their results in
 * tagList and videoView, so later calls return the same objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdView<NativeResponse> {

    /**
     * Used only by getAdView to construct the XNativeView.
     */
    private final Context context;
    /**
     * Created lazily on the first getAdView call for a video ad and reused afterwards; stays null
     * for ads without a playable video.
     */
    protected XNativeView videoView;

    public BaiduNativeAd(Context context, NativeResponse baidu_nativeResponse, IAdListener listener) {
        super(baidu_nativeResponse, listener);
        this.context = context;
    }

    @Override
    protected void onBindView(ViewGroup viewGroup, View view) {
        long j = System.currentTimeMillis();
        boolean isAPIL = false;
        try {
            // Reflection looks for a method declared directly on BaseAdView that takes a ViewGroup
            // and a List, so inherited methods are not found; the name comes from StringDecoder.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isAPIL = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup fails, the single view is wrapped in a list and bound through
        // onBindViews; when it succeeds, this method registers nothing itself.
        if (!isAPIL) {
            //使用老接口绑定
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onBindViews(viewGroup, clickViews);
        }
        j = System.currentTimeMillis() - j;
        // The elapsed milliseconds are compared with a fixed threshold and printed only when they
        // exceed it; the same check closes most methods in both files.
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup viewGroup, List<View> clickViews) {
        long j = System.currentTimeMillis();
        // Nothing is registered when the response is missing or no click views are given; an empty
        // list is treated the same as a null one.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, the first click view is used when it is itself a ViewGroup,
            // otherwise its parent; a detached view that is not a group leaves the container null.
            if (viewGroup == null) {
                View singleClickView = clickViews.get(0);
                if (singleClickView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) singleClickView;
                } else if (singleClickView.getParent() != null) {
                    viewGroup = (ViewGroup) singleClickView.getParent();
                } else {
                    viewGroup = null;
                }
            }

            // A final copy is needed because viewGroup is reassigned above and so cannot be
            // captured by the anonymous listener; this is the view later passed to
            // recordImpression.
            final View anchorView = viewGroup;
            //注册交互
            data.registerViewForInteraction(viewGroup, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long j = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the base class's listeners after logging.
                    dispatchAdClicked();
                    j = System.currentTimeMillis() - j;
                    if (j > 1678874357736L ) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long j = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //需要传入被监控可见性的view
                    data.recordImpression(anchorView);
                    // The impression is recorded with the SDK before listeners are told the ad was
                    // shown.
                    dispatchAdShowed();
                    j = System.currentTimeMillis() - j;
                    if (j > 1678874357736L ) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int code) {
                    long j = System.currentTimeMillis();
                    j = System.currentTimeMillis() - j;
                    if (j > 1678874357736L ) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long j = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    j = System.currentTimeMillis() - j;
                    if (j > 1678874357736L ) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long j = System.currentTimeMillis();
                    //联盟化体验用户点击
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    j = System.currentTimeMillis() - j;
                    if (j > 1678874357736L ) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        // load does no work beyond the timing check; the response is already supplied through the
        // constructor.
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        // Returns the id of the Baidu logo mipmap resource rather than a layout resource.
        int hashCode = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode;
    }

    @Override
    public String getExtraInfo() {
        long j = System.currentTimeMillis();
        // getBaiduLogoUrl is read twice, once for the log line and once for the return value.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String urlStr = data.getBaiduLogoUrl();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return urlStr;
    }

    @Override
    public String getAdTitle() {
        long j = System.currentTimeMillis();
        String title = data.getTitle();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAdDesc() {
        long j = System.currentTimeMillis();
        String desc = data.getDesc();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdImageUrl() {
        long j = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long j = System.currentTimeMillis();
        // The list is built once and cached in tagList, and a single image URL takes precedence
        // over the multi-picture list. For example, an empty image URL with three multi-picture
        // URLs yields those three. If both are absent, the cached list stays empty, and later
        // calls return it without reading data again.
        if (tagList == null) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tagList.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                tagList.addAll(data.getMultiPicUrls());
            }
        }
        List<String> list = tagList;
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getAdButtonText() {
        long j = System.currentTimeMillis();
        // Starts with the detail label and switches to the download label only when isAvailable
        // reports a download action.
        int ret = R.string.baidu_ad_btn_ad_detail;
        if (isAvailable()) {
            ret = R.string.baidu_ad_btn_ad_download;
        }
        String buttonText = AdCoreContext.getContext().getResources().getString(ret);
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isAvailable() {
        long j = System.currentTimeMillis();
        // Action type 2 is treated as a download; any other value gives false.
        boolean isDownload = data.getAdActionType() ==2;
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public String getAdSource() {
        long j = System.currentTimeMillis();
        String brandName = data.getBrandName();
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getAdId() {
        long j = System.currentTimeMillis();
        // The id is decoded from fixed arguments, not read from the response, so it does not vary
        // with the ad.
        String adId = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public View getAdView() {
        long j = System.currentTimeMillis();
        View v;
        // A video view is built only when the response has a non-empty video URL and a positive
        // duration; otherwise null is returned after logging.
        if(!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0){

            // Progress styling and render happen only on the first call; later calls return the
            // same XNativeView without rendering again.
            if(videoView == null){
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);//设置进度颜色
                videoView.setProgressBackgroundColor(Color.BLACK);//设置进度背景颜色
                videoView.setProgressHeightInDp(1);//设置进度的高度
                videoView.setNativeItem(data);
                videoView.render();
            }
            v = videoView;
        }else{
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            v = null;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1678874357736L ) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    return v;
}
}
