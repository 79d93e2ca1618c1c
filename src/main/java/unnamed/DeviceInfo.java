package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.net.NetUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    private static String imei = null;
    private static String macAddress = null;
    private static String androidId = null;

    private static boolean userAgentInitialized = false;
    private static String webUserAgent;
    private static String httpAgent;

    private static long firstInstallTime = 0;
    public static final boolean kitkatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static boolean largeScreen;
    private static boolean largeScreenCached;

    private static double[] location = null;

    private static boolean isScreenLarge(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static boolean isLargeScreen(Context context) {
        if (largeScreenCached) {
            return largeScreen;
        } else {
            largeScreenCached = true;
            largeScreen = isScreenLarge(context);
            return largeScreen;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        boolean netWorkStatus = false;
        try {
            if (context != null) {
                ConnectivityManager connectivity = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        netWorkStatus = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netWorkStatus;
    }

    public static String getImei(Context context) {
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+imei);
            }
            return imei;
        }
        String retIMEI = null;
        IModuleSceneAdService spara = ServiceLocator.getService(IModuleSceneAdService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            retIMEI = "";
        } else if (!spara.isOnlyPreInit() && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                retIMEI = tm.getImei();
            } else {
                retIMEI = tm.getDeviceId();
            }
            if (retIMEI==null) {
                imei = "";
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+retIMEI);
            }
        } else{
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        imei = retIMEI;
        return retIMEI;
    }

    public static String getAndroidId(Context context) {
        if (androidId!= null) {
            return androidId;
        }
        IModuleSceneAdService spara = ServiceLocator.getService(IModuleSceneAdService.class);
        String retVal = null;
        if (spara.isDisableAndroidId()) {
            retVal = "";
        }else{
            if (context != null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                retVal = androidId;
                DeviceInfo.androidId = androidId;
            }
        }
        return retVal;
    }

    public static String getUniqueId(Context context) {
        IModuleSceneAdService spara = ServiceLocator.getService(IModuleSceneAdService.class);
        if (spara !=null && spara.isDebug()) {
            String genId=FileValueStore.getValue(context,spara.getPrdId());
            if (!TextUtils.isEmpty(genId)) {
                return genId;
            }
        }
        if (androidId != null) {
            return androidId;
        }
        if (spara.isDisableAndroidId()) {
            return "";
        }
        String androidId = getAndroidId(context);
        if(!TextUtils.isEmpty(androidId))
            DeviceInfo.androidId = androidId;

        return androidId;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isConnected = false;
        try {
            if (context != null) {
                ConnectivityManager connectivity = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            isConnected = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    public static String getSimOperator3(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return simOperator;
    }

    public static String getCountryCode(Context context) {
        String country_retCountry=null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country_retCountry = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable ignored) {}
        if (country_retCountry == null || country_retCountry.equals("")) {
            Locale l = Locale.getDefault();
            country_retCountry = l.getCountry().toLowerCase();
        }
        return country_retCountry;
    }

    public static String getLocaleString(Context context) {
        Locale l = Locale.getDefault();
        String country_retCountry=null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country_retCountry = telephonyManager.getSimCountryIso();
                if (country_retCountry != null && !country_retCountry.equals("")) {
                    country_retCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(),country_retCountry.toLowerCase());
                }
            }
        } catch (Throwable ignored) {}
        if (country_retCountry == null || country_retCountry.equals("")) {
            country_retCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (country_retCountry == null) {
            country_retCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return country_retCountry;
    }

    public static String getNetworkType(Context context){
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return netType;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        return netType;
    }

    public static String getVersionName(Context context) {
        String versionName ;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = "";
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        int versionCode ;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            versionCode = 0;
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }

    public static boolean isAppOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int mode  = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), ai.uid, ai.packageName);
                mode  = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), ai.uid, ai.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    public static int getCpuCount() {
        int cnt = Runtime.getRuntime().availableProcessors();
        return cnt;
    }

    public static String getSubscriberId2(Context context) {
        if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                return tm.getSubscriberId();
            } catch (SecurityException e) {
                // Android 10 起普通应用无权读取
                e.printStackTrace();
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getMacAddress(Context context) {
        if (macAddress != null)
            return macAddress;
        String address = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            address = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            address = getMacFromShell();
        } else {
            address = getMacFromInterface();
        }
        if (address != null) {
            macAddress = address;
        }
        return address;
    }



    private static String getMacFromInterface() {

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            // nextElement throws once no interface matched; the catch below handles that
            while (true) {
                NetworkInterface iF = interfaces.nextElement();
                if(iF == null) {
                    break;
                }
                if(iF.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] addr = iF.getHardwareAddress();
                    if(addr ==null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        buf.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    if(!TextUtils.isEmpty(buf))
                        buf.deleteCharAt(buf.length() - 1);
                    String big = buf.toString();
                    return big;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }

        // 如果是6.0以下，直接通过wifimanager获取
        WifiManager wifiMan = (WifiManager) context
                .getApplicationContext().getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            info = wifiMan.getConnectionInfo();
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        }
        String macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }


    private static String getMacFromShell() {
        String result = null;
        String Mac = null;
        try {

            String Str = StringDecoder.decode(new byte[]{}, new byte[]{});

            Process pp = Runtime.getRuntime().exec(Str);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // first line of the command output
            for (; null != Str;) {
                Str = input.readLine();
                if (Str != null) {
                    result = Str.trim();// 去空格
                    break;
                }
            }
            Mac = result;
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        return Mac;
    }



    public static void initUserAgent(final Context context) {
        if (userAgentInitialized)
            return;
        if (webUserAgent == null && httpAgent == null) {
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        httpAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            userAgentInitialized = true;
        }
    }

    public static String getHttpAgent() {
        return httpAgent;
    }

    public static String getWebUserAgent() {
        return webUserAgent;
    }

    public static boolean isAppIdAllowed() {
        return checkAppIdAllowed(true);
    }

    public static boolean checkAppIdAllowed(boolean val) {
        Application app = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
        String appId = app == null ? "" : NetUtils.getAppId(app);
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        // an odd last character keeps val, an even one inverts it
        char suffix = appId.charAt(appId.length() - 1);
        boolean allowed = false;
        if ((int) suffix % 2 == 1) {
            allowed = true;
        }
        Logger.debug(null,StringDecoder.decode(new byte[]{}, new byte[]{})+suffix+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (val) {
            return allowed;
        } else {
            return !allowed;
        }
    }

    public static long getFirstInstallTime(Context ctx) {
        if (firstInstallTime > 0)
            return firstInstallTime;
        PackageManager manager = ctx.getPackageManager();
        long time=0;
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            time=info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = time;
        return time;
    }

    public static boolean isSecureFlagOne(Context ctx) {
        int value = Settings.Secure.getInt(ctx.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        boolean enabled = value != 0;
        return enabled;
    }

    public static boolean isSecureFlagTwo(Context ctx) {
        int value = Settings.Secure.getInt(ctx.getContentResolver(),StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        boolean enabled = value != 0;
        return enabled;
    }

    public static double[] getLocationCoords(Context context) {
        if (location != null)
            return location;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager mLocationManager;

        if (!isLocationEnabled(context)) {
            return null;
        }

        mLocationManager = (LocationManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            return location;
        }
        return null;
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager mLocationManager;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        mLocationManager = (LocationManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        gps_enabled = mLocationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        network_enabled = mLocationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return gps_enabled || network_enabled;

    }
}
