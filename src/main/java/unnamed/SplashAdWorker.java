/*
 * Builds the render view for a splash slot. When the worker params supply a banner container,
 * rendering goes through a BannerStyleView built on that container; if the params or the container
 * are missing, the parent's wrapper is used instead. The worker reports itself as a splash ad
 * source. At most one banner view is kept: each new one releases the one before it, and destroy
 * releases the last one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;
import com.telmeno.core.adcore.ad.view.style.BannerStyleView;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class SplashAdWorker extends PangleFeedAdWorker{
    /**
     * Banner view from the latest wrapperRender call that had a container; it is replaced on each
     * such call and set to null in destroy.
     */
    private BannerStyleView bannerView;

    public SplashAdWorker(Context context, AdSource adInfoBean, PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener loadListener, AdWorkerParams adWorkerParams, String sourceAppId) {
        super(context, adInfoBean, positionConfigItem, loadListener, adWorkerParams, sourceAppId);
    }

    @Override
    protected AdRenderView wrapperRender(AdRenderView render) {
    	long t0 = System.currentTimeMillis();
        // A null params object and a missing container are handled alike, by falling back to the
        // parent's render wrapper.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if(bannerContainer == null) {
            AdRenderView superRender = super.wrapperRender(render);
            long t1 = System.currentTimeMillis()-t0;
            if(t1>1678874358855L){
                System.out.println(t1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return superRender;
        }
        // On this path the view is built from the application and the container alone, and it is
        // returned in place of the given render.
        BannerStyleView bannerView = new BannerStyleView(application, bannerContainer);
        // The earlier view is released before it is replaced, so only the newest banner view is
        // left unreleased.
        if(this.bannerView != null) {
            this.bannerView.release();
        }
        this.bannerView = bannerView;
        long t1 = System.currentTimeMillis()-t0;
		if(t1>1678874358855L){
			System.out.println(t1+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return bannerView;
    }
    
    @Override
    protected AdSourceType getAdSourceType(){
    	long t0 = System.currentTimeMillis();
    	// This source type is the only value the splash worker changes from its parent's answer.
    	AdSourceType type=AdSourceType.SPLASH;
    	long t1 = System.currentTimeMillis()-t0;
		if(t1>1678874358855L){
			System.out.println(t1+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return type;
    }

    @Override
    public void destroy() {
    	long t0=System.currentTimeMillis();
        // The parent is destroyed first. The field is then set to null so that a second destroy
        // call skips the release.
        super.destroy();
        if(this.bannerView != null){
            bannerView.release();
            this.bannerView = null;
        }
        long t1 =System.currentTimeMillis()-t0;
		if(t1>1678874358855L){
			System.out.println(t1+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
