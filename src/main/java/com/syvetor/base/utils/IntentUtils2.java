/*
 * Static helpers that start activities and report success as a boolean instead of throwing.
 * openScheme, openUri and openMarket each build an Intent whose action comes from StringDecoder,
 * and hand it to startActivitySafely. That method catches any exception from startActivity and
 * returns false. openMarket chains two attempts and falls back to openScheme when its first intent
 * cannot be started.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.net.URLEncoder;

public class IntentUtils2 {

    public static boolean launchApp(Context appContext, String packageName) {
        try {
            // Any exception from the package lookup or from the launch ends in false, so callers
            // need no null or not-installed check of their own.
            Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean openScheme(Context context, String relatedInfo) {
        if(context == null || TextUtils.isEmpty(relatedInfo)) return false;
        // The decoded prefix is concatenated directly before relatedInfo, so callers pass only the
        // tail of the URI, not a full URI.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + relatedInfo);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // NEW_TASK lets a non-Activity Context, such as the application context, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    public static boolean openUri(Context context, String uri) {
        if(context == null || TextUtils.isEmpty(uri)) return false;
        Uri object = Uri.parse(uri);
        if(object != null){
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }

        return false;
    }

    public static void openMarket(Context appContext) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // The fallback runs only when the first start throws, and openScheme's own result is
        // ignored, so this method gives callers no success signal.
        if (!IntentUtils2.startActivitySafely(appContext, intent)) {
            IntentUtils2.openScheme(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // An exception such as ActivityNotFoundException, thrown when no app handles the
            // intent, is printed and mapped to false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            // The requestCode is handed back to the calling activity's onActivityResult; a start
            // that throws returns false instead.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void reportUsage() {
        StringDecoder.decode(new byte[]{ }, new byte[] { });
    }

    public static void reportLaunch() {
        StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    public static void formatUrlParams(String appId, String tag, boolean isOptional, boolean isConst, boolean error, boolean isResult, boolean hasExtend) {
        String mFormatUrlFmt = StringDecoder.decode(new byte[] { }, new byte[] { });

        // Exceptions from URL-encoding appId with the decoded charset name, or from formatting the
        // arguments, are caught and ignored.
        try {
            String.format(mFormatUrlFmt, URLEncoder.encode(appId, StringDecoder.decode(new byte[] { }, new byte[] { })), tag, isOptional, isConst, error, isResult, hasExtend);
        } catch (Exception ex) {
        }
    }
}
