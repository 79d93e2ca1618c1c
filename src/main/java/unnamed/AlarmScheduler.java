/*
 * Keeps a table of one-shot and repeating alarms keyed by request code. Each alarm is delivered as
 * a broadcast of this scheduler's own action, with the request code put in as an extra. The
 * constructor gets the alarm service and registers an inner receiver for that action. schedule and
 * scheduleRepeating build one PendingIntent per request code, arm it and store an AlarmEntry. When
 * a broadcast arrives, the receiver looks the code up, drops a one-shot entry or re-arms a
 * repeating one, then calls that entry's callback. cancel, cancelAll and isScheduled work from
 * that table.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Default read from a broadcast that lacks the request-code extra; it finds an entry only if
     * some caller scheduled with code -1.
     */
    public static final int INVALID_ID = -1;

    private AlarmManager alarmManager = null;

    private Context context;
    private String action;
    private AlarmReceiver receiver = null;

    /**
     * Key under which schedule and scheduleRepeating write the request code into each broadcast
     * intent.
     */
    private static final String EXTRA_REQUEST_CODE = com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{});

    /**
     * Request code to entry. Scheduling the same code again replaces the entry. Because
     * getBroadcast with the same action and request code yields a matching PendingIntent, the new
     * alarm also replaces the old one in AlarmManager.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();

    /**
     * The receiver is registered before any alarm can be armed, so the first broadcast already has
     * a listener.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * No handler is passed, so onReceive runs on the context's main thread.
     */
    private void registerReceiver() {
        long t = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(receiver, intentFilter);
        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * Cancelling by PendingIntent removes any alarm matching it; the table is cleared afterwards
     * so isScheduled reports false for every code.
     */
    public void cancelAll() {
        long t = System.currentTimeMillis();
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.operation);
        }
        alarms.clear();
        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * Receives every broadcast of this scheduler's action and turns it back into a callback for
     * the matching entry.
     */
    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long t = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String intentAction = intent.getAction();

            if (action.equals(intentAction)) {
                int requestCode = intent.getIntExtra(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}), INVALID_ID);
                // Codes with no entry, such as ones already cancelled, are ignored without calling
                // anything.
                AlarmEntry alarmEntry = alarms.get(requestCode);

                if (alarmEntry != null) {
                    // A one-shot entry is removed before the callback runs, so the callback sees
                    // isScheduled as false and may schedule the same code again without that new
                    // entry being dropped.
                    if (!alarmEntry.repeating) {
                        alarms.remove(requestCode);
                    } else {
                        // Exact and window alarms fire only once, so re-arm for the next interval
                        try {
                            // Below KitKat nothing is re-armed here, because scheduleRepeating
                            // used setRepeating, which repeats by itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The next firing counts from now, not from the planned time, so
                                // lateness adds up: with a 1,500,000 ms interval, a delivery 2 s
                                // late puts the next one about 1,502,000 ms after the planned
                                // trigger.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmEntry.intervalMillis, alarmEntry.operation);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // The window length equals the interval, so the alarm may fire
                                // anywhere between the trigger time and one more interval after
                                // it.
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmEntry.intervalMillis, alarmEntry.intervalMillis, alarmEntry.operation);
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                    // Runs after re-arming, so a cancel from inside the callback also removes the
                    // alarm just re-armed.
                    alarmEntry.callback.onAlarm(requestCode);
                }
            }
            t = System.currentTimeMillis() - t;
            if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds what the receiver and cancel need later: the PendingIntent to cancel or re-arm, the
     * callback, whether to re-arm, and the interval used to do so.
     */
    private class AlarmEntry {
        PendingIntent operation;
        AlarmCallback callback;
        boolean repeating;
        int type;
        long intervalMillis;

        AlarmEntry(PendingIntent operation, AlarmCallback callback, boolean repeating, int type, long intervalMillis) {
            this.operation = operation;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }

    }

    /**
     * Arms a single alarm delay ms after the current wall-clock time; wakeup picks RTC_WAKEUP over
     * RTC. A null callback throws, and any other failure is printed without storing an entry.
     * Example: delay 5000 at time T triggers at T+5000.
     */
    public void schedule(int requestCode, long delay, boolean wakeup, AlarmCallback callback) {
        long t = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        }

        // The entry is stored only after set returns, so a failed arm leaves no entry behind.
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            Context context1 = context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code also serves as the PendingIntent's request code, so different codes
            // get separate alarms; FLAG_UPDATE_CURRENT refreshes the extra on a reused one.
            PendingIntent operation = PendingIntent.getBroadcast(context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + delay;
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            alarmManager.set(type, triggerAtMillis, operation);
            // A one-shot entry needs no type or interval, so both are stored as zero.
            alarms.put(requestCode, new AlarmEntry(operation, callback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * First firing comes firstDelay ms from now, then about every intervalMillis. For example,
     * firstDelay 300000 and interval 1500000 fire at T+5 min, then roughly every 25 min.
     */
    public void scheduleRepeating(int requestCode, long firstDelay, long intervalMillis, boolean wakeup, AlarmCallback callback) {
        long t = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            Context context1 = context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent operation = PendingIntent.getBroadcast(context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + firstDelay;
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // From Marshmallow on, an exact alarm that may fire while idle is armed once and
            // re-armed by the receiver. KitKat and later use a window alarm, also re-armed there.
            // Older versions rely on setRepeating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, operation);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, operation);
            }
            // repeating=true is what makes the receiver re-arm instead of dropping the entry.
            alarms.put(requestCode, new AlarmEntry(operation, callback, true, type, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }

        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * An unknown code is a no-op; a known one is cancelled in AlarmManager and then dropped from
     * the table.
     */
    public void cancel(int requestCode) {
        long t = System.currentTimeMillis();
        AlarmEntry entry = alarms.get(requestCode);
        if (entry != null) {
            alarmManager.cancel(entry.operation);
            alarms.remove(requestCode);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
    }

    /**
     * Answers only from the table: a one-shot code stays true until its broadcast is handled, and
     * a repeating one stays true until cancelled.
     */
    public boolean isScheduled(int requestCode) {
        long t = System.currentTimeMillis();
        boolean isScheduled = alarms.get(requestCode) != null;
        t = System.currentTimeMillis() - t;
        if (t > 1678874357232L) System.out.println(t + com.syvetor.vipgift.d.a(new byte[]{}, new byte[]{}));
        return isScheduled;
    }

    /**
     * The request code is passed back so one callback can serve several codes.
     */
    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

}
