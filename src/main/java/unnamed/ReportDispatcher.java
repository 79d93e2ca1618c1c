/*
 * Entry points: dispatchReport for one loaded ad, dispatchCount for counts.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface ReportDispatcher {
    void dispatchReport(AdLoader adLoader);

    void dispatchCount();
}
