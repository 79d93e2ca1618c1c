/*
 * Adapts an SDK native unified ad data object to the BaseAdView contract. The getters read title,
 * description, icon, images and availability from that object. The bind methods attach it to a
 * host view hierarchy. Binding finds or creates a NativeAdContainer, registers the click views
 * with the data object, and installs an event listener. That listener forwards exposure and clicks
 * to the base dispatch methods and reports errors to StatisticsManager. For video-pattern ads,
 * getAdView lazily creates the MediaView that onBindViews binds, so getAdView must run before
 * onBindViews for video to be attached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad object is reached through the inherited data field, which is not declared in this class
 * and is used by every getter and bind step below.
 */
public class NativeUnifiedAd extends BaseAdView<NativeUnifiedADData> {

    /**
     * Stays null until getAdView sees a video pattern; onBindViews binds media only when this is
     * non-null.
     */
    private  MediaView mediaView;
    /**
     * Fifteen density-independent pixels, converted once to pixels when the class loads; used as
     * both width and height of the proxy click view.
     */
    private static final int markerSize = DensityUtils.dpToPx(15.0f);
    /**
     * This and the next two ids are used only as context in the error report sent from onADError.
     */
    private final String adSourceId;
    private final String adSlotId;
    private final String adPositionId;
    /**
     * May be null from the shorter constructor; onBindViews replaces null with a default-built
     * option before binding media, and that default is kept for later binds.
     */
    private VideoOption videoOption;



    public NativeUnifiedAd(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String adSourceId, String adSlotId, String adPositionId, IAdListener listener) {
        super(nativeUnifiedADData,  listener);
        this.adSourceId = adSourceId;
        this.adSlotId = adSlotId;
        this.adPositionId = adPositionId;
        this.videoOption = videoOption;
    }

    /**
     * Passes a null VideoOption, so default video options are built the first time media is bound.
     */
    public NativeUnifiedAd(NativeUnifiedADData nativeUnifiedADData, String adSourceId, String adSlotId, String adPositionId, IAdListener listener) {
        this(nativeUnifiedADData, null,adSourceId, adSlotId, adPositionId, listener);
    }


