/*
 * Wraps an AdRenderView so that the ad container it exposes is a NativeAdContainer from the
 * com.qq.e ads library. The constructor moves the delegate's own container inside a new
 * NativeAdContainer and attaches the new container to the old parent, if there was one.
 * getAdContainer then returns the new outer container, while every other accessor and setter
 * forwards straight to the delegate. Each forwarding method also times itself and prints only when
 * the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 传入 AdRenderView ，返回 {@link NativeAdContainer} 的包装类
 */
public class NativeAdContainerWrapper implements AdRenderView {

    /**
     * The wrapped view; every accessor except getAdContainer reads from it.
     */
    protected final AdRenderView delegate;
    /**
     * Created in the constructor and never replaced, it holds the delegate's original container as
     * its only child added here.
     */
    protected final NativeAdContainer adContainer;

    /**
     * delegate must be non-null and must return a non-null container, since getAdContainer and
     * getContext are called on the result immediately.
     */
    public NativeAdContainerWrapper(AdRenderView delegate) {
        this.delegate = delegate;

        // 取出原广告容器
        ViewGroup group = delegate.getAdContainer();

        // 创建 NativeAdContainer
        adContainer = new NativeAdContainer(group.getContext());

        // ViewGroup 已添加，需先 remove
        if (group.getParent() != null) {
            // The group must leave its old parent before adContainer.addView below, because
            // Android throws IllegalStateException when adding a view that already has a parent.
            // If the group had no parent, the new container stays detached and the caller must
            // attach getAdContainer() itself.
            ViewGroup parent = (ViewGroup) group.getParent();
            parent.removeView(group);
            // addView appends at the end of the parent's children with the parent's default layout
            // params, so the original index and layout params are not carried over.
            parent.addView(adContainer);
        }

        // 传入的 group 作为 NativeAdContainer 的 child
        adContainer.addView(group);
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // Forwarded unchanged. The returned views still live inside the delegate's container,
        // which is now nested one level deeper.
        TextView value = delegate.getTitleTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        ImageView value = delegate.getTagImageView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public TextView getDescriptionTextView() {
        long start = System.currentTimeMillis();
        TextView value = delegate.getDescriptionTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public TextView getButtonTextView() {
        long start = System.currentTimeMillis();
        TextView value = delegate.getButtonTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View value = delegate.getCloseView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView value = delegate.getImageView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout id comes from the delegate, so wrapping does not change which layout is used.
        int value = delegate.getLayoutId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public void setTagVisible(boolean z) {
        long start = System.currentTimeMillis();
        // Visibility changes act on the delegate's views, which sit inside the wrapper's
        // container.
        delegate.setTagVisible(z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        // Returns the wrapper's NativeAdContainer rather than the delegate's container, so callers
        // adding or binding views work on the outer container.
        NativeAdContainer direct = adContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This is an unchecked cast, and the caller chooses T. A T that is not a supertype of
        // NativeAdContainer therefore fails with ClassCastException at the call site, not here.
        return (T) direct;
    }

    @Override
    public ImageView getIconImageView() {
        long start = System.currentTimeMillis();
        ImageView value = delegate.getIconImageView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        // The context comes from the delegate rather than from adContainer, which was built from
        // the group's context.
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return context;
    }

    @Override
    public ViewGroup getMediaContainer() {
        long start = System.currentTimeMillis();
        // Media views go into the delegate's media container, which sits inside the wrapper's
        // container.
        ViewGroup container = delegate.getMediaContainer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public void setCloseVisible(boolean z) {
        long start = System.currentTimeMillis();
        delegate.setCloseVisible(z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The click view is the delegate's, so click registration targets a view inside the inner
        // container.
        View view = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public void setButtonVisible(boolean z) {
        long start = System.currentTimeMillis();
        delegate.setButtonVisible(z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeAd(BaseAdView<?> baseAdView) {
        long start = System.currentTimeMillis();
        // The delegate, not this wrapper, receives the ad. Any call the delegate makes on itself
        // reaches its own getAdContainer, not this one.
        delegate.setNativeAd(baseAdView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874358872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
