/*
 * Supplies download listeners that mirror an update download's progress in a system notification.
 * Each createListener call builds a new inner listener, and its constructor posts the notification
 * right away. onStart posts it again, onProgress posts it only when the whole-number percentage
 * rises, and onSuccess or onError cancels it. On success the outer factory's updateConfig install
 * creator is then shown on the current top activity. createConfig pairs two decoded constants into
 * a KeyPair.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

import unnamed.KeyPair;
import unnamed.DownloadListener;
import unnamed.DownloadListenerFactory;
import unnamed.UpdateInfo;

public class DownloadNotificationCreator  extends DownloadListenerFactory {

    /**
     * Both constants are decoded when the class loads; createConfig hands the key to KeyPair
     * before the name.
     */
    public static final String configName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static KeyPair createConfig() {
        return new KeyPair(configKey, configName);
    }

    /**
     * A new listener per call gives each download its own notification id and progress counter;
     * the task argument is not read.
     */
    @Override
    public DownloadListener createListener(UpdateInfo task, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    /**
     * An inner, non-static class, because onSuccess reaches the enclosing factory's updateConfig.
     */
    private  class NotificationProgressListener implements DownloadListener {

        NotificationManager notificationManager;
        /**
         * Kept for the listener's lifetime so that every later post reuses the title, icon,
         * silencing and channel set in the constructor.
         */
        Notification.Builder builder;
        int notificationId;
        /**
         * Highest percentage posted so far; it starts at 0, so a 0% report posts nothing.
         */
        int lastProgress;

        NotificationProgressListener(Activity activity) {
            // The cast to NotificationManager requires the decoded service name to resolve to the
            // notification service.
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int iconId = DeviceUtils.isSpecialDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // Vibration, lights and sound are cleared so that the repeated progress posts stay
            // silent.
            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(AppUtils2.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(iconId)
                    .setWhen(System.currentTimeMillis()) // 设置通知的时间
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Android 8.0 and later require a channel; the id set on the builder at 65 is decoded
            // separately and has to match the id used here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Assigning flags replaces whatever build() set, and only this first post gets them:
            // later posts from onStart and onProgress build again from the builder. Device type 5
            // also gets the ongoing flag.
            Notification notification = builder.build();
            if (DeviceUtils.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id keeps two listeners from replacing each other's notification unless
            // their hashes collide.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            // Every notify in this class is followed by the same PushAutoTrackHelper report.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onStart() {
            // Reposting under the same id replaces the shown notification rather than adding a
            // second one.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onSuccess(File file) {
            notificationManager.cancel(notificationId);
            // Success cancels the progress notification first, then opens the install prompt on
            // whichever activity is on top at that moment.
            DownloadNotificationCreator.this.updateConfig.getInstallCreator().show(ActivityUtils.getTopActivity());
        }

        @Override
        public void onProgress(long progress, long total) {
            // Float math truncated by the cast: 512 of 2048 gives 25, and 999 of 1000 gives 99.9,
            // which becomes 99. When progress and total are both 0, the NaN result casts to 0.
            int moreProgress = (int) ((progress * 1.0f / total) * 100);
            // Only a rising value triggers a post, which caps the posts at about 100 and ignores
            // any reported drop.
            if (lastProgress < moreProgress) {
                lastProgress = moreProgress;
                // The maximum is 100 and the bar is determinate, matching the percentage computed
                // above.
                builder.setProgress(100, moreProgress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error only removes the notification; no install prompt follows.
            notificationManager.cancel(notificationId);
        }
    }
}
