/*
 * Contract for one report source: values come back through ReportCallback, tagged with
 * getReportId.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdReporter {
    void report(AdLoader adLoader, ReportCallback callback);

    void reportCount(ReportCallback callback);

    int getReportId();

    interface ReportCallback {
        void onResult(String json);
    }

}
