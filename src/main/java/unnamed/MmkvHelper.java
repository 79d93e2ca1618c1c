/*
 * Opens an MMKV instance by name through MmkvProvider, inside a timer that prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MMKV openMmkv(String spName) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            return com.telmeno.core.base.utils.MmkvProvider.getMmkv(spName);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }
}
