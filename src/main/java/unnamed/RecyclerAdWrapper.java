/*
 * Adapts a RecyclerAdData object from the ad SDK to BaseAdView. It exposes the ad's title,
 * description, icon, first image and source. It binds the click views through the SDK, which
 * reports clicks back through dispatchAdClicked. When the SDK reports pattern type 2, it also
 * binds a media view whose callbacks do nothing. setActivity must be called before onBindViews,
 * because the stored activity is passed to bindAdToView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdWrapper extends BaseAdView<RecyclerAdData> {


    /**
     * Stays null until setActivity is called. It is passed to the SDK when views are bound.
     */
    private Activity activity;

    public RecyclerAdWrapper(RecyclerAdData data, IAdListener listener) {
        super(data, listener);
    }

    @Override
    public void load() {
        // Calls destroy on the wrapped data and ignores any exception it throws.
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception e) {
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViews(ViewGroup container, List<View> clickViews) {
        // Nothing is bound without data or at least one click view.
        if (data == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        // With no container given, it uses the first click view if that is a ViewGroup, or else
        // that view's parent. The parent is cast to ViewGroup.
        if (container == null) {
            View view = clickViews.get(0);
            if (view instanceof  ViewGroup) {
                container = (ViewGroup) view;
            } else {
                if (view.getParent() == null) {
                    container = null;
                } else {
                    container = (ViewGroup) view.getParent();
                }
            }
        }
        if (container == null) {
            // 没有可绑定的容器
            return;
        }
        ArrayList views = new ArrayList<>(clickViews);
        // The ad is bound to the container's parent with a copy of the click views. The container
        // itself is only used for the media view.
        data.bindAdToView(activity, (ViewGroup) container.getParent(), views, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                dispatchAdClicked();
            }
        });
        // Only pattern type 2 gets a media view.
        if (data.getAdPatternType() == 2) {
            data.bindMediaView(container, new RecyclerAdMediaListener() {
                @Override
                public void onVideoLoaded() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getAdTitle() {
        return data.getTitle();
    }

    @Override
    public String getAdDesc() {
        return data.getContent();
    }

    @Override
    public String getAdImageUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in tagList. It holds at most the first image URL, so later calls
        // return the same list.
        if (tagList == null) {
            tagList = new ArrayList<>();
            String[] imgUrls = data.getImgUrls();
            if (imgUrls != null && imgUrls.length > 0) {
                String url = imgUrls[0];
                tagList.add(url);
            }
        }
        return tagList;
    }

    @Override
    public String getAdButtonText() {
        // Both interaction types return an empty string.
        if (data.getInteractionType() == 1) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    public boolean isAvailable() {
        // Reports availability only for interaction type 1.
        return data.getInteractionType() == 1;
    }

    @Override
    public String getAdSource() {
        return data.getFrom();
    }

    @Override
    public String getAdId() {
        return "bingomobi";
    }

    @Override
    public View getAdView() {
        // No prebuilt view is provided. Callers get null.
        return null;
    }
}
