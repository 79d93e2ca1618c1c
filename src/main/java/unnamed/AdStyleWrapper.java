package unnamed;

import com.telmeno.core.adcore.ad.view.style.f;

/** {@link NativeAdContainerWrapper} for a native ad shown as an interaction. */
public class AdStyleWrapper extends NativeAdContainerWrapper implements f {
    public AdStyleWrapper(f delegate) {
        super(delegate);
    }
}
