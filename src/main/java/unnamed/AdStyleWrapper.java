package unnamed;

import com.telmeno.core.adcore.ad.view.style.InteractionRenderView;

/** {@link NativeAdContainerWrapper} for a native ad shown as an interaction. */
public class AdStyleWrapper extends NativeAdContainerWrapper implements InteractionRenderView {
    /**
     * The delegate view is handed to NativeAdContainerWrapper; this class adds no behaviour of its
     * own.
     */
    public AdStyleWrapper(InteractionRenderView delegate) {
        super(delegate);
    }
}
