/*
 * Adapts a Kuaishou SDK KsNativeAd to the BaseAdView contract, exposing its app name, description,
 * icon, image list, call-to-action text and a muted video view to shared rendering code. Binding
 * funnels into onBindViews, which registers the clickable views with the SDK. It turns the SDK's
 * click and show callbacks into dispatchAdClicked and dispatchAdShowed. onBindView first probes
 * BaseAdView by reflection and binds the single creative view itself only when the probed method
 * is absent. The image URL list is built lazily once and cached in tagList.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Only onBindViews checks data for null; the getters dereference it directly.
 */
public class KuaishouNativeAd extends BaseAdView<KsNativeAd> {


    public KuaishouNativeAd(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    protected void onBindView(ViewGroup viewRoot, View creativeView) {
        long start = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            // getDeclaredMethod searches only methods declared in BaseAdView itself, not inherited
            // ones. It matches the parameter types (ViewGroup, List) exactly, and the method name
            // comes from StringDecoder.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is expected here. The stack trace is printed and hasMethod stays
            // false, which selects the fallback below.
            e.printStackTrace();
        }
        // When the probe succeeds, this method returns without binding anything.
        if (!hasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[]{}));
            // In the fallback, the creative view becomes the only clickable. viewRoot is passed
            // through unchanged, possibly null, and onBindViews then infers a root from the
            // creative view.
            List<View> clickables = new ArrayList<>();
            clickables.add(creativeView);
            onBindViews(viewRoot, clickables);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup viewRoot, List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered for a null ad or for a null or empty list. The early return still
        // runs the timing check, so every exit path is measured.
        if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1678874356848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 未传入根布局时，从第一个可点击 View 推断
        if (viewRoot == null) {
            // Some example inputs. Clickables [FrameLayout, Button] make the FrameLayout the root.
            // Clickables [Button] whose parent is a LinearLayout make that LinearLayout the root.
            // A detached Button leaves the root null and passes null to the SDK.
            View view = clickableViews.get(0);
            if (view instanceof ViewGroup) {
                viewRoot = (ViewGroup) view;
            } else if (view.getParent() != null) {
                viewRoot = (ViewGroup) view.getParent();
            } else {
                viewRoot = null;
            }
        }
        // The SDK calls back on this anonymous listener, which captures this instance and reports
        // through its dispatch methods.
        data.registerViewForInteraction(viewRoot, clickableViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                // Each SDK click is forwarded to dispatchAdClicked. The clicked view and ad
                // arguments are ignored.
                long start = System.currentTimeMillis();
                //广告点击
                dispatchAdClicked();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                // The impression is reported only when the SDK signals a show, unlike
                // HudongNativeAd, which dispatches as soon as it binds.
                long start = System.currentTimeMillis();
                //展示曝光
                dispatchAdShowed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                // Returns false and never invokes the supplied OnClickListener.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {
                // The download-tips dialog show and dismiss callbacks do nothing besides timing.
                long start = System.currentTimeMillis();
                //点击下载区域，二次确认弹窗展示回调

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();
                //点击下载区域，二次确认弹窗消失回调

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1678874356848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Returns R.drawable.sceneadsdk_kuaishow_ks_ad_tag, which is a drawable id rather than a
        // layout id, so callers must treat it as a drawable.
        final int tagDrawable = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tagDrawable;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        // The title is the SDK's app name, while getAdDesc returns the separate ad description.
        String direct = data.getAppName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        String direct = data.getAdDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public String getAdImageUrl() {
        long start = System.currentTimeMillis();
        // The single image URL is the app icon, whereas getImageUrls returns the creative image
        // URLs.
        String direct = data.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built only on the first call, and later calls return the same cached list
        // even if the SDK's image list changes. A caller that mutates the returned list therefore
        // changes the cache. A null SDK list yields an empty list; for example, three KsImage
        // entries give three URLs in SDK order.
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<KsImage> ksImageList = data.getImageList();
            if (ksImageList != null) {
                for (KsImage image : ksImageList) {
                    tagList.add(image.getImageUrl());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tagList;
    }

    @Override
    public String getAdButtonText() {
        long start = System.currentTimeMillis();
        String direct = data.getActionDescription();
        // TextUtils.isEmpty treats both null and zero-length text as empty, and either case falls
        // back to the StringDecoder default.
        if (TextUtils.isEmpty(direct)) {
            direct = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // Only interaction type 1 counts as available; every other value gives false.
        boolean available = data.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return available;
    }

    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        // The source string is read from the SDK on each call and is not cached.
        String direct = data.getAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        // The id comes from StringDecoder, not from the KsNativeAd.
        String id = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return id;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // A new play config and a new video view are created on each call, so repeated calls
        // return distinct views. Sound is disabled before the view is requested. The context comes
        // from AdCoreContext, not from any bound view.
        KSAdVideoPlayConfigImpl mVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        mVideoPlayConfig.setVideoSoundEnable(false);
        View adView = data.getVideoView(AdCoreContext.getContext(),mVideoPlayConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adView;
    }


    /**
     * Despite the name, this method only returns the wrapped KsNativeAd. It reports nothing and
     * does not call dispatchAdClicked.
     */
    public KsNativeAd notifyAdClicked() {
        long start = System.currentTimeMillis();
        KsNativeAd nativeAd = this.data;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nativeAd;
    }
}
