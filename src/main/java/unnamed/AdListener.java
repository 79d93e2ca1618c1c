/*
 * Callbacks for an ad request's outcome (loaded data or a failure message), followed by shown and
 * closed.
 */
package unnamed;

import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.HudongAdData;

public interface AdListener {
    void onAdLoaded(HudongAdData adData);
    void onAdFailed(String message);
    void onAdShown();
    void onAdClosed();
}
