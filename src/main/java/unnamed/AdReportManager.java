/*
 * Fans each ad event out to a fixed set of reporters and forwards every value they return to
 * DeviceLevelReporter, tagged with that reporter's id. dispatchReport handles one ad's loader and
 * dispatchCount handles a count event. Each reporter runs in its own background task, so reporters
 * may run at the same time and in no set order. Reporters that hold mutable state guard it with
 * their own locks.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceLevelReporter;

import java.util.ArrayList;
import java.util.List;

public class AdReportManager implements ReportDispatcher {
    /**
     * Filled once in the constructor and only iterated afterwards, so the background tasks read it
     * without locking.
     */
    private final List<AdReporter> list = new ArrayList<>();

    /**
     * Private so that the holder below creates the only instance. The add order does not decide
     * the order in which the background tasks run.
     */
    private AdReportManager() {
        list.add(AdRevenueCounter.getInstance());
        list.add(new AdRevenueTracker());
        list.add(new EcpmReporter());
        list.add(new EcpmLogger());
        list.add(new AdCountTracker());
        list.add(new ShowCountReporter());
    }

    /**
     * Returns the lazily created single instance. The JVM initializes InstanceHolder once, on
     * first access, so concurrent first calls still see one instance.
     */
    public static AdReportManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdReportManager instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void dispatchReport(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader dispatches nothing, so reporters never receive null from this path.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdReporter reporter : list) {
            // One task per reporter, so a slow reporter does not stop the loop from queuing the
            // rest.
            ThreadUtils2.runInBackground(() -> {
                reportTo(reporter, adLoader);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportTo(AdReporter reporter, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Depending on the reporter, the callback may fire later and on another thread. Whatever
        // string it gets is sent with this reporter's id.
        reporter.report(adLoader, new AdReporter.ReportCallback() {
            @Override
            public void onResult(String arpu) {
                long callbackStartTime = System.currentTimeMillis();
                DeviceLevelReporter.getInstance().report(reporter.getReportId(), arpu);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1678874357153L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchCount() {
        long startTime = System.currentTimeMillis();
        for (AdReporter reporter : list) {
            // Same fan-out as dispatchReport, but with no loader. Only reporters whose reportCount
            // calls back produce a report.
            ThreadUtils2.runInBackground(() -> {
                reportCountTo(reporter);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportCountTo(AdReporter reporter) {
        long startTime = System.currentTimeMillis();
        reporter.reportCount(new AdReporter.ReportCallback() {
            @Override
            public void onResult(String arpu) {
                long callbackStartTime = System.currentTimeMillis();
                DeviceLevelReporter.getInstance().report(reporter.getReportId(), arpu);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1678874357153L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class first loads, which is the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final AdReportManager INSTANCE = new AdReportManager();
    }
}
