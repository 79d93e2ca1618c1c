/*
 * Builds and posts system notifications through one shared instance that holds the
 * NotificationManager. Callers either pass a ready builder to notifyWithId or notifyWithTag, which
 * on Android O and later first make sure the channel exists, or call showNotification.
 * showNotification fills in two placeholder templates, picks a sound by name and chooses between a
 * standard layout and a custom RemoteViews layout with an optional remote image. Every post is
 * also reported to the push tracking helper, and a channel's id and name always come from a
 * KeyPair's first and second values.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.business.R;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile NotificationHelper instance;
    /**
     * Style codes compared against showNotification's notificationStyle: one and two choose the
     * custom layout, and three drops the large icon from the standard layout.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;
    /**
     * Sound names matched in getSoundUri; any other name gives no custom sound.
     */
    private final String channelIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String channelGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;
    /**
     * Placeholders replaced in title and content: nameTemplate by the nickname, secondaryTemplate
     * by the order id.
     */
    private final String nameTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String secondaryTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper(Context context) {
        // The manager is looked up once through a decoded service name; cancelAll and
        // createOrReplaceChannel check it for null before use.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the first call's context is used, so later calls get the same instance whatever context
     * they pass.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Passes delete=true, so an existing channel with this id is deleted and recreated with sound,
     * lights and vibration enabled.
     */
    public void createChannel(KeyPair keyPair) {
        createOrReplaceChannel(keyPair, true, false);
    }


    public void notifyWithId(int id, KeyPair channel, Notification.Builder builder, boolean delete, boolean silent) {
        notifyWithTag(null, id, channel, builder, delete, silent);
    }

    /**
     * Tag and id together identify the posted notification, so posting again with the same pair
     * updates it. On O and later the channel is ensured and its id set on the builder before
     * build, so the built notification carries that channel.
     */
    public void notifyWithTag(String tag, int id, KeyPair channel, Notification.Builder builder, boolean delete, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrReplaceChannel(channel, delete, silent);
            builder.setChannelId(channel.first);
        }
        NotificationManager nm = this.notificationManager;
        Notification notification = builder.build();
        nm.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(nm, tag, id, notification);
    }

    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }
    }

    /**
     * Three cases: a missing channel is created; an existing one with delete true is deleted and
     * recreated with the new settings; an existing one with delete false is left as it is, so
     * silent has no effect then. Below O, or with no manager, nothing happens.
     */
    public void createOrReplaceChannel(KeyPair channel, boolean delete, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.notificationManager != null) {
            String channelId = channel.first;
            String channelName = channel.second;
            if (this.notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel chan = new NotificationChannel(channelId, channelName, 3);
                applySoundSettings(silent, chan);
                this.notificationManager.createNotificationChannel(chan);
            } else if (delete) {
                this.notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel chan = new NotificationChannel(channelId, channelName, 3);
                applySoundSettings(silent, chan);
                this.notificationManager.createNotificationChannel(chan);
            }
        }
    }

    /**
     * Silent clears the sound and turns lights and vibration off; otherwise the default
     * notification sound is set and lights and vibration are on. Both cases set an empty vibration
     * pattern.
     */
    private void applySoundSettings(boolean silent, NotificationChannel mChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                mChannel.setSound(null, null);
                mChannel.setVibrationPattern(new long[0]);
            } else {
                mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                mChannel.setVibrationPattern(new long[0]);
            }
            mChannel.enableLights(!silent);
            mChannel.enableVibration(!silent);
        }
    }

    /**
     * sound must not be null, because getSoundUri reads its hashCode first. When title and content
     * are both non-empty they are personalised, and styles one and two go to the custom layout.
     * Otherwise notificationTitle and notificationContent are shown in the standard layout
     * whatever the style. All texts are parsed as HTML.
     */
    public void showNotification(Context context, KeyPair channelPair, int notifyId, PendingIntent contentIntent, String notificationTitle, String notificationContent, String title, String content, int notificationStyle, String textImage,String sound) {
        Uri soundUri = getSoundUri(context, sound);
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            // The decoded default nickname is kept unless the stored string is non-empty.
            String nickName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String nicName = ConfigManager.getInstance().getStoredString();
            if (!TextUtils.isEmpty(nicName)) {
                nickName = nicName;
            }
            String orderId = StringDecoder.decode(new byte[]{}, new byte[]{});
            IAccountService account = RouterServiceManager.getInstance().getAccountService();
            String letter = title;
            // Each text gets nameTemplate replaced first, then secondaryTemplate; replace covers
            // every occurrence, so a title holding each template twice ends with all four
            // replaced.
            if (title.contains(this.nameTemplate)) {
                letter = title.replace(this.nameTemplate, nickName);
            }
            String titleNotification = letter;
            if (letter.contains(this.secondaryTemplate)) {
                titleNotification = letter.replace(this.secondaryTemplate, orderId);
            }
            String contentNotification = content;
            if (content.contains(this.nameTemplate)) {
                contentNotification = content.replace(this.nameTemplate, nickName);
            }
            String contentNotification2 = contentNotification;
            if (contentNotification.contains(this.secondaryTemplate)) {
                contentNotification2 = contentNotification.replace(this.secondaryTemplate, orderId);
            }
            if (notificationStyle == this.styleOne || notificationStyle == this.styleTwo) {
                showCustomNotification(context, channelPair, notifyId, contentIntent, titleNotification, contentNotification2, notificationStyle, textImage, soundUri);
                return;
            }
            Notification.Builder mBuilder = createBuilder(context, contentIntent, soundUri);
            mBuilder.setContentTitle(Html.fromHtml(titleNotification));
            mBuilder.setContentText(Html.fromHtml(contentNotification2));
            // Style three shows no large icon; every other style reaching here shows the app icon.
            if (notificationStyle != this.styleThree) {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
            }
            // This path looks up a manager again from the given context instead of using the
            // cached field.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bindChannel(channelPair, soundUri, mBuilder, notificationManager);
            Notification notification = mBuilder.build();
            // The flags value depends on whether the device type is 5. It is assigned, not
            // combined, so it replaces every flag that build set.
            if (DeviceUtils.getDeviceType() == 5) {
                notification.flags = 18;
            } else {
                notification.flags = 16;
            }
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            return;
        }
        // Fallback for an empty title or content: the raw notification texts are used and the
        // placeholders are not replaced.
        Notification.Builder mBuilder2 = createBuilder(context, contentIntent, soundUri);
        mBuilder2.setContentTitle(Html.fromHtml(notificationTitle));
        mBuilder2.setContentText(Html.fromHtml(notificationContent));
        if (notificationStyle != this.styleThree) {
            mBuilder2.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bindChannel(channelPair, soundUri, mBuilder2, notificationManager2);
        Notification notification2 = mBuilder2.build();
        if (DeviceUtils.getDeviceType() == 5) {
            notification2.flags = 18;
        } else {
            notification2.flags = 16;
        }
        notificationManager2.notify(notifyId, notification2);
        PushAutoTrackHelper.onNotify(notificationManager2, notifyId, notification2);
    }

    /**
     * image carries the style code from showNotification.
     */
    private void showCustomNotification(final Context context, KeyPair channelPair, final int notifyId, PendingIntent contentIntent, String title, String content, int image, String imagePath, final Uri soundUri) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        views.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        views.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int viewId = 0;
        // Style one targets the right image view and style two the left one. Any other value
        // leaves viewId at 0, which below means no image is loaded.
        if (image == this.styleOne) {
            views.setViewVisibility(R.id.iv_left, 8);
            views.setViewVisibility(R.id.iv_right, 0);
            viewId = R.id.iv_right;
        } else if (image == this.styleTwo) {
            views.setViewVisibility(R.id.iv_left, 0);
            views.setViewVisibility(R.id.iv_right, 8);
            viewId = R.id.iv_left;
        } else {
            views.setViewVisibility(R.id.iv_left, 8);
            views.setViewVisibility(R.id.iv_right, 8);
        }
        try {
            // Custom title and content colors are applied only when the default background counts
            // as light. An exception from probing the colors is printed and the layout's own
            // colors stay.
            if (isLightBackground(context)) {
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                views.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int imageViewId = viewId;
        final String str3 = imagePath;
        final Notification.Builder mBuilder = createBuilder(context, contentIntent, soundUri);
        mBuilder.setContent(views);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bindChannel(channelPair, soundUri, mBuilder, notificationManager);
        final Notification notification = mBuilder.build();
        // The custom layout always gets the same fixed flags, unlike the device-dependent choice
        // on the standard path.
        notification.flags = 18;
        // Without a target view or an image path, the notification is posted at once; with a null
        // manager nothing is posted.
        if (imageViewId == 0 || TextUtils.isEmpty(imagePath)) {
            if (notificationManager != null) {
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
                return;
            }
            return;
        }
        // On the main thread a Glide bitmap request for the path is given a listener. On failure
        // it posts the notification without the image. On success it first puts the bitmap into
        // the target view, then posts, and returns true to mark the resource as handled.
        ThreadDispatcher.runOnMainThread(new Runnable() {
            public void run() {
                Glide.with(context.getApplicationContext()).asBitmap().load(str3).listener(new RequestListener<Bitmap>() {
                    @Override 
                    public boolean onLoadFailed(GlideException exception, Object obj, Target<Bitmap> target, boolean z) {
                        if (notificationManager != null) {
                            NotificationManager manager = notificationManager;
                            int i = notifyId;
                            Notification built = notification;
                            manager.notify(i, built);
                            PushAutoTrackHelper.onNotify(manager, i, built);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object obj, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        views.setImageViewBitmap(imageViewId, resource);
                        if (notificationManager != null) {
                            NotificationManager manager = notificationManager;
                            int i = notifyId;
                            Notification built = notification;
                            manager.notify(i, built);
                            PushAutoTrackHelper.onNotify(manager, i, built);
                        }
                        return true;
                    }
                });
            }
        });
    }

    /**
     * The small icon variant depends on isSpecialDevice. The builder sets the sound, priority 2,
     * the current time shown as the timestamp, auto-cancel and contentIntent as the tap action.
     * Visibility is set only on Lollipop and later.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri soundUri) {
        Notification.Builder  mBuilder = new Notification.Builder(context).setSmallIcon(DeviceUtils.isSpecialDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white).setSound(soundUri).setPriority(2).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setVisibility(0);
        }
        return mBuilder;
    }

    /**
     * Unlike createOrReplaceChannel, this registers the channel on every call, with a fixed
     * importance of 4 and the custom sound when there is one, then binds the builder to the
     * channel's id. Below O only the builder's own sound applies.
     */
    private void bindChannel(KeyPair channelPair, Uri soundUri, Notification.Builder mBuilder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelPair.first;
            String channelName = channelPair.second;
            NotificationChannel channel = new NotificationChannel(channelId, channelName,4);
            applyUriSound(soundUri,channel);
            notificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(channelPair.first);
        }
    }

    /**
     * A null uri leaves the channel's default sound; otherwise the sound is set with a fixed
     * content type and usage.
     */
    private void applyUriSound(Uri soundUri, NotificationChannel mChannel) {
        if (soundUri == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel.setSound(soundUri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    private Uri getSoundUri(Context context, String sound) {
        char c;
        Uri soundUri = null;
        // The hash check only narrows the match and equals confirms it, so a different string with
        // a colliding hash still gives no sound.
        int hashCode = sound.hashCode();
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && sound.equals(this.channelGold)) {
                c = 1;
            } else {
                c = 65535;
            }
        } else {
            if (sound.equals(this.channelIphone)) {
                c = 0;
            } else {
                c = 65535;
            }
        }
        // Codes 0 and 1 build a URI from a decoded prefix, the package name, a decoded separator
        // and the raw resource id. 65535 marks no match and gives null.
        if (c == 0) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (c != 1) {
            soundUri = null;
        } else {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    // The system notification background counts as light when its title color is not close to black.
    private boolean isLightBackground(Context context) {
        return !isColorSimilar(-16777216, getDefaultTextColor(context));
    }

    private int getDefaultTextColor(Context context) {
        Notification.Builder ncb = new Notification.Builder(context);
        Notification n = ncb.build();
        // On N and later the builder creates the content view; earlier versions use the built
        // notification's contentView. The inflated title view's color is preferred, and the tree
        // walk is the fallback when no title view exists.
        RemoteViews remoteViews = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ncb.createContentView() : n.contentView;
        ViewGroup parent = (ViewGroup) LayoutInflater.from(context).inflate(remoteViews.getLayoutId(), null, false);
        if (parent.findViewById(android.R.id.title) != null) {
            return ((TextView) parent.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(parent);
    }

    /**
     * Colors count as similar when their Euclidean RGB distance is under 180, and alpha is
     * ignored. Against black, gray (100,100,100) gives about 173.2 and is similar, while
     * (128,128,128) gives about 221.7 and is not.
     */
    private boolean isColorSimilar(int baseColor, int color) {
        int opaqueBase = baseColor | 0xff000000;
        int opaqueColor = color | 0xff000000;
        int red = Color.red(opaqueBase) - Color.red(opaqueColor);
        int green = Color.green(opaqueBase) - Color.green(opaqueColor);
        int blue = Color.blue(opaqueBase) - Color.blue(opaqueColor);
        return Math.sqrt(red * red + green * green + blue * blue) < 180.0d;
    }

    // Walks the view tree breadth-first and keeps the last text color that is not white.
    private int findTextColor(ViewGroup viewGroup) {
        // Returns 0 when no TextView has a non-white color. The list works as a queue: child
        // groups are appended at the end, and the head is processed and then removed.
        int color = 0;
        LinkedList<ViewGroup> stack = new LinkedList<>();
        stack.add(viewGroup);
        while (stack.size() > 0) {
            ViewGroup topView = stack.getFirst();
            for (int i = 0; i < topView.getChildCount(); i++) {
                if (topView.getChildAt(i) instanceof ViewGroup) {
                    stack.add((ViewGroup) topView.getChildAt(i));
                } else if ((topView.getChildAt(i) instanceof TextView) && ((TextView) topView.getChildAt(i)).getCurrentTextColor() != -1) {
                    color = ((TextView) topView.getChildAt(i)).getCurrentTextColor();
                }
            }
            stack.remove(topView);
        }
        return color;
    }
}
