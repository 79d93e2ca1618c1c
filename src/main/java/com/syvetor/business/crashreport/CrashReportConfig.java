/*
 * Reads an enable flag from the default shared preferences, turns crash reporting on or off
 * accordingly and keeps following changes to that flag. register must run first: it stores the
 * context and preferences, subscribes this object as a listener and, when the flag is on, calls
 * startReporting. startReporting configures the CrashReporter singleton with the report URI,
 * interaction mode, notification bundle and application context before calling send. Later changes
 * to the flag either restart reporting or unregister the reporter.
 */
package com.syvetor.business.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class CrashReportConfig  implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String KEY_SMALL_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_TICKER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_DIALOG_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_DIALOG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_OPTION_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_OPTION_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_OPTION_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;
    SharedPreferences prefs = null;

    public void register(Context context){
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The preferences keep only a weak reference to listeners, so this object must stay
        // reachable for change callbacks to arrive.
        prefs.registerOnSharedPreferenceChangeListener(this);
        Boolean enabled;
        try{
            // A missing flag counts as enabled; a stored value of another type makes getBoolean
            // throw, which is treated as disabled.
            enabled = prefs.getBoolean(KEY_ENABLED, true);
        }catch(Exception e){
            enabled = false;
        }
        if(enabled == true){
            startReporting();
        }else{
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All setters run before send, so the reporter already has its URI, mode, bundle and context
     * when sending starts.
     */
    private void startReporting(){
        LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter reportSender = CrashReporter.getInstance();
        reportSender.setReportUri(this.getReportUri());
        reportSender.setInteractionMode(this.getInteractionMode());
        reportSender.setNotificationBundle(this.buildNotificationBundle());
        reportSender.setContext(context.getApplicationContext());
        reportSender.send();
    }

    public Uri getReportUri(){
        // The URI is a decoded prefix, getReportPath and a decoded suffix joined together;
        // getReportPath is public and non-final, so a subclass can change the path.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getReportPath(){
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    ReportingInteractionMode getInteractionMode(){
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * The values stored are drawable and string resource ids, not resolved text.
     */
    public Bundle buildNotificationBundle(){
        Bundle b = new Bundle();
        b.putInt(KEY_SMALL_ICON,     android.R.drawable.stat_notify_error);
        b.putInt(KEY_TICKER_TEXT,    R.string.crash_notif_ticker_text);
        b.putInt(KEY_TITLE,          R.string.crash_notif_title);
        b.putInt(KEY_TEXT,           R.string.crash_notif_text);
        b.putInt(KEY_ICON,           android.R.drawable.ic_dialog_info);
        b.putInt(KEY_DIALOG_TITLE,   R.string.crash_dialog_title);
        b.putInt(KEY_DIALOG_TEXT,    R.string.crash_dialog_text);
        return b;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the enable key is handled; the flag is read again through the prefs field set in
        // register, and each switch to on calls startReporting and so send again.
        if(KEY_ENABLED.equals(key)){
            Boolean enabled;
            try{
                enabled = prefs.getBoolean(KEY_ENABLED, true);
            }catch(Exception e){
                enabled = false;
            }
            if(enabled){
                startReporting();
            }else{
                CrashReporter reporter = CrashReporter.getInstance();
                reporter.unregister();
            }
        }
    }
}
