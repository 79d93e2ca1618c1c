/*
 * Reports a single ad's eCPM as a decimal string, only for ads whose position type is 5. It keeps
 * no running total, stores nothing and applies no attribution window. The value passes through
 * AdRevenueCounter.deliverDecimal before reaching the callback.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class EcpmReporter implements AdReporter {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void report(AdLoader loader, final ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader produces no callback.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any position type other than 5 is ignored, with no callback.
        if (loader.getPositionType() != 5) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String id = loader.getPositionId();
        // The position id is captured first, so the lambda logs this loader's id.
        AdRevenueCounter.getInstance().deliverDecimal(loader.getEcpm(), decimal -> {
            reportEcpm(id, callback, decimal);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEcpm(String id, ReportCallback callback, BigDecimal decimal) {
        long startTime = System.currentTimeMillis();
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + decimal.toString());
        // Called unconditionally, so the callback must not be null. The dispatcher always passes
        // one.
        callback.onResult(decimal.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportCount(ReportCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getReportId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ReportIds.ID_SIX;
    }
}
