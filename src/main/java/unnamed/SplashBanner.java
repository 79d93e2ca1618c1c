/*
 * Describes one splash banner read by fastjson, with each field bound to its JSON key through
 * @JSONField. It can also warm Glide's cache with its three images. preloadAsync hands
 * preloadImages to ThreadDispatcher.runOnMainThread, which issues the Glide requests.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.business.utils.AppHelper;

public class SplashBanner {

    @JSONField(name = "img")
    public String imageUrl;

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "subImg")
    public String subImageUrl;

    @JSONField(name = "movieImg")
    public String movieImageUrl;

    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImageCondition;

    public static class BannerExtra extends Wrapper {

    }

    public void preloadAsync() {
        ThreadDispatcher.runOnMainThread(this::preloadImages);
    }

    private void preloadImages() {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // The application context ties the preloads to the app's lifetime rather than to any
        // screen.
        Glide.with(AppHelper.getApplication()).load(imageUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(subImageUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(movieImageUrl).apply(options).preload();
    }
}
