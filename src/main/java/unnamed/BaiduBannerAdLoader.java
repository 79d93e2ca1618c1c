/*
 * Banner loader that never delivers an ad: loadAfterInit records a load failure with code -100 and
 * passes control to the next loader. The other methods act on the banner container taken from the
 * shared worker params. addAdToContainer attaches the view hidden, and doShow later reveals it.
 * Caching is refused.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerAdLoader extends AdLoader {

    
    
    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Passes every argument to AdLoader unchanged, so the base class owns the context, listener
     * and params.
     */
    public BaiduBannerAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams,sceneAdId);
    }

   

    // Reports a load failure right away and hands over to the next loader.
    @Override
    protected void loadAfterInit() {
        // Each method wraps its work in wall-clock timestamps and prints the elapsed milliseconds
        // only when they exceed the fixed limit.
        long startTime=System.currentTimeMillis();
        loadFailStat(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Called after the failure report, so the next source starts once this one is marked
        // failed.
        loadNext();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1678874357747L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void addAdToContainer() {
        long startTime=System.currentTimeMillis();
        // Hidden first so the banner stays invisible until doShow runs.
        params.getBannerContainer().setVisibility(View.GONE);
        // Width and height of -1 are MATCH_PARENT, so the view fills the container.
        params.getBannerContainer().addView(adView,-1,-1);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1678874357747L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // Reverses the GONE set when the view was attached.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1678874357747L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1678874357747L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False, so a loaded instance is not kept for reuse.
        return false;
    }

    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        super.destroy();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1678874357747L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

   
}
