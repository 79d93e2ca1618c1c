/*
 * Process-wide statistics sink that forwards each report to a StatCacheNetController unless the
 * installed filter intercepts it, in which case only the category is logged. setFilter also
 * registers activity lifecycle callbacks that count started activities and flush the delegate once
 * a stop brings that count to zero or below. report requires setFilter to have been called first,
 * because it dereferences filter directly. Every call to setFilter registers another independent
 * callback set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

/**
 * Singleton that forwards statistics to a {@link StatCacheNetController}
 * unless the configured filter intercepts them.
 */
public final class StatReporter implements StatSink {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile StatReporter instance;

    /**
     * Every report and flush is forwarded here, and it is created once in the constructor.
     */
    private final StatSink delegate;

    /**
     * Only the context from the first successful call is used; contexts passed later are ignored.
     */
    public static StatReporter getInstance(Context context) {
        long start5 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatReporter.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new StatReporter(context);
                }
            }
        }

        final long end5 = System.currentTimeMillis();
        if ((end5 - start5) > 1678874356956L) {
            System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private StatReporter(Context context) {
        super();
        delegate = new StatCacheNetController(context);
    }

    /**
     * Stays null until setFilter runs.
     */
    private com.telmeno.core.statistics.support.StatFilter filter;

    public void setFilter(com.telmeno.core.statistics.support.StatFilter filter) {
        long start4 = System.currentTimeMillis();
        this.filter = filter;
        // The application is obtained through the service locator, so registration works without
        // an Application reference being passed in.
        ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // number of currently started activities
            private int count;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long start = System.currentTimeMillis();

                final long end = System.currentTimeMillis();
                if ((end - start) > 1678874356956L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start1 = System.currentTimeMillis();
                // Example: A starts (1), B starts (2), A stops (1, no flush), B stops (0, flush).
                // When the app moves between activities, the new one starts before the old one
                // stops, so the count stays at or above 1.
                count++;

                final long end1 = System.currentTimeMillis();
                if ((end1 - start1) > 1678874356956L) {
                    System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long start2 = System.currentTimeMillis();

                final long end2 = System.currentTimeMillis();
                if ((end2 - start2) > 1678874356956L) {
                    System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long start3 = System.currentTimeMillis();

                final long end3 = System.currentTimeMillis();
                if ((end3 - start3) > 1678874356956L) {
                    System.out.println((end3 - start3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start4 = System.currentTimeMillis();
                count--;
                // The check runs after the decrement, so the stop that takes the count to 0
                // triggers the flush.
                flushWhenHidden();

                final long end4 = System.currentTimeMillis();
                if ((end4 - start4) > 1678874356956L) {
                    System.out.println((end4 - start4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long start5 = System.currentTimeMillis();

                final long end5 = System.currentTimeMillis();
                if ((end5 - start5) > 1678874356956L) {
                    System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long start6 = System.currentTimeMillis();

                final long end6 = System.currentTimeMillis();
                if ((end6 - start6) > 1678874356956L) {
                    System.out.println((end6 - start6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // flushes once no activity is started anymore
            private void flushWhenHidden() {
                long start7 = System.currentTimeMillis();
                // Only a positive count skips the flush. If activities started before
                // registration, their stops can drive count negative, and each such stop still
                // flushes.
                if (count > 0) {
                    final long end7 = System.currentTimeMillis();
                    if ((end7 - start7) > 1678874356956L) {
                        System.out.println((end7 - start7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The anonymous class has no flush of its own, so this resolves to the enclosing
                // StatReporter.flush.
                flush();

                final long end7 = System.currentTimeMillis();
                if ((end7 - start7) > 1678874356956L) {
                    System.out.println((end7 - start7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        final long end4 = System.currentTimeMillis();
        if ((end4 - start4) > 1678874356956L) {
            System.out.println((end4 - start4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(String category, JSONObject data) {
        long start3 = System.currentTimeMillis();
        // shouldFilter returning true means the event is dropped, and the delegate never sees it.
        if (!filter.shouldFilter(category, data)) {
            delegate.report(category, data);
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long end3 = System.currentTimeMillis();
        if ((end3 - start3) > 1678874356956L) {
            System.out.println((end3 - start3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start2 = System.currentTimeMillis();
        // Forwards the flush directly to the delegate, with no filtering.
        delegate.flush();

        final long end2 = System.currentTimeMillis();
        if ((end2 - start2) > 1678874356956L) {
            System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
