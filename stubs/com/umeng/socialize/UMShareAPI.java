package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng share SDK: nothing is shared and no one signs in. A share, sign-in or sign-out answers
 * on the main thread with onStart and then onCancel (the user cancels), unless {@link #nextAnswer} holds another
 * answer. A share with no platform set answers nothing. isInstall asks the package manager for the platform's app.
 */
public class UMShareAPI {

    /**
     * Answer to the next doShare/getPlatformInfo/deleteOauth, set by a test or a run and used once:
     * null = the user cancels, a Throwable = onError, a Map&lt;String, String&gt; = onResult/onComplete with that data.
     */
    public static volatile Object nextAnswer;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        SHARE_MEDIA platform = action.platform;
        if (platform == null) {
            return;
        }
        Object answer = takeAnswer();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (answer instanceof Throwable) {
                listener.onError(platform, (Throwable) answer);
            } else if (answer != null) {
                listener.onResult(platform);
            } else {
                listener.onCancel(platform);
            }
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        auth(platform, 2, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        auth(platform, 1, listener);
    }

    /**
     * Results handed in are dropped here; the Umeng SDK needs this call to pass QQ and Sina
     * results back to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    @SuppressWarnings("unchecked")
    private void auth(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Object answer = takeAnswer();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (answer instanceof Throwable) {
                listener.onError(platform, action, (Throwable) answer);
            } else if (answer != null) {
                listener.onComplete(platform, action, (Map<String, String>) answer);
            } else {
                listener.onCancel(platform, action);
            }
        });
    }

    private static synchronized Object takeAnswer() {
        Object answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }
}
