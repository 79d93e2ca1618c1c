/*
 * Keeps one repeating wakeup alarm with request code 4 on a keyed scheduler. It first fires 5
 * minutes after arming and then about every 25 minutes. Each firing has AdReportManager dispatch
 * its count, reports an empty JSON object through StatisticsReporter and calls flush. It then
 * records a timestamped line to Logcat in debug builds and, if enabled, to a file logger. Calling
 * scheduleReport again cancels and re-arms code 4, which restarts the 5-minute first delay.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public class ReportTimer {
    private static Timer timer;
    private static AlarmScheduler scheduler;
    /**
     * 1,500,000 ms is 25 minutes between firings; 300,000 ms is 5 minutes before the first.
     */
    private static final int LONG_INTERVAL_MS = 1500000;
    private static final int SHORT_INTERVAL_MS = 300000;
    private static final String cacheKey = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});

    public static void scheduleReport() {
        long t = System.currentTimeMillis();
        // The first call needs AdCoreContext.getApplication() to be non-null, because the manager
        // takes its application context; later calls reuse the cached scheduler.
        if (scheduler != null) {
            scheduler.cancel(4);
        } else {
            scheduler = AlarmSchedulerManager.getInstance(AdCoreContext.getApplication()).getScheduler(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        }
        recordEvent(formatNow() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        scheduler.scheduleRepeating(4, SHORT_INTERVAL_MS, LONG_INTERVAL_MS, true, new AlarmScheduler.AlarmCallback() {

            @Override
            public void onAlarm(int requestCode) {
                long t = System.currentTimeMillis();
                Application app  = AdCoreContext.getApplication();
                // Without an application, reporting is skipped but the firing is still recorded
                // below.
                if (app != null){
                    AdReportManager.getInstance().dispatchCount();
                    JSONObject jsonObject = new JSONObject();
                    StatisticsReporter.reportJson(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), jsonObject);
                    flush(app);
                }
                recordEvent(formatNow() + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));

                t = System.currentTimeMillis() - t;
                if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            }
        });

        t = System.currentTimeMillis() - t;
        if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a fresh formatter on each call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    public static String formatNow(){
        long t = System.currentTimeMillis();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        String s = simpleDateFormat.format(date);
        t = System.currentTimeMillis() - t;
        if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        return s;
    }

    private static void flush(Context context) {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * The config is checked for null before isFileLogEnabled is read; Logcat output depends only
     * on the debug flag.
     */
    private static void recordEvent(String log) {
        long t = System.currentTimeMillis();
        if (AdCoreContext.isDebug()) {
            Log.i(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), log);
        }
        boolean enabled = AdCoreContext.getConfig() != null && AdCoreContext.getConfig().isFileLogEnabled();
        if (enabled) {
            Logger.createFileLogger(cacheKey).appendLine(log);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1678874357233L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }
}
