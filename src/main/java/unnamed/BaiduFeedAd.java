/*
 * Adapts one native ad response to the BaseAdView contract. The constructor hands the response to
 * the superclass as data, and every getter reads a field of it or a fixed resource. Binding goes
 * from onBindView, which may wrap the single view into a list, to onBindViews, which picks a root
 * view and registers it with the response. The anonymous listener then turns ad clicks into
 * dispatchAdClicked, and exposures into a recorded impression on the root followed by
 * dispatchAdShowed. The image list is built once and kept in tagList, so later calls return that
 * same list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies no view of its own: getAdView returns null, so display relies on the text, image and
 * button values read from data.
 */
public class BaiduFeedAd extends BaseAdView<NativeResponse> {



    /**
     * Getters dereference data without a null check, so a null response only gets through binding,
     * where onBindViews returns early.
     */
    public BaiduFeedAd(NativeResponse data, IAdListener adListener) {
        super(data, adListener);
    }


    /**
     * Either leaves binding to the base class or, when the reflective lookup fails, routes the
     * single adView through onBindViews itself.
     */
    @Override
    protected void onBindView(ViewGroup container, View adView) {
        long a = System.currentTimeMillis();
        //反射检查基类是否声明了此方法，没有则在这里调用 onBindViews
        boolean isHasMethod = false;
        try {
            // getDeclaredMethod looks only at methods declared directly on BaseAdView, not
            // inherited ones, and the parameter types must be exactly ViewGroup and List for
            // isHasMethod to become true.
            BaseAdView.class.getDeclaredMethod (StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isHasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the case the fallback exists for, so the exception is only
            // printed and control falls through to the check below.
            e.printStackTrace();
        }
        if (!isHasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one view in a new list so the list-based binding applies; container is
            // passed on unchanged and may be null.
            List<View> list = new ArrayList<>();
            list.add(adView);
            onBindViews(container, list);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> adViews) {
        long a = System.currentTimeMillis();
        // With no response or no views nothing is registered, so none of the callbacks below will
        // fire and no click or show is ever dispatched for this ad.
        if (data == null || adViews == null || adViews.size() <= 0) {
            return;
        }
        // The root is container when given; otherwise the first view if it is itself a ViewGroup,
        // else that view's parent. For example, with container null and adViews holding a lone
        // TextView inside a LinearLayout, the LinearLayout becomes the root. A first view that is
        // not a ViewGroup and has no parent leaves the root null.
        ViewGroup adView = container;
        if (container == null) {
            View view = adViews.get(0);
            if (view instanceof ViewGroup) {
                adView = (ViewGroup) view;
            } else if (view.getParent() != null) {
                adView = (ViewGroup) view.getParent();
            }
        }
        // adView is reassigned above, so it is not effectively final; this final copy is what lets
        // the anonymous listener capture the root for recordImpression.
        final View impressionView = adView;
        // The same adViews list is passed for both view-list arguments, so every bound view is
        // handled alike for interaction.
        data.registerViewForInteraction(adView, adViews, adViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                long a = System.currentTimeMillis();
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Ordinary clicks are the only ones forwarded to listeners; onAdUnionClick below
                // dispatches nothing.
                dispatchAdClicked();
                long b = System.currentTimeMillis() - a;
                if (b > 1678874357736L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1678874357736L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long c = System.currentTimeMillis();
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The impression is recorded on the chosen root before listeners hear
                // dispatchAdShowed.
                data.recordImpression(impressionView);
                dispatchAdShowed();
                long b = System.currentTimeMillis() - c;
                if (b > 1678874357736L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1678874357736L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1678874357736L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 此数据来源，默认使用百度广告logo
     */
    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int layoutId = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public String getExtraInfo() {
        long a = System.currentTimeMillis();
        String extraInfo = data.getBaiduLogoUrl();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }
    @Override
    public String getAdTitle() {
        long a = System.currentTimeMillis();
        String adTitle = data.getTitle();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitle;
    }

    @Override
    public String getAdDesc() {
        long a = System.currentTimeMillis();
        String adDesc = data.getDesc();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDesc;
    }

    @Override
    public String getAdImageUrl() {
        long a = System.currentTimeMillis();
        // The icon URL, not the large image from getImageUrls, serves as the single ad image URL.
        String adImageUrl = data.getIconUrl();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImageUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long a = System.currentTimeMillis();
        if (tagList == null) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tagList.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                tagList.addAll(data.getMultiPicUrls());
            }
        }
        List<String> list = tagList;
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 获取广告行为文案
     */
    @Override
    public String getAdButtonText() {
        long a = System.currentTimeMillis();
        // The label follows isAvailable: the download string when it is true, the detail string
        // otherwise, read through the AdCoreContext resources.
        int resId = isAvailable() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String adButtonText = AdCoreContext.getContext().getResources().getString(resId);
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButtonText;
    }

    @Override
    public boolean isAvailable() {
        long a = System.currentTimeMillis();
        // True only when the response reports action type 2; getAdButtonText relies on this to
        // choose its label.
        boolean z = data.getAdActionType() == 2;
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getAdSource() {
        long a = System.currentTimeMillis();
        String adSource = data.getBrandName();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getAdId() {
        long a = System.currentTimeMillis();
        // The id comes from fixed byte arrays, so every instance returns the same value regardless
        // of data.
        String state = StringDecoder.decode(new byte[]{}, new byte[]{});
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * 此类型不提供自定义的广告view
     */
    @Override
    public View getAdView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1678874357737L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
