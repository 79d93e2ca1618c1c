/*
 * Groups shared constants: three integer mode codes and ten string keys.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants2 {
    /**
     * Mode values 0, 1 and 2 stand for off, on and automatic.
     */
    interface ModeCodes {
        int MODE_OFF = 0;
        int MODE_ON = 1;
        int MODE_AUTO = 2;
    }
    interface KeyNames {

        /**
         * Each key comes from a StringDecoder.decode call, so it is not a compile-time constant.
         * It is computed once, when the interface is first initialized.
         */
        String KEY_ITEM_1=StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ITEM_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
