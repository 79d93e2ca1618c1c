/*
 * Adapts the Tencent native worker for splash placements. It reports the splash source type and,
 * when the caller's params supply a banner container, renders the ad into a BannerStyleView placed
 * there instead of using the parent's wrapper. The banner view it creates is kept in a field so
 * that a later render or destroy can release it. That one piece of state is what ties
 * wrapperRender and destroy together.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.adcore.ad.view.style.BannerStyleView;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;

public class SplashAdWorker3 extends TencentNativeAdWorker2 {
    /**
     * The most recent banner view built by wrapperRender; null before the first banner render and
     * after destroy.
     */
    private BannerStyleView bannerView;

    public SplashAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Falls back to the parent's wrapping when params or its banner container is null. Otherwise
     * the passed view is not used, and a new banner view over the container is returned.
     */
    @Override
    protected AdRenderView wrapperRender(AdRenderView adRenderView) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = this.params == null ? null : this.params.getBannerContainer();
        if (bannerContainer == null) {
            AdRenderView wrapperRender = super.wrapperRender(adRenderView);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1678874358879L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        BannerStyleView bannerStyleView = new BannerStyleView(application, bannerContainer);
        // Releases the banner from any earlier render before replacing it, so at most one banner
        // view is held at a time.
        BannerStyleView bannerStyleView2 = this.bannerView;
        if (bannerStyleView2 != null) {
            bannerStyleView2.release();
        }
        this.bannerView = bannerStyleView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1678874358879L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerStyleView;
    }

    /**
     * Always returns AdSourceType.SPLASH, overriding the type the parent worker would report.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358879L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Runs the parent's teardown first, then releases the banner and clears the field, so a repeat
     * call finds null and releases nothing twice.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        BannerStyleView bannerStyleView = this.bannerView;
        if (bannerStyleView != null) {
            bannerStyleView.release();
            this.bannerView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874358879L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
