/*
 * Reports ECPM for ads of position types 4 and 6: report hands the loader's ECPM to
 * AdRevenueCounter.deliverDecimal, whose callback logs the position id and value and passes the
 * BigDecimal's text to the ReportCallback. A null loader or any other position type produces no
 * callback. reportCount is empty and the reporter id is 7.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * ECPM数据上报
 */
public class EcpmLogger implements AdReporter {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void report(AdLoader adLoader, ReportCallback callback) {
        if (adLoader == null) {
            return;
        }
        int positionType = adLoader.getPositionType();
        if (!(positionType == 6 || positionType == 4)) {
            return;
        }
        AdRevenueCounter.getInstance().deliverDecimal(adLoader.getEcpm(), bigDecimal -> logEcpm(adLoader, callback, bigDecimal));
    }

    private static void logEcpm(AdLoader adLoader, ReportCallback callback, BigDecimal bigDecimal) {
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
        callback.onResult(bigDecimal.toString());
    }

    @Override
    public void reportCount(ReportCallback callback) {

    }

    @Override
    public int getReportId() {
        return 7;
    }
}