    /**
     * Single-view binding goes through onBindViews only when the reflective lookup fails; if
     * BaseAdView declares the looked-up method, this method binds nothing itself.
     */
    @Override
    protected void onBindView(ViewGroup container, View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean containerHasMethod = false;
        try {
            // getDeclaredMethod searches only methods declared directly in BaseAdView with a
            // (ViewGroup, List) signature, so the override in this class does not satisfy the
            // lookup.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            containerHasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the case that leads to the fallback below; the stack trace is
            // printed and execution continues.
            e.printStackTrace();
        }
        // Without the base list variant, bind the single view through this class's list variant
        if(!containerHasMethod){
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element list, so clickViews.get(0) inside onBindViews is this clickView.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            onBindViews(container, clickViewList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns early without binding on a null container, a null list or an empty list. Otherwise
     * it binds in three steps: register the click views, install the event listener, and then bind
     * media if a MediaView exists.
     */
    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if(container == null || clickViews == null || clickViews.size() <= 0 ){
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1678874358871L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This context is used both for the views created below and for bindAdToView.
        Context context = container.getContext();
        // An existing NativeAdContainer among the ancestors decides which branch follows; the
        // container argument itself is not checked.
        NativeAdContainer adContainer = findNativeAdContainer(container);
        List<View> boundViews;
        if (adContainer == null) {
            // No ad container above: wrap in a new one and forward clicks to a small proxy view
            adContainer = new NativeAdContainer(context);
            // -1 is MATCH_PARENT for both dimensions, so the new ad container fills the host
            // container.
            container.addView(adContainer, -1, -1);
            // This proxy view, not the caller's view, is what gets registered with the ad object
            // as clickable in this branch.
            View clickViewTemp = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(clickViewTemp);
            // The proxy sits inside the new ad container as a markerSize square.
            adContainer.addView(boundViews.get(0), markerSize, markerSize);
            // Only the first click view gets a listener, and setting it replaces any click
            // listener already on that view. Further entries in clickViews are not bound in this
            // branch.
            clickViews.get(0).setOnClickListener(v -> performClickAndTrack(clickViewTemp, v));
        } else {
            // With an ancestor container, every given view is registered directly and no proxy is
            // created.
            boundViews = clickViews;
        }

        // The logged count is the caller's list size, which can differ from the bound list size in
        // the proxy branch (for example 3 given, 1 bound).
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        data.bindAdToView(context, adContainer, null, boundViews);

        // Exposure maps to dispatchAdShowed and clicks map to dispatchAdClicked. Errors are
        // reported to statistics, and status changes take no action.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchAdShowed();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1678874358871L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchAdClicked();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1678874358871L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The report text is the error code, a decoded separator and the error message,
                // joined in that order.
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                // The report uses type 1 together with the three ids given at construction.
                StatisticsManager.getInstance(AdCoreContext.getContext()).reportAdError(1, adSourceId, adSlotId, adPositionId, sb.toString());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1678874358871L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1678874358871L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Media is bound only when getAdView has already created the view for a video-pattern ad.
        if (mediaView != null) {
            if (videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // None of these media callbacks forwards anything, so video lifecycle events do not
            // reach the ad listener.
            data.bindMediaView(mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * performClick runs the click handling attached to the proxy view. The tapped view is then
     * passed to the analytics auto-track helper, so the recorded click names the user's view
     * rather than the proxy.
     */
    private static void performClickAndTrack(View adView, View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        adView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks upward starting from the container's parent. The loop runs while count is 0 through 5,
     * so at most six ancestor levels are examined. It returns null when the chain ends or the
     * limit is reached first.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewParent parent = container.getParent();
        int count = 0;
        while (true) {
            if (count <=5) {
                if (parent instanceof NativeAdContainer) {
                    NativeAdContainer adContainer = (NativeAdContainer) parent;
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1678874358871L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adContainer;
                } else if (parent == null) {
                    break;
                } else {
                    // Advancing here and incrementing count below keep the six-level bound; a
                    // match or a null parent leaves the loop before the increment.
                    parent = parent.getParent();
                }
                count++;
            } else {
                break;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1678874358871L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Despite its name, this releases the held ad object rather than fetching one. Any exception
     * from destroy is swallowed, and data is left in place.
     */
    @Override
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        if(this.data != null){
            try{
                this.data.destroy();
            }catch (Exception e){

            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Prefers the app name from the app info when that info exists and the name is non-empty.
     * TextUtils.isEmpty treats null and "" alike. For example, an app info whose name is "" falls
     * back to getTitle.
     */
    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title;
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            title = data.getAppMiitInfo().getAppName();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1678874358871L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            title = data.getTitle();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1678874358871L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        return title;
    }

    /**
     * Passes the ad object's description through unchanged.
     */
    @Override
    public String getAdDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = data.getDesc();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * The single image URL exposed here is the ad's icon URL, not one of its large images.
     */
    @Override
    public String getAdImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Builds the list once into the inherited tagList cache, and later calls return that same
     * list. Three URLs from getImgList yield three entries. An empty or null image list yields a
     * single entry holding getImgUrl, which may itself be null.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<String> imgList = data.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                tagList.addAll(imgList);
            } else {
                List<String> strings = tagList;
                strings.add(data.getImgUrl());
            }
        }
        List<String> list = tagList;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns a decoded constant and does not consult the ad object, so every instance gives the
     * same text.
     */
    @Override
    public String getAdButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * Availability is the ad object's isAppAd flag, so a non-app ad reports false here.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAppAd = data.isAppAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    /**
     * Returns the ad's title, the same value getAdTitle falls back to when no app name is present.
     */
    @Override
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * A decoded constant rather than a per-ad value, so every instance reports the same id.
     */
    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358871L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Only pattern type 2 produces a view. The MediaView is created once with the core application
     * context and reused on later calls. Every other pattern type returns null.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (data.getAdPatternType() == 2) { //video
            if (mediaView == null) {
                mediaView = new MediaView(AdCoreContext.getContext());
            }
            View mediaView = this.mediaView;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1678874358871L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1678874358871L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
