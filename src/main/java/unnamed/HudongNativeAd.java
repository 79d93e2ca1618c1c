/*
 * Adapts a HudongAdInfo ad object to the BaseAdView contract so that shared rendering code can
 * read its text and image and bind it to a view. Binding attaches the ad object's click listener
 * to the creative view and reports the impression in the same call, without waiting for any
 * visibility callback. Title and source both come from the label, and the image list wraps the
 * single image. The remaining getters return fixed values: null, 0 or false. Each method also
 * times itself and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.HudongAdInfo;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapped HudongAdInfo is held in the inherited data field, and the getters that use it read
 * it directly with no null check.
 */
public class HudongNativeAd extends BaseAdView<HudongAdInfo> {
    public HudongNativeAd(HudongAdInfo adObject, IAdListener adListener) {
        super(adObject, adListener);
    }

    @Override
    public void onBindView(ViewGroup viewGroup, View view) {
        long start = System.currentTimeMillis();
        // Click handling is left entirely to the ad object's own listener, because this class
        // never calls dispatchAdClicked. The listener is attached before the impression is
        // dispatched, so the view is clickable by the time the show is reported.
        data.bindClickListener(view);

        //展示曝光
        dispatchAdShowed();
        // The elapsed time is measured from the start of the method. The print runs only when
        // elapsed milliseconds exceed the fixed threshold. The same pattern closes every method in
        // these files.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns 0, which Android never assigns as a resource id, so callers must not inflate a
        // layout from this value.
        return 0;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        // The label also serves as the ad source, so title and source always show the same string.
        String direct = data.getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No description is read from the ad data, so callers receive null and must handle it.
        return null;
    }

    @Override
    public String getAdImageUrl() {
        long start = System.currentTimeMillis();
        // The single image URL is also the only entry that getImageUrls returns.
        String direct = data.getImage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // A new one-element list is built on each call. If getImage returns null, the list holds
        // one null entry rather than being empty.
        List<String> images = new ArrayList<>();
        images.add(data.getImage());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return images;
    }

    @Override
    public String getAdButtonText() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Button text is always null, so a caller that shows a button must supply its own label.
        return null;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Always returns false, whatever the ad data holds.
        return false;
    }

    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String direct = data.getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return direct;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        // The id comes from StringDecoder, not from the ad data.
        String id = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return id;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874357017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns no separate view, so rendering relies on the view that the caller passes to
        // onBindView.
        return null;
    }
}
