/*
 * Answers two connectivity questions without throwing. One is whether the system reports an
 * available active network for a Context; the other is whether any local network interface carries
 * one of two decoded names. Each check returns false at the first missing piece, such as a null
 * Context, service or network info, and the interface scan also turns every exception into false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            boolean result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356922L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            // The decoded name must identify the connectivity service, since the result is cast to
            // ConnectivityManager and any other object would throw ClassCastException.
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) {
                boolean result = false;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            } else {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356922L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Reports isAvailable of the active network, not isConnected.
                boolean available = networkInfo.isAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return available;
            }
        }
    }

    // true when any network interface carries one of the two configured names
    public static boolean hasMatchingInterface() {
        long startTime = System.currentTimeMillis();

        boolean result;
        Enumeration<NetworkInterface> interfaces;
        try {
            // A null or failing result from getNetworkInterfaces ends in the catch, so the method
            // returns false instead of throwing; Collections.list copies the enumeration before
            // the scan.
            interfaces = NetworkInterface.getNetworkInterfaces();
            Iterator<NetworkInterface> iterator = Collections.list(interfaces).iterator();

            while(iterator.hasNext()) {
                NetworkInterface networkInterface = iterator.next();
                // Names are compared exactly with equals, case-sensitive. The first interface
                // matching either decoded name ends the scan with true, and interfaces with other
                // names are skipped.
                if (!networkInterface.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) && !networkInterface.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                result = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no interface matched or the scan threw.
        result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
