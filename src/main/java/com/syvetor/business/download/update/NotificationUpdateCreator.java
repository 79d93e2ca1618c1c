/*
 * Offers an available update as a notification instead of a dialog. createDialog registers a
 * receiver for two decoded actions, posts a notification whose tap and dismissal send those
 * actions, and returns null. The receiver unregisters itself, calls onPositiveAction when the
 * action equals its decoded constant and onNegativeAction otherwise, then cancels the notification
 * by its stored id. The shared fields tie createDialog's post to that later callback.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.UpdateInfo;
import unnamed.UpdatePromptCreator;

public class NotificationUpdateCreator extends UpdatePromptCreator {

    private static final String contentAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deleteAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    NotificationManager notificationManager;
    int notificationId;
    private RequestUpdateReceiver updateReceiver;

    @Override
    public Dialog createDialog(Activity activity) {
        updateReceiver = new RequestUpdateReceiver();
        // Registration comes before the post, so a tap cannot outrun the receiver.
        registerActionReceiver(activity);
        showNotification(activity);
        this.downloadTask = downloadTask;
        return null;
    }

    private void showNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Unlike the install creator, this builder keeps default alerts and sets no flags;
        // setAutoCancel(true) removes the notification when it is tapped.
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.business_app_icon)
                .setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDeleteIntent(createDeleteIntent(context))
                .setContentIntent(createContentIntent(context));
        Notification notification = builder.build();
        // Kept in a field so the receiver can cancel the same notification.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    private UpdateInfo downloadTask;

    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(deleteAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Request code 100 is shared by both intents; their different actions keep them distinct,
        // and FLAG_CANCEL_CURRENT replaces an earlier intent that has the same action.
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
        // Registered on the activity given to createDialog; only these two actions reach the
        // receiver.
        context.registerReceiver(updateReceiver, filter);
    }

    private void unregisterActionReceiver(Context context) {
        context.unregisterReceiver(updateReceiver);
    }

    public class RequestUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            // Unregistering first limits each registration to a single answer; a later tap or
            // dismissal is not delivered.
            unregisterActionReceiver(context);
            // Any action other than this decoded one, dismissal included, is treated as declining
            // the update.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                onPositiveAction();
            } else {
                onNegativeAction();
            }
            // Cancels by the stored id in case the notification is still showing.
            notificationManager.cancel(notificationId);
        }

    }
}
