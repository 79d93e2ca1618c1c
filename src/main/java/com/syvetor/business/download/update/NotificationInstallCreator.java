/*
 * Presents the install prompt as a system notification instead of a dialog. createDialog first
 * registers a receiver for two decoded actions, then posts a notification whose tap and dismissal
 * broadcast those actions, and returns null. When a broadcast arrives, the receiver unregisters
 * itself, calls onPositiveAction or onNegativeAction depending on the action, and cancels the
 * notification. The manager, receiver and id fields carry state from createDialog to the receiver,
 * so a second createDialog before any broadcast overwrites them.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.InstallPromptCreator;

public class NotificationInstallCreator extends InstallPromptCreator {

    private static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The receiver can tell a tap from a dismissal only by these two actions, so they have to
     * differ.
     */
    private static final String contentAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deleteAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationManager notificationManager;
    private RequestInstallReceiver installReceiver;
    private int notificationId;

    @Override
    public Dialog createDialog(Activity activity) {
        // The receiver is created and registered before the notification is posted, so a tap can
        // never arrive before anything is listening.
        installReceiver = new RequestInstallReceiver();
        registerActionReceiver(activity);
        showNotification(activity);
        // Null is returned in place of a dialog; the notification takes its place.
        return null;
    }

    private void showNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int iconId = DeviceUtils.isSpecialDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // The delete intent fires when the user swipes the notification away, and the content
        // intent fires on a tap; both send broadcasts to the receiver registered above.
        Notification.Builder builder = new Notification.Builder(context)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setContentTitle(AppUtils2.getAppLabel(context, context.getPackageName()))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSmallIcon(iconId)
                .setWhen(System.currentTimeMillis()) // 设置通知的时间
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setDeleteIntent(createDeleteIntent(context))
                .setContentIntent(createContentIntent(context))
                .setAutoCancel(false);
        // Same channel setup as the download notification: high importance with sound and
        // vibration switched off, needed on Android 8.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[0]);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // Overwrites the flags from build(); on device type 5 the ongoing flag keeps the user from
        // swiping it away, so only a tap can answer.
        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Stored in a field because the receiver cancels by this id later.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(deleteAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Both pending intents use request code 100 but carry different actions, so Android treats
        // them as distinct. FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same
        // action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(contentAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private void registerActionReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(contentAction);
        filter.addAction(deleteAction);
        // Registered on the activity passed to createDialog; the registration lasts until the
        // receiver unregisters itself.
        context.registerReceiver(installReceiver, filter);
    }

    private void unregisterActionReceiver(Context context) {
        context.unregisterReceiver(installReceiver);
    }

    /**
     * Public inner class, because it needs the outer instance's actions, manager and id.
     */
    public class RequestInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            // Unregistering before acting means any later broadcast, such as a dismissal after a
            // tap, is not delivered, and each registration handles one answer.
            unregisterActionReceiver(context);
            // Only an action equal to this separately decoded string counts as acceptance; every
            // other action, including the other registered one, takes the negative path.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                onPositiveAction();
            } else {
                onNegativeAction();
            }
            // Removes the notification if it is still shown; cancelling one already dismissed has
            // no effect.
            notificationManager.cancel(notificationId);
        }

    }
}
