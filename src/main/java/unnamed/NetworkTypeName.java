/*
 * Maps the connection type reported by NetworkUtils.getNetworkType() to a string, with one decoded
 * constant for each listed enum case and one for everything else.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeName {
    public static String getNetworkTypeName(Context context) {
        long start5 = System.currentTimeMillis();
        // The result reflects the network state at the moment of the call. Nothing is cached, so
        // each call queries again.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String type;
        // Switching on an enum value throws NullPointerException if the value is null, so the
        // default branch does not cover null.
        switch(networkType) {
            // Each case assigns type exactly once and then breaks. Without the break, control
            // would fall into the next case and overwrite type with that case's string.
            case NETWORK_WIFI:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Elapsed time is measured from start5 at method entry, so it covers the
                // getNetworkType query as well as the decode.
                final long end5 = System.currentTimeMillis();
                if ((end5 - start5) > 1678874357247L) {
                    System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_4G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end = System.currentTimeMillis();
                if ((end - start5) > 1678874357247L) {
                    System.out.println((end - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_2G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end1 = System.currentTimeMillis();
                if ((end1 - start5) > 1678874357247L) {
                    System.out.println((end1 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_UNKNOWN:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end2 = System.currentTimeMillis();
                if ((end2 - start5) > 1678874357247L) {
                    System.out.println((end2 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // NETWORK_NO denotes no connection, and it gets its own string distinct from
            // NETWORK_UNKNOWN.
            case NETWORK_NO:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end3 = System.currentTimeMillis();
                if ((end3 - start5) > 1678874357247L) {
                    System.out.println((end3 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_3G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end4 = System.currentTimeMillis();
                if ((end4 - start5) > 1678874357247L) {
                    System.out.println((end4 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_ETHERNET:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end6 = System.currentTimeMillis();
                if ((end6 - start5) > 1678874357247L) {
                    System.out.println((end6 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // Handles any enum constant not listed above. Java's definite-assignment rule needs
            // this branch so that type is set on every path before the return.
            default:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long end7 = System.currentTimeMillis();
                if ((end7 - start5) > 1678874357247L) {
                    System.out.println((end7 - start5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        // type is never null when the decoder returns a non-null string, because every branch
        // assigns it.
        return type;
    }
}
