package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.RouterNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's push provider. No vendor push SDK is built into this app, so there is no registration id and
 * nothing arrives from outside; it shows the app's own notifications through NotificationHelper and opens
 * the page routes that a push carries.
 */
public class PushServiceImpl implements IPushService {
    private static final KeyPair CHANNEL = new KeyPair("push", "Push");
    private Context context;
    private boolean enabled = true;
    private String alias = "";

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void initSdk(Application app) {
        init(app);
    }

    @Override
    public void initVendorPush(Application app) {
        init(app);
    }

    @Override
    public void initPush() {
        enabled = true;
    }

    @Override
    public void registerLifecycle(Application application) {
    }

    @Override
    public void bindActivity(Activity activity) {
    }

    @Override
    public void unbindActivity(Activity activity) {
    }

    @Override
    public void showNotification(Context context, int notificationId, PendingIntent contentIntent, String title, String message,
                                 String notificationUrl, String imgUrl, int priority, String dataId, String dataType) {
        if (enabled) {
            NotificationHelper.getInstance(context).showNotification(context, CHANNEL, notificationId, contentIntent,
                    title, message, title, message, TextUtils.isEmpty(imgUrl) ? 0 : 1, imgUrl, "");
        }
    }

    @Override
    public void handlePushValue(String value) {
        if (context != null && !TextUtils.isEmpty(value)) {
            RouterNavigator.navigateTo(value, context);
        }
    }

    @Override
    public String getRegistrationId() {
        return "";
    }

    @Override
    public void stopPush() {
        enabled = false;
    }

    @Override
    public void enablePush() {
        enabled = true;
    }

    @Override
    public void bindAlias(String deviceId) {
        alias = deviceId;
    }

    @Override
    public String getInfo() {
        try {
            return new JSONObject().put("registrationId", getRegistrationId()).put("alias", alias).put("enabled", enabled).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
