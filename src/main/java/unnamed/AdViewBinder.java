/*
 * Contract for a view that displays one MaterialDto, exposes its root view, toggles its visibility
 * and can be released.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface AdViewBinder {
    void bind(MaterialDto dto);

    View getView();

    void setVisibility(int visibility);

    void release();
}
